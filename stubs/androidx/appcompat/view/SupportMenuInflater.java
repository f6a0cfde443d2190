// Stand-in for AppCompat's SupportMenuInflater (obfuscated i.i_2): inflates a menu resource with the
// framework MenuInflater.
package i;

import android.content.Context;
import android.view.MenuInflater;

import j.m_2;

public class i_2 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, m_2 menu) {
        new MenuInflater(context).inflate(menuRes, menu.menu);
        menu.f.clear();
        for (int k = 0; k < menu.menu.size(); k++) {
            menu.f.add(menu.menu.getItem(k));
        }
    }
}

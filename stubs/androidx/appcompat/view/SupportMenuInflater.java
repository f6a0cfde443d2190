// Stand-in for AppCompat's SupportMenuInflater: inflates a menu resource with the framework
// MenuInflater.
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Inflates with the framework MenuInflater; AppCompat's parses the menu XML itself.
 */
public class SupportMenuInflater {
    public final Context context;

    public SupportMenuInflater(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, MenuBuilder menu) {
        new MenuInflater(context).inflate(menuRes, menu.menu);
        menu.mItems.clear();
        for (int k = 0; k < menu.menu.size(); k++) {
            menu.mItems.add(menu.menu.getItem(k));
        }
    }
}

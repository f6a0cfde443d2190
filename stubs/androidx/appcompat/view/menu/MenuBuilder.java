// Stand-in for AppCompat's MenuBuilder (obfuscated j.m_2): wraps the PopupMenu's framework Menu;
// f lists its items, hidden ones included, in menu order.
package j;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public class m_2 {
    public final Menu menu;
    public final ArrayList<MenuItem> f = new ArrayList<>();

    public m_2(Menu menu) {
        this.menu = menu;
    }

    public MenuItem getItem(int index) {
        return f.get(index);
    }
}

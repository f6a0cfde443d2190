// Stand-in for AppCompat's MenuBuilder: wraps the PopupMenu's framework Menu; mItems lists its
// items, hidden ones included, in menu order.
package androidx.appcompat.view.menu;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder {
    public final Menu menu;
    public final ArrayList<MenuItem> mItems = new ArrayList<>();

    public MenuBuilder(Menu menu) {
        this.menu = menu;
    }

    public MenuItem getItem(int index) {
        return mItems.get(index);
    }
}

// Stand-in for AppCompat's PopupMenu: holds a framework PopupMenu, its menu mMenu, its popup
// helper mPopup, and the listener mMenuItemClickListener that item clicks go to.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu implements android.widget.PopupMenu.OnMenuItemClickListener {
    public final android.widget.PopupMenu popup;
    public final MenuBuilder mMenu;
    public final MenuPopupHelper mPopup;
    public android.widget.PopupMenu.OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        popup = new android.widget.PopupMenu(context, anchor);
        mMenu = new MenuBuilder(popup.getMenu());
        mPopup = new MenuPopupHelper(popup, anchor);
        popup.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // With no listener set this throws, unlike AppCompat's PopupMenu, which returns false.
        return mMenuItemClickListener.onMenuItemClick(item);
    }
}

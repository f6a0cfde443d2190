// Stand-in for AppCompat's PopupMenu (obfuscated hc): holds a framework PopupMenu, its menu j, its
// popup helper l, and the listener m that item clicks go to.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import j.m_2;
import j.w_2;

public class hc implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu popup;
    public final m_2 j;
    public final w_2 l;
    public PopupMenu.OnMenuItemClickListener m;

    public hc(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        j = new m_2(popup.getMenu());
        l = new w_2(popup, anchor);
        popup.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return m.onMenuItemClick(item);
    }
}

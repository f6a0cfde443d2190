// Stand-in for AppCompat's MenuPopupHelper: shows the framework PopupMenu at its anchor view and
// tracks whether it is showing.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper implements PopupMenu.OnDismissListener {
    public final PopupMenu popup;
    public View mAnchorView;
    public boolean showing;

    public MenuPopupHelper(PopupMenu popup, View anchor) {
        this.popup = popup;
        mAnchorView = anchor;
        popup.setOnDismissListener(this);
    }

    public boolean isShowing() {
        return showing;
    }

    // The PopupMenu places itself at its anchor, so the offsets and flags are not used.
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        showing = false;
    }
}

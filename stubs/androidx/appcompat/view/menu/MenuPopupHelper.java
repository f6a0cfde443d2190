// Stand-in for AppCompat's MenuPopupHelper (obfuscated j.w_2): shows the framework PopupMenu at its
// anchor f and tracks whether it is showing.
package j;

import android.view.View;
import android.widget.PopupMenu;

public class w_2 implements PopupMenu.OnDismissListener {
    public final PopupMenu popup;
    public View f;
    public boolean showing;

    public w_2(PopupMenu popup, View anchor) {
        this.popup = popup;
        f = anchor;
        popup.setOnDismissListener(this);
    }

    public boolean b() {
        return showing;
    }

    // The PopupMenu places itself at its anchor, so the offsets and flags are not used.
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        showing = false;
    }
}

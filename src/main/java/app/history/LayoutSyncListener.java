/*
 * Global layout listener on the activity with two modes. Mode 0 runs on every layout. It stretches
 * the separator from the display text's top through the background frame and centres the backspace
 * button on the display text. When the history panel's top or bottom has moved, it also copies
 * them into the controller and makes the separator the touchable spacer. Other modes run once:
 * they build the activity's text layout from the display text's layout, posting a retry if there
 * is none yet, then unregister.
 */
package app.history;

import android.view.View;
import android.view.ViewTreeObserver;

import com.simple.calculator.AppPlayBilling;
import com.simple.calculator.MainActivity;

public final class LayoutSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final int mode;

  public final MainActivity activity;

  public LayoutSyncListener(MainActivity a, int mode) {
    this.mode = mode;
    activity = a;
  }

  @Override
  public void onGlobalLayout() {
    switch (mode) {
      case 0:
        activity.separatorView.setTop(activity.displayText.getTop());
        activity.separatorView.setBottom(activity.displayText.getTop()
                + activity.displayText.getMeasuredHeight()
                + activity.backgroundFrame.getMeasuredHeight());
        // y is the display text's vertical midpoint; the button keeps its left and right edges and
        // its measured height.
        int y = activity.displayText.getTop() + activity.displayText.getMeasuredHeight() / 2;
        activity.backspaceButton.layout(activity.backspaceButton.getLeft(), y
                - activity.backspaceButton.getMeasuredHeight() / 2, activity.backspaceButton.getRight(), y
                + activity.backspaceButton.getMeasuredHeight() / 2);
        HistoryController historyController = activity.historyManager;
        // With no controller, there is nothing to update.
        int t = 0, b = 0;
        if (historyController != null) {
          t = historyController.topOffset;
          b = historyController.bottomOffset;
        }
        int ct = (int) activity.historyPanel.getY();
        int nb = ct + activity.historyPanel.getHeight();

        // The controller is touched only when the panel actually moved, so repeated layouts do not
        // reassign the touch listener.
        if (historyController != null && (ct != t || nb != b)) {
          HistoryController controller = activity.historyManager;
          View separatorView = activity.separatorView;
          controller.topOffset = ct;
          controller.bottomOffset = nb;
          controller.spacerView = separatorView;
          View spacerView = controller.spacerView;
          spacerView.setOnTouchListener(controller.touchListener);
          spacerView.setClickable(true);
        }
        break;
      default:
        if (activity.textLayout == null) {
          if (activity.displayText.getLayout() != null) {
            activity.textLayout =
                UiUtils.createDynamicLayout(
                    activity.displayText.getLayout(), "123", activity.displayText.getIncludeFontPadding());
          } else {
            // The display text has not been laid out yet, so a TaskRunnable is posted to try
            // again.
            activity.displayText.post(new TaskRunnable(this, 2));
          }
        }
        // Unregisters from the display text's observer even when a retry was posted, so it must
        // have been registered there.
        activity.displayText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        System.out.println("========= time 1 " + (System.currentTimeMillis() - AppPlayBilling.startTimeMillis));
    }
  }
}

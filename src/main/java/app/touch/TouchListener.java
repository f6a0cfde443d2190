/*
 * Sends every event to controller.gestureHelper and always returns true, so the handle keeps
 * receiving the whole gesture. On up or cancel, unless the detector or controller.gestureHandled
 * claimed the gesture, it compares the layout's translationY with half the gap between
 * bottomOffset and topOffset to choose expand or collapse.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.history.HistoryController;
import com.simple.calculator.ResizableLayout;

/**
 * The separator handle's touch listener: every event goes to the history gesture detector. When a
 * drag ends with no tap or fling handling it, the panel settles open if it was pulled past half
 * its travel, and closed otherwise.
 */
public final class TouchListener implements View.OnTouchListener {

    public final HistoryController controller;
    public final ResizableLayout layout;
    public final int kind;

    public TouchListener(HistoryController controller, ResizableLayout layout, int kind) {
        this.controller = controller;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector reports a tap-up or a fling as handled; those open or close on their own.
        boolean handled = controller.gestureHelper.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !handled && !controller.gestureHandled) {
            // With bottomOffset 800 and topOffset 200 the threshold is 300: a translationY of 301
            // expands, while exactly 300 collapses.
            if (layout.getTranslationY() > (controller.bottomOffset - controller.topOffset) / 2f) {
                controller.expand();
            } else {
                controller.collapse();
            }
        }
        return true;
    }
}

/*
 * Turns touch gestures on the resizable layout into history panel moves. onDown records whether
 * the layout sits at its rest position. Only in that state do drags move the layout and vertical
 * flings expand it (downward) or collapse it (upward). A tap always expands, and a long press
 * copies the display text.
 */
package app.history;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.simple.calculator.MainActivity;
import com.simple.calculator.ResizableLayout;

public final class HistoryGestureListener implements GestureDetector.OnGestureListener {

  public final MainActivity activity;
  public final HistoryController controller;
  public final ResizableLayout layout;

  public HistoryGestureListener(
      HistoryController controller, ResizableLayout resizableLayout, MainActivity mainActivity) {
    this.controller = controller;
    layout = resizableLayout;
    activity = mainActivity;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    // The position is captured once per gesture, so the drag's own movement cannot change which
    // branch later callbacks take.
    controller.isAtTop = layout.getShiftY() <= 0;
    controller.gestureHandled = false;
    return true;
  }

  @Override
  public void onShowPress(MotionEvent e) {
    System.out.println("========= on show press");
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    controller.expand();
    return true;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    if (controller.isAtTop) {
      // The drag is clamped to 0..(bottom - top): with top 200 and bottom 1000, a 950px drag gives
      // 800 and a -50px drag gives 0.
      float h1 = 0, h2 = controller.bottomOffset - controller.topOffset;
      float dy = e2.getY() - e1.getY();

      float translation = Math.round(Math.min(Math.max(h1, dy), h2));
      layout.setTranslationY(translation);
      return true;
    }
    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    activity.copyToClipboard(activity.displayText);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // Flings that are mostly horizontal, or that start away from the rest position, are left to
    // other handlers.
    if (Math.abs(velocityX) > Math.abs(velocityY) || !controller.isAtTop) return false;
    if (velocityY > 0) {
      controller.expand();
    } else {
      controller.collapse();
    }
    controller.gestureHandled = true;
    return true;
  }
}

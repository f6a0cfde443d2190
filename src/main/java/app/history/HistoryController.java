/*
 * Holds the history state that the package's listeners and tasks share: the entries (newest
 * first), the list view, the history panel's screen offsets and one scroller. expand and collapse
 * animate the ResizableLayout over 500 ms. Each hands the layout the scroller, the offsets and a
 * HistoryTask that runs when the scroll ends. topOffset and bottomOffset must be filled in
 * (LayoutSyncListener does this on layout) before either animation is meaningful. saveHistory
 * writes every entry to historyFile as three lines.
 */
package app.history;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.GestureDetectorCompat;

import com.simple.calculator.HistoryListView;
import com.simple.calculator.MainActivity;
import com.simple.calculator.R;
import com.simple.calculator.ResizableLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.touch.TouchListener;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public final class HistoryController {
  /**
   * The history entries, newest first.
   */
  public ArrayList<HistoryEntry> entries;
  public MainActivity activity;
  public HistoryListView listView;

  public View spacerView;
  public View placeholderView;
  /**
   * Screen y of the history panel's top and bottom, updated by LayoutSyncListener whenever they
   * change.
   */
  public int topOffset;
  public int bottomOffset;
  public File historyFile;
  public boolean historyShown;
  public HistoryAdapter adapter;
  public OverScroller scroller;
  public TouchListener touchListener;
  public ResizableLayout layout;
  /**
   * Cleared only after a successful save.
   */
  public boolean unsaved;

  public GestureDetectorCompat gestureHelper;
  /**
   * Set by HistoryGestureListener: isAtTop on each touch down, gestureHandled when a fling
   * triggered expand or collapse.
   */
  public boolean gestureHandled;
  public boolean isAtTop;

  public void refreshList() {
    HistoryListView v = listView;
    AppSettings appSettings = activity.appTheme;
    // The hint is drawn only when there are no entries.
    v.showHint = entries.isEmpty();
    v.setWillNotDraw(false);
    // The paint, icon and text are built on the first call only, with the theme's text colour at
    // that time; later calls just toggle the hint and redraw.
    if (v.hintPaint == null) {
      // 20sp converted to pixels for the current display.
      v.hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      v.hintPaint.setTextSize(
          TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_SP, 20, v.getResources().getDisplayMetrics()));
      v.hintPaint.setColor(appSettings.getTheme().textColor);
      v.hintIcon = ContextCompat.getDrawable(v.getContext(), R.drawable.ic_nohistory);
      v.hintText = v.getContext().getString(R.string.no_history_hint);

      Drawable i = v.hintIcon;
      int color = appSettings.getTheme().textColor;
      DrawableCompat.setTint(i, color);

      // Icon and text are both drawn at half opacity, 128 of 255.
      i.setAlpha(128);
      v.hintPaint.setAlpha(128);
    }
    v.invalidate();
  }

  public void collapse() {
    // Stops any running animation so the new scroll starts from the layout's current shift.
    scroller.abortAnimation();
    int t = topOffset, b = bottomOffset;
    HistoryTask task = new HistoryTask(this, 1);
    ResizableLayout layout = this.layout;
    layout.scroller = this.scroller;
    layout.scrollRange = t;
    layout.contentHeight = b;
    layout.onScrollFinished = task;
    // The scroll starts at -shiftY and moves by +shiftY, ending at 0, the rest position: a shift
    // of 300 scrolls from -300 to 0.
    float shiftY = layout.getShiftY();
    scroller.startScroll(0, -(int) shiftY, 0, (int) shiftY, 500);
    layout.setTranslationY(shiftY + 1);
    ViewCompat.postInvalidateOnAnimation(layout);
    System.out.println("======= collapse  " + shiftY);

    // The spacer is visible while history is collapsed and hidden while it is expanded.
    spacerView.setVisibility(View.VISIBLE);
  }

  public void expand() {
    scroller.abortAnimation();
    int t = topOffset, b = bottomOffset;
    HistoryTask task = new HistoryTask(this, 0);

    OverScroller scroller = this.scroller;
    ResizableLayout layout = this.layout;

    layout.scroller = scroller;
    layout.scrollRange = t;
    layout.contentHeight = b;
    layout.onScrollFinished = task;

    // This is the distance still needed to shift the layout by the full panel height b - t,
    // negated because scroll y is the negative shift. For example t=200, b=1000 and a shift of 100
    // give dy=-700, so the scroll runs from -100 to -800.
    int dy = -(int) (b - t - layout.getShiftY());

    scroller.startScroll(0, -(int) layout.getShiftY(), 0, dy, 500);
    ViewCompat.postInvalidateOnAnimation(layout);
    System.out.println("======= expand " + topOffset + " " + bottomOffset);

    spacerView.setVisibility(View.GONE);
  }

  public void saveHistory() {
    // Each entry is written as three lines (time, expression, result), newest first, using the
    // platform default charset.
    try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(historyFile))) {
      for (int i = 0; i < entries.size(); i++) {
        HistoryEntry entry = entries.get(i);
        out.write((entry.time + "\n").getBytes());
        out.write((entry.expression + "\n").getBytes());
        out.write((entry.result + "\n").getBytes());
      }
      out.flush();
      out.close();
      // The flag stays set when an IOException occurs; the trace is printed and nothing is
      // rethrown.
      unsaved = false;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}

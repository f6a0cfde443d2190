/*
 * Drives MainActivity's history panel under Robolectric. keys presses buttons by label, pick runs
 * an options-menu action, row and text build adapter rows counted past the list header, and touch
 * sends timed events to the separator handle. Robolectric runs no frame loop, so each helper ends
 * with frames: it idles the looper in 16 ms steps and draws the decor view 50 times, which
 * advances the panel animation to its end. The tests read HistoryController state: entries,
 * adapter, historyShown, the top and bottom offsets, the layout's translation, and the unsaved
 * flag that clears once history has been written.
 */
package com.simple.calculator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.history.HistoryController;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import ui.ButtonLayout;

/** The history panel. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void keys(MainActivity a, String keys) {
        // Each character is matched to the ButtonLayout label with the same text and that view is
        // clicked; a character with no key is skipped without error.
        for (char c : keys.toCharArray())
            for (int i = 0; i < ButtonLayout.count; i++)
                if (ButtonLayout.labels[i].equals(String.valueOf(c)))
                    a.findViewById(ButtonLayout.viewIds[i]).performClick();
        frames(a);
    }

    // Robolectric draws no frames; the animation runs in ResizableLayout.computeScroll, so draw.
    private static void frames(MainActivity a) {
        // The bitmap's size is irrelevant; only the draw pass matters, since drawing runs
        // computeScroll.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // 50 frames of 16 ms cover about 800 ms of looper time.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            a.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void pick(MainActivity a, int itemId) {
        a.findViewById(R.id.backspace).performClick();
        // Performs the item's action through the popup's menu without showing the popup.
        a.optionsMenu.popup.getMenu().performIdentifierAction(itemId, 0);
        frames(a);
    }

    private static View row(MainActivity a, int position) {
        HistoryListView list = a.historyManager.listView;
        // Adapter positions include the list's header views, so position 0 means the first row
        // after them. A null convertView makes the adapter build a fresh row.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    private static String text(MainActivity a, int position) {
        return ((TextView) row(a, position)).getText().toString();
    }

    // Touches on the separator handle: y offsets every 50 ms, DOWN first and UP last.
    private static void touch(MainActivity a, int... ys) {
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < ys.length; k++) {
            // The first event is DOWN, the last is UP, and any in between are MOVE, so a two-value
            // call is a tap with no movement.
            int action = k == 0 ? MotionEvent.ACTION_DOWN
                    : k == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share down time t and x 10, and are 50 ms apart. Speed therefore comes
            // only from the y steps: 60 px per step is a fling, and repeated values are a pause.
            a.separatorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * k, action, 10, ys[k], 0));
        }
        frames(a);
    }

    @Test
    public void equalsAddsGroupedRowsNewestFirstAtMostHundred() {
        MainActivity a = start();
        // 999 followed by 101 rounds of +1= gives 101 entries, 999+1 up to 1099+1. Only the newest
        // 100 are kept, so 999+1 drops out. Each entry is an expression row, a result row and an
        // untagged separator, and the last entry has no separator after it, so there are 100×3−1 =
        // 299 rows.
        StringBuilder input = new StringBuilder("999");
        for (int i = 0; i < 101; i++) input.append("+1=");
        keys(a, input.toString());

        assertEquals(299, a.historyManager.adapter.getCount());
        assertEquals("1,099+1", text(a, 0));
        // The row's tag holds the raw expression without grouping commas, while its text is
        // grouped.
        assertEquals("1099+1", row(a, 0).getTag());
        assertEquals("1,100", text(a, 1));
        assertNull(row(a, 2).getTag());
        assertEquals("1,000+1", text(a, 297));
        assertEquals("1,001", text(a, 298));
    }

    @Test
    public void menuHistoryOpensBackClosesThenLeaves() {
        MainActivity a = start();
        HistoryController h = a.historyManager;
        pick(a, R.id.item_history);
        assertTrue(h.historyShown);
        // Open means the layout is translated by the full travel, bottomOffset minus topOffset,
        // within half a pixel.
        assertEquals(h.bottomOffset - h.topOffset, h.layout.getTranslationY(), 0.5f);

        // The first back press only closes the panel; the second one, with history closed,
        // finishes the activity.
        a.onBackPressed();
        frames(a);
        assertFalse(h.historyShown);
        assertEquals(0f, h.layout.getTranslationY(), 0.5f);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void handleTapFlingAndDragOpenTitleTapCloses() {
        MainActivity a = start();
        HistoryController h = a.historyManager;
        int travel = h.bottomOffset - h.topOffset;
        // Two events at the same y are a tap on the handle, which opens the panel.
        touch(a, 10, 10);
        assertTrue("tap on the handle", h.historyShown);
        a.findViewById(R.id.history_title).performClick();
        frames(a);
        assertFalse("tap on the title", h.historyShown);

        // Steps of 60 px, 50 ms apart, are a fast downward move, and releasing during it opens the
        // panel.
        touch(a, 0, 60, 120, 180);
        assertTrue("downward fling", h.historyShown);
        a.onBackPressed();
        frames(a);

        // A slow drag: released at rest, it settles open past half the travel, closed short of it.
        for (int end : new int[] {travel / 3, travel * 2 / 3}) {
            // Eight repeated end values hold the finger still for 350 ms before UP, so the release
            // speed is near zero and position alone decides. For example, ending at travel/3 stays
            // closed, while travel×2/3 opens.
            touch(a, 0, 30, end, end, end, end, end, end, end, end);
            assertEquals("drag to " + end, end > travel / 2, h.historyShown);
        }
    }

    @Test
    public void clearHistoryEmptiesClosesAndShowsHint() {
        MainActivity a = start();
        HistoryListView list = a.historyManager.listView;
        // An empty list shows the hint icon and the no_history_hint text, and one entry turns them
        // off.
        assertTrue("hint at start", list.showHint);
        assertNotNull(list.hintIcon);
        assertEquals(a.getString(R.string.no_history_hint), list.hintText);
        keys(a, "1+2=");
        assertFalse(list.showHint);

        // History is opened before Clear history is picked. Clearing empties entries and the
        // adapter, closes the panel and brings the hint back.
        pick(a, R.id.item_history);
        pick(a, R.id.clearHistory);
        assertEquals(0, a.historyManager.entries.size());
        assertEquals(0, a.historyManager.adapter.getCount());
        assertFalse(a.historyManager.historyShown);
        assertTrue(list.showHint);
    }

    @Test
    public void historyWrittenOnStopIsReadAtNextStart() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        keys(first.get(), "12+3=");
        // Stopping starts the write. The loop only sleeps and never idles the looper, so the write
        // finishes on another thread while unsaved is polled for up to about five seconds.
        first.pause().stop();
        HistoryController h = first.get().historyManager;
        for (int i = 0; i < 500 && h.unsaved; i++) Thread.sleep(10);
        assertFalse("written", h.unsaved);

        // A new activity reads back what was written: one entry, with its raw expression as row
        // 0's tag and its result 15 in row 1.
        MainActivity next = start();
        assertEquals(1, next.historyManager.entries.size());
        assertEquals("12+3", row(next, 0).getTag());
        assertEquals("15", text(next, 1));
    }

    @Test
    public void entryTapPutsRawValueIntoExpressionAndCloses() {
        MainActivity a = start();
        // C after = empties the expression, so what the later row tap puts there can be checked.
        keys(a, "1000+2000=C");
        pick(a, R.id.item_history);
        HistoryListView list = a.historyManager.listView;
        int header = list.getHeaderViewsCount();
        list.performItemClick(row(a, 2), header + 2, header + 2); // separator: nothing
        assertTrue(a.historyManager.historyShown);
        assertEquals("", a.currentExpression.toString());

        // Row 1 is the result 3,000. Tapping it puts the raw 3000 into currentExpression, shows it
        // grouped, and closes the panel.
        list.performItemClick(row(a, 1), header + 1, header + 1);
        frames(a);
        assertEquals("3000", a.currentExpression.toString());
        assertEquals("3,000", a.displayText.getText().toString());
        assertFalse(a.historyManager.historyShown);
    }
}

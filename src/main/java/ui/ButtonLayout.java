/*
 * Parallel arrays indexed by ButtonIds: viewIds, labels and styles each hold 19 entries, so entry
 * i of each describes the same key. count and arraySize both equal that length.
 */
package ui;

import com.simple.calculator.ButtonNum;
import com.simple.calculator.R;

/**
 * The keypad's 19 keys in app.history.ButtonIds order: their view ids, captions and the number of
 * columns each spans ("0" spans two, its caption centred in the first).
 */
public final class ButtonLayout {

    public static final int count = 19, arraySize = 19;

    public static final int[] viewIds = {
            R.id.btn_clear, R.id.btn_delete, R.id.btn_percent, R.id.btn_divide, R.id.btn_multiply,
            R.id.btn_minus, R.id.btn_plus, R.id.btn_equals,
            R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_dot
    };

    // C ⌫ % ÷ × − + = 0-9 . (the delete key draws the theme's icon instead)
    public static final String[] labels = {
            "C", "\u232b", "%", "\u00f7", "\u00d7", "\u2212", "+", "=",
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."
    };

    public static final int[] styles = {1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    /**
     * Taken from ButtonIds, so secondaryIndex is 2, the percent key, and deleteIndex is 1,
     * following that numbering.
     */
    public static final int secondaryIndex = app.history.ButtonIds.PERCENT;
    public static final int deleteIndex = app.history.ButtonIds.DELETE;

    public ButtonNum[] buttons;
}

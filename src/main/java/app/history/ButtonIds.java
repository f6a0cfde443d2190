/*
 * Ids 0 to 18 name the keys, and SIZE is their count. VALUES is indexed by these ids, so its
 * length must stay SIZE and its order must match. InputFormatter takes its operator characters
 * from VALUES, so changing an operator's text here changes what the parser accepts.
 */
package app.history;

/**
 * Key indices, in the order of the keypad's color arrays and ui.ButtonLayout. VALUES holds the
 * text each key appends to the expression; clear, delete and equals append nothing.
 */
public final class ButtonIds {

    public static final int CLEAR = 0;
    public static final int DELETE = 1;
    public static final int PERCENT = 2;
    public static final int DIVIDE = 3;
    public static final int MULTIPLY = 4;
    public static final int MINUS = 5;
    public static final int PLUS = 6;
    public static final int EQUALS = 7;
    public static final int DIGIT_0 = 8;
    public static final int DIGIT_1 = 9;
    public static final int DIGIT_2 = 10;
    public static final int DIGIT_3 = 11;
    public static final int DIGIT_4 = 12;
    public static final int DIGIT_5 = 13;
    public static final int DIGIT_6 = 14;
    public static final int DIGIT_7 = 15;
    public static final int DIGIT_8 = 16;
    public static final int DIGIT_9 = 17;
    public static final int DECIMAL = 18;
    /**
     * Equals ui.ButtonLayout's count; adding a key means updating both, together with every array
     * indexed by these ids.
     */
    public static final int SIZE = 19;
    /** The key drawn with the theme's icon instead of its label. */
    public static final int ICON_INDEX = DELETE;

    // % ÷ × − +, then the digits 0-9 and '.'
    public static final String[] VALUES = {
            "", "", "%", "\u00f7", "\u00d7", "\u2212", "+", "",
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."
    };
}

package app.history;

/**
 * Key indices, in the order of the keypad's color arrays and ui.ButtonLayout. VALUES holds the
 * text each key appends to the expression; clear, delete and equals append nothing.
 */
public final class ButtonIds {

    public static final int CLEAR = 0;
    public static final int DELETE = 1;
    public static final int SLOT_1 = 2;
    public static final int SLOT_2 = 3;
    public static final int SLOT_3 = 4;
    public static final int SLOT_4 = 5;
    public static final int SLOT_5 = 6;
    public static final int EQUALS = 7;
    public static final int SLOT_6 = 8;
    public static final int SLOT_7 = 9;
    public static final int SLOT_8 = 10;
    public static final int SLOT_9 = 11;
    public static final int SLOT_10 = 12;
    public static final int SLOT_11 = 13;
    public static final int SLOT_12 = 14;
    public static final int SLOT_13 = 15;
    public static final int SLOT_14 = 16;
    public static final int SLOT_15 = 17;
    public static final int SLOT_16 = 18;
    public static final int SIZE = 19;
    /** The key drawn with the theme's icon instead of its label. */
    public static final int ICON_INDEX = DELETE;

    // % ÷ × − +, then the digits 0-9 and '.'
    public static final String[] VALUES = {
            "", "", "%", "\u00f7", "\u00d7", "\u2212", "+", "",
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."
    };
}

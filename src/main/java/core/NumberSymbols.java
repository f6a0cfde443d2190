/*
 * Plain mutable fields; InputFormatter reads decimalSeparator during each parse, so a change
 * applies from the next format.
 */
package core;

import android.content.Context;

/**
 * The separators the keypad types and the display shows: '.' before fraction digits and ',' between
 * groups of three integer digits.
 */
public final class NumberSymbols {

    public char decimalSeparator = '.';
    public char groupingSeparator = ',';

    public NumberSymbols(Context context) {
    }
}

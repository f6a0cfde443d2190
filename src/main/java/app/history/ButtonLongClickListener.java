/*
 * Long-press handler whose mode chooses the action. Mode 0 deletes the trailing number or operator
 * run of the expression, mode 1 copies the display text, and any other mode copies the formula
 * text. Every branch returns true, so the long press is consumed and no normal click follows it.
 */
package app.history;

import android.view.View;

import com.simple.calculator.MainActivity;

public final class ButtonLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final MainActivity activity;

    public ButtonLongClickListener(MainActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final boolean onLongClick(View pv) {
        switch (mode) {
            case 0:
                MainActivity activity = this.activity;
                // An expression of zero or one character is simply emptied.
                if (activity.currentExpression.length() <= 1) {
                    activity.currentExpression.clear();
                } else {
                    int lastIndex = activity.currentExpression.length() - 1;

                    char lastChar = activity.currentExpression.charAt(lastIndex);

                    // Digits and the decimal point form one class and everything else the other;
                    // the run to remove is the trailing characters of the same class as the last
                    // one.
                    boolean isNumberOrDecimal = false;
                    if (!Character.isDigit(lastChar)) {
                        if (lastChar == '.') {
                            isNumberOrDecimal = true;
                        }
                    } else {
                        isNumberOrDecimal = true;
                    }

                    int index = lastIndex;

                    // step back over the trailing run of number or non-number characters
                    if (isNumberOrDecimal == true) {
                        while (true) {
                            index--;
                            if (index < 0) break;
                            char currentChar = activity.currentExpression.charAt(index);

                            if (!Character.isDigit(currentChar) && currentChar != '.') break;
                        }
                    } else {
                        while (true) {
                            index--;
                            if (index < 0) break;
                            char currentChar = activity.currentExpression.charAt(index);

                            if (Character.isDigit(currentChar) || currentChar == '.') break;
                        }
                    }

                    // Example: "12+345" ends in a digit and the scan stops at '+' at index 2, so
                    // removeFrom is 3 and "345" is cut, leaving "12+". With "12+3" removeFrom
                    // equals length - 1, so the run is one character and deleteLastChar removes it
                    // instead.
                    int removeFrom = index + 1;
                    if (removeFrom >= activity.currentExpression.length() - 1) {

                        activity.deleteLastChar();
                    } else {
                        activity.currentExpression.delete(removeFrom, activity.currentExpression.length());
                    }

                }
                activity.setFormattedText(activity.displayText, activity.currentExpression, 0);
                // The display is refreshed and feedback given after either kind of deletion.
                FeedbackHolder.performFeedback(activity.appTheme, pv);
                return true;

            case 1:
                MainActivity mainActivity = this.activity;
                mainActivity.copyToClipboard(mainActivity.displayText);
                return true;

            default:
                MainActivity mainActivity1 = this.activity;
                mainActivity1.copyToClipboard(mainActivity1.formulaText);
                return true;
        }
    }
}

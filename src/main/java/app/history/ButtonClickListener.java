/*
 * Click handler shared by the keypad buttons. Its index selects clear, equals or delete; any other
 * index appends that key's text to the activity's expression and redraws the display.
 */
package app.history;

import android.view.View;

import com.simple.calculator.ButtonNum;
import com.simple.calculator.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public ButtonClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View pv) {
        int clearIndex = ButtonIds.CLEAR;
        MainActivity activity = this.activity;

        int source = index;

        if (source == clearIndex) {

            activity.currentExpression.clear();
            // Passing null empties the shown text along with the expression.
            activity.setFormattedText(activity.displayText, null, 0);
        } else if (source == ButtonIds.EQUALS) {
            // The true flag marks a final evaluation; the text watcher calls the same formatter
            // with false on every edit.
            activity.inputFormatter.format(activity.currentExpression, activity, true);
        } else if (source == ButtonIds.DELETE) {
            activity.deleteLastChar();
        } else {
            ButtonNum button = (ButtonNum) pv;
            activity.currentExpression.append(ButtonIds.VALUES[source]);
            activity.setFormattedText(activity.displayText, activity.currentExpression, 0);

        }
    }

}

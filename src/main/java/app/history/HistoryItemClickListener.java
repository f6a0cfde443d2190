/*
 * Appends the tapped row's tag to MainActivity's currentExpression, redraws displayText from it,
 * and then asks the HistoryController to collapse.
 */
package app.history;

import android.view.View;
import android.widget.AdapterView;

import com.simple.calculator.MainActivity;

/**
 * The history list's item click listener: a tapped expression or result row puts its raw value
 * (the row's tag) into the expression as a key would, then closes the panel. Separator rows have
 * no tag and do nothing.
 */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final HistoryController controller;
    public final MainActivity activity;

    public HistoryItemClickListener(HistoryController controller, MainActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object value = view.getTag();
        if (value == null) {
            return;
        }
        // The tag is cast to String, so tagged rows must carry strings; the value is added after
        // what is already typed, not substituted for it.
        activity.currentExpression.append((String) value);
        activity.setFormattedText(activity.displayText, activity.currentExpression, 0);
        controller.collapse();
    }
}

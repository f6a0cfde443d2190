/*
 * Text watcher on the display that keeps the font size fitting the content and reruns the live
 * formatter after every edit. beforeTextChanged stores the pre-edit text so that afterTextChanged
 * can tell whether the text got shorter. The size checks run only when a vertical scroll view
 * exists; otherwise the horizontal one just gets its runnable posted.
 */
package app.history;

import android.text.DynamicLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.simple.calculator.MainActivity;

public final class ExpressionWatcher implements TextWatcher {

    public final MainActivity activity;
    public ExpressionWatcher(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable text) {
        MainActivity activity = this.activity;
        View view = activity.verticalScroll;
        if(view != null){
            view.post(activity.adLoadCallback);

            // Size unit 0 means pixels, matching what getTextSize returns. Full-size text that
            // wraps to two lines drops to the secondary size. Secondary-size text that got shorter
            // returns to full size once a layout of the new text is no taller than textLayout, or
            // at once when the text is empty.
            if (activity.displayText.getTextSize() == activity.textSize && activity.displayText.getLineCount() >= 2) {
                activity.displayText.setTextSize(0, activity.secondaryTextSize);
            } else if (activity.displayText.getTextSize() == activity.secondaryTextSize && activity.originalText.length()
                    > activity.displayText.getText().length()) {

                if (!TextUtils.isEmpty(text)) {
                    DynamicLayout layout = activity.textLayout;
                    if (layout != null) {
                        Layout newLayout =  UiUtils.createDynamicLayout(layout, text, activity.displayText.getIncludeFontPadding());
                        System.out.println("======= layout height "+activity.textLayout.getHeight()+" "+newLayout.getHeight());
                        if(activity.textLayout.getHeight() >= newLayout.getHeight()) activity.displayText.setTextSize(0, activity.textSize);
                    }
                } else {
                    activity.displayText.setTextSize(0, activity.textSize);
                }
            }
        }  else {
            activity.horizontalScroll.post(activity.hideInfoRunnable);
        }
        // Runs for every edit with false, the non-final mode.
        activity.inputFormatter.format(activity.currentExpression, activity, false);

        System.out.println("======= expr "+activity.currentExpression);
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        activity.originalText = s;
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}

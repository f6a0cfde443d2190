/*
 * Pads a poster view for the system bars. Top padding equals the top inset, and bottom padding is
 * the view's own bottom padding plus the bottom inset, but never below the poster minimum.
 */
package app.history;

import android.view.View;
import android.view.WindowInsets;

import com.simple.calculator.PosterActivity;
import com.simple.calculator.R;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final PosterActivity activity;
    public final View view;
    // The view's own bottom padding, taken before any insets are added to it.
    public final int basePaddingBottom;

    public InsetsListener(PosterActivity activity, View view){
        this.activity = activity;
        this.view = view;
        this.basePaddingBottom = view.getPaddingBottom();
    }
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int minHeight = (int) activity.getResources().getDimension(R.dimen.poster_min_bottom_padding);
        int currentBottom = basePaddingBottom;

        int systemBottom = insets.getSystemWindowInsetBottom();

        // Example: base 16, inset 48 and minimum 24 give 64; with no inset the result is 24.
        // Starting from the stored base keeps repeated inset passes from stacking.
        int targetBottom = Math.max(minHeight, currentBottom + systemBottom);

        view.setPadding(0, insets.getSystemWindowInsetTop(), 0, targetBottom);


        return insets;
    }
}

/*
 * Shows the poster screen. onCreate applies the light or dark theme from the app settings before
 * the base activity is created, then inflates the layout and wires the close button and
 * window-inset handling. It colours the title and message white in dark mode and black otherwise.
 * The setupViews override only calls showPromoDialog, which opens a confirm dialog just when the
 * billing purchase state is 1.
 */
package com.simple.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;


import app.history.BaseCalculatorActivity;
import app.history.ClickListener;
import app.history.DismissListener;
import app.history.InsetsListener;
import app.history.UiUtils;

import androidx.core.content.ContextCompat;

public class PosterActivity extends BaseCalculatorActivity {

    public Button closeButton;
    public Button laterButton;

    public FrameLayout posterContainer;

    @Override
    public View getOverlayView() {
        // The later button is the view this screen gives the base class as its overlay.
        return laterButton;
    }

    public TextView titleText;
    public TextView messageText;

    @Override
    public void setupViews() {
        showPromoDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppPlayBilling app = (AppPlayBilling) getApplication();
        // Applied before super.onCreate and setContentView, so the inflated views pick up the
        // chosen theme.
        UiUtils.applyDarkTheme(this, app.settings.darkMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);

        closeButton = findViewById(R.id.closeBtn);
        laterButton = findViewById(R.id.laterBtn);
        posterContainer = findViewById(R.id.posterContainer);

        closeButton.setOnClickListener(new ClickListener(this, 2));

        titleText = findViewById(R.id.title);
        messageText = findViewById(R.id.message);

        titleText.setTextColor(ContextCompat.getColor(this, billing.settings.darkMode ? R.color.white : R.color.black));
        messageText.setTextColor(ContextCompat.getColor(this, billing.settings.darkMode ? R.color.white : R.color.black));

        View rootView = findViewById(R.id.rootView);
        rootView.setOnApplyWindowInsetsListener(new InsetsListener(this, rootView));
    }

    @Override
    public void showPromoDialog() {
        // Any state other than 1, including the unspecified 0, shows nothing.
        boolean mayShow = billing.purchaseState == 1;

        if (mayShow) {
            UiUtils.showConfirmDialog(this, new app.colorpicker.ClickListener(3)).setOnDismissListener(new DismissListener(this, 2));
        }
    }

    /**
     * Premium changes need no update on this screen.
     */
    @Override
    public void onPremiumChanged(boolean state) {

    }
}

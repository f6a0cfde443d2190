/*
 * Checks, under Robolectric, how MainActivity shows its banner ad. Each test launches the activity
 * and waits until the consent flow has attached adView into adContainer. It then drives the
 * activity's callbacks or menu and reads fields such as adView, adContainer, adsEnabled and
 * optionsMenu, plus the consent state held by ConsentComponents. The wait reuses
 * BillingTest.await, which idles the main looper so background ads and consent work can post back.
 * For the same reason, the looper is idled before any toast is read.
 */
package com.simple.calculator;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.MobileAdsCore;
import com.google.android.ump.ConsentComponents;
import com.google.android.ump.ConsentFormHolder;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Launches MainActivity and waits (bounded) for the consent flow to put the banner up. */
    private static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Requiring a parent, not just a non-null adView, makes the wait last until the banner is
        // actually attached to a view.
        BillingTest.await(() -> c.get().adView != null && c.get().adView.getParent() != null);
        return c;
    }

    @Test
    public void launchConsentsThenShowsTheBannerInAdContainer() throws Exception {
        ActivityController<MainActivity> c = launch();
        MainActivity main = c.get();
        // The ads SDK's initialized flag must already be set by the time the banner is up.
        assertTrue(MobileAdsCore.getInstance().initialized);
        assertSame(main.adContainer, main.adView.getParent());
        // A single child confirms the container holds the banner and nothing else.
        assertEquals(1, main.adContainer.getChildCount());
        assertTrue(main.adsEnabled);
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertEquals(View.VISIBLE, main.adView.getVisibility());
        // onDestroy is handed on while ads are enabled: the banner is destroyed.
        c.pause().stop().destroy();
        assertEquals(0, main.adView.getChildCount());
    }

    @Test
    public void premiumAndFailedLoadHideTheBanner() throws Exception {
        MainActivity main = launch().get();
        // Calls the banner's own load listener with an error, as a failed request would. After
        // that, the whole container, not just the banner, must be GONE.
        main.adView.listener.onAdFailedToLoad(new LoadAdError());
        assertEquals(View.GONE, main.adContainer.getVisibility());

        // A second, fresh activity is launched so the premium path starts from a visible banner,
        // independent of the failed load above.
        MainActivity premium = launch().get();
        // Switching to premium must disable ads, hide and empty the banner, and hide its
        // container.
        premium.onPremiumChanged(true);
        assertFalse(premium.adsEnabled);
        assertEquals(View.GONE, premium.adView.getVisibility());
        assertEquals(0, premium.adView.getChildCount());
        assertEquals(View.GONE, premium.adContainer.getVisibility());
    }

    @Test
    public void adChoiceOpensThePrivacyFormOrToastsItsError() throws Exception {
        MainActivity main = launch().get();
        // The Ad choice item lives in the popup menu of optionsMenu and must be visible after
        // launch.
        MenuItem adChoice = main.optionsMenu.popup.getMenu().findItem(R.id.ad_choice);
        assertTrue(adChoice.isVisible());

        main.onOptionsItemSelected(adChoice);
        // With a loaded privacy form, selecting the item shows it at once as an AlertDialog.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals("Privacy options", shadowOf(form).getTitle().toString());
        form.dismiss();

        ConsentComponents consent = ConsentComponents.getInstance(main);
        ((ConsentFormHolder) consent.consentForms.get()).loadedForm.set(null);
        main.onOptionsItemSelected(adChoice);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Privacy options form is being loaded. Please try again later.",
                ShadowToast.getTextOfLatestToast());

        ((ConsentInformation) consent.consentInformation.get()).privacyOptionsRequirementStatus = 2;
        // With the requirement status set to 2, the same item reports that the form is not
        // required instead of opening it.
        main.onOptionsItemSelected(adChoice);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Privacy options form is not required.", ShadowToast.getTextOfLatestToast());
    }
}

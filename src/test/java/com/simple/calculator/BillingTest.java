/*
 * Exercises the Play Billing flow under Robolectric. The application, AppPlayBilling, owns
 * billingClient and purchaseState, and the state is also stored in the purchaseState
 * SharedPreferences file. MainActivity and PosterActivity react to that state by showing or
 * removing ads and by offering the purchase. Billing and ads work post back from other threads, so
 * await polls a condition while idling the main looper, and launch uses it to wait for stored
 * state 2 and the banner. Tests steer the next answer with testPurchase or failQuery, pause and
 * resume to trigger a new query, then compare the stored and in-memory state.
 */
package com.simple.calculator;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private static AppPlayBilling app() {
        return (AppPlayBilling) RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences stored() {
        // Mode 0 is MODE_PRIVATE. A missing key reads as 0, which matches neither state the tests
        // wait for.
        return app().getSharedPreferences("purchaseState", 0);
    }

    /** Idles the main looper until cond holds, letting the billing and ads threads post back. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // Allows up to 500 rounds of a 10 ms sleep plus a looper idle, about five seconds in all.
        // The sleep lets other threads run, and the idle runs what they posted.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(cond.getAsBoolean());
    }

    /** Launches MainActivity and waits until the unpaid query is stored and the banner is up. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits both for the stored unpaid state and for adView, so ads setup has begun before the
        // test acts.
        await(() -> stored().getInt("purchaseState", 0) == 2 && c.get().adView != null);
        return c;
    }

    @Test
    public void unpaidStartStoresState2AndGoesOnToConsent() throws Exception {
        ActivityController<MainActivity> c = launch();
        MainActivity main = c.get();
        // The in-memory purchaseState agrees with the stored value.
        assertEquals(2, app().purchaseState);
        // Every resume queries again; the unpaid answer reaches onPremiumChanged(false) → initConsent.
        main.consentManager = null;
        c.pause().resume();
        await(() -> main.consentManager != null);
        assertEquals(View.VISIBLE, main.adView.getVisibility());
    }

    @Test
    public void posterPurchaseButtonToastsTheNonOkResult() throws Exception {
        MainActivity main = launch().get();
        // The menu item starts PosterActivity. The started intent is then used to build a new
        // PosterActivity, so the poster is created from exactly what MainActivity launched.
        main.onOptionsItemSelected(main.optionsMenu.popup.getMenu().findItem(R.id.menuFreePoster));
        Intent intent = shadowOf(main).getNextStartedActivity();
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();

        // Right after launch, the later button toasts the no_product string.
        poster.laterButton.performClick();
        assertEquals(app().getString(R.string.no_product), ShadowToast.getTextOfLatestToast());

        // After two seconds of looper time, the same button toasts a different text, read here
        // from F0.B_2.c.b.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        poster.laterButton.performClick();
        assertEquals(F0.B_2.c.b, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testPurchaseIsAcknowledgedRemovesAdsAndConfirmRecreates() throws Exception {
        ActivityController<MainActivity> c = launch();
        MainActivity main = c.get();
        // Delivers a purchase of product premium with token tok. Idling lets the app's purchase
        // handling post back.
        app().billingClient.testPurchase("premium", "tok");
        shadowOf(Looper.getMainLooper()).idle();

        // The first owned purchase must carry acknowledged true, the stored state must become 1,
        // and ads must be gone from the running activity.
        assertTrue(app().billingClient.owned.get(0).c.optBoolean("acknowledged"));
        assertEquals(1, stored().getInt("purchaseState", 0));
        assertEquals(View.GONE, main.adView.getVisibility());
        assertEquals(0, main.adView.getChildCount());
        assertEquals(View.GONE, main.adContainer.getVisibility());

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        // Confirming the dialog recreates MainActivity, so the controller now holds a different
        // instance.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(main, c.get());
        // Lets the recreated activity's billing and ads threads post back before the test ends.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedQueryFallsBackToTheStoredState() throws Exception {
        ActivityController<MainActivity> c = launch();
        MainActivity main = c.get();
        // With the query set to fail, the stored 1 written just before is the only state the app
        // has to go on.
        app().billingClient.failQuery = true;
        stored().edit().putInt("purchaseState", 1).commit();
        // Resume triggers the query. On failure the activity falls back to the stored 1 and hides
        // ads, and the stored value stays as it was.
        c.pause().resume();
        await(() -> main.adView.getVisibility() == View.GONE);
        assertFalse(main.adsEnabled);
        assertEquals(1, stored().getInt("purchaseState", 0));
    }

    @Test
    public void posterBottomPaddingDoesNotGrowWhenInsetsComeAgain() {
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();
        View root = poster.findViewById(R.id.rootView);
        // A top inset of 40 and a bottom inset of 300 become the root's padding. Applying them
        // twice must still give 300, not 600, so padding is set from the insets rather than added
        // to them.
        WindowInsets insets = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 40, 0, 300)).build();
        root.dispatchApplyWindowInsets(insets);
        root.dispatchApplyWindowInsets(insets);
        assertEquals(40, root.getPaddingTop());
        assertEquals(300, root.getPaddingBottom());
    }

    @Test
    public void posterClosesAndItsConfirmLeadsToMainActivity() throws Exception {
        PosterActivity closed = Robolectric.buildActivity(PosterActivity.class).setup().get();
        // The poster's title starts in black, and its close button finishes the activity.
        assertEquals(closed.getColor(R.color.black), closed.titleText.getCurrentTextColor());
        closed.closeButton.performClick();
        assertTrue(closed.isFinishing());

        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();
        // Waits for the query's unpaid answer before buying, so the purchase comes after that
        // answer.
        await(() -> app().purchaseState == 2);
        app().billingClient.testPurchase("premium", "tok");
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming in the poster starts MainActivity and finishes the poster.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(poster).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(poster.isFinishing());
    }
}

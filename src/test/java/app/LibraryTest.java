/*
 * Robolectric tests of support code. They cover SwipeDismissBehavior's drag callback,
 * TargetAnimatorListener's five kinds, CompletionCallback copying a JobImpl outcome into a future,
 * the SignInPrefs singleton, and two default constants. The swipe tests share the behaviour b and
 * the callback cb, and swipeView must run first to build v and give b its ViewDragHelper.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.customview.widget.ViewDragHelper;
import app.animation.*;
import app.coroutine.CompletionCallback;
import app.futures.*;
import app.jobs.*;
import app.motion.AnimationClient;
import app.signin.SignInPrefs;
import app.toggle.CheckedChangeListener;
import app.widget.CheckedChangeListener2;
import com.google.android.material.behavior.*;
import java.io.IOException;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static final int LTR = View.LAYOUT_DIRECTION_LTR, RTL = View.LAYOUT_DIRECTION_RTL;
    private final SwipeDismissBehavior b = new SwipeDismissBehavior();
    private final SwipeDismissCallback cb = new SwipeDismissCallback(b);
    private final List<View> dismissed = new ArrayList<>();
    private View v;

    /** A 200 px wide view at left 100 in a window, captured by the behaviour's drag helper. */
    private void swipeView() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // Without FLAG_SUPPORTS_RTL, a view resolves to left-to-right whatever direction is set,
        // so the RTL cases depend on this flag.
        act.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        FrameLayout parent = new FrameLayout(act);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 50);
        // Width 200 and margin 100 put the view at left 100 and right 300, and every expected
        // position below is measured from these.
        lp.leftMargin = 100;
        v = new View(act);
        parent.addView(v, lp);
        act.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        b.viewDragHelper = new ViewDragHelper(act, cb);
        b.listener = dismissed::add;
        // Capturing with pointer 3 is what makes canCapture accept 3 and refuse 4 until a release
        // ends that drag.
        b.viewDragHelper.captureChildView(v, 3);
    }

    private void direction(int dir) {
        v.setLayoutDirection(dir);
        v.measure(0, 0);
    }

    /** Drags the view dx from left 100 and lets go at the velocity: where it settles, dismissed? */
    private String release(int dx, float velocity) {
        dismissed.clear();
        // offsetLeftAndRight moves by a delta, so this offset first returns the view to left 100,
        // wherever the previous case left it.
        v.offsetLeftAndRight(100 - v.getLeft());
        b.viewDragHelper.captureChildView(v, 1);
        v.offsetLeftAndRight(dx);
        cb.onReleased(v, velocity, 0f);
        // Idling a simulated second lets the settle animation finish, so getLeft is the final
        // resting place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The answer reads like "300 dismissed": the final left, with the word added only when v
        // alone was reported once.
        return v.getLeft() + (dismissed.equals(List.of(v)) ? " dismissed" : "");
    }

    @Test public void swipeClampsDragToOneWidthOnAllowedSides() {
        swipeView();
        // Each row gives the mode and direction, then the left returned for proposals of −500 and
        // 500. Travel is one width, 200, either side of the start at 100. Mode 0 allows only the
        // end side, giving 100..300 in LTR and −100..100 in RTL; mode 1 mirrors this, and mode 2
        // allows both sides, −100..300.
        int[][] cases = {{0, LTR, 100, 300}, {0, RTL, -100, 100}, {1, LTR, -100, 100},
            {1, RTL, 100, 300}, {2, LTR, -100, 300}, {2, RTL, -100, 300}}; // mode, direction, range
        for (int[] c : cases) {
            b.swipeDirection = c[0];
            direction(c[1]);
            assertEquals(c[2], cb.clampHorizontal(v, -500));
            assertEquals(c[3], cb.clampHorizontal(v, 500));
        }
        // The loop leaves mode 2 in RTL, and 150 lies inside −100..300, so it comes back
        // unchanged.
        assertEquals(150, cb.clampHorizontal(v, 150));
    }

    @Test public void swipeFadesBetweenTheTwoFractions() {
        swipeView();
        b.alphaStartSwipeDistance = 0.1f; // opaque up to 120, transparent from 220
        b.alphaEndSwipeDistance = 0.6f;
        // Left 170 lies midway between the two thresholds and gives alpha 0.5, while 110 and 230
        // lie beyond either end.
        float[][] cases = {{110, 1f}, {170, 0.5f}, {230, 0f}}; // left, alpha
        for (float[] c : cases) {
            cb.onPositionChanged(v, (int) c[0], 0);
            assertEquals(c[1], v.getAlpha(), 1e-4f);
        }
    }

    @Test public void swipeReleaseDismissesOrSettlesBack() {
        swipeView();
        assertFalse(cb.canCapture(v, 4));
        assertTrue(cb.canCapture(v, 3));
        // With no fling, 120 of the 200 width settles a full width on, at 300; the later drag of
        // 40 is under half and snaps back to 100.
        assertEquals("300 dismissed", release(120, 0f)); // past half the width
        assertTrue(cb.canCapture(v, 4));
        // The mode is still the one swipeView left, and a leftward drag past half also dismisses,
        // so that mode allows both sides.
        assertEquals("-100 dismissed", release(-120, 0f));
        assertEquals("100", release(40, 0f));
        b.swipeDirection = 0; // start to end: a fling the other way snaps back
        // A 10 px nudge is far below half the width, so the velocity alone decides: a fling
        // against the allowed side snaps back, and a fling toward it dismisses.
        assertEquals("100", release(-10, -1000f));
        assertEquals("300 dismissed", release(10, 1000f));
        // In RTL, start to end points left, so the same two flings swap outcomes.
        direction(RTL);
        assertEquals("100", release(10, 1000f));
        assertEquals("-100 dismissed", release(-10, -1000f));
    }

    /**
     * Kind 0 clears the bottom behaviour's animator, kind 1 toggles enabled on the linked pair,
     * kind 2 applies a pending check, kind 3 notifies an AnimationClient once, and kind 4 resets
     * the action bar's animation fields.
     */
    @Test public void targetAnimatorListenerKinds() {
        Context ctx = RuntimeEnvironment.getApplication();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        HideBottomViewOnScrollBehavior bottom = new HideBottomViewOnScrollBehavior();
        bottom.currentAnimator = new View(ctx).animate();
        new TargetAnimatorListener(bottom, 0).onAnimationEnd(a);
        assertNull(bottom.currentAnimator);

        CheckedChangeListener2 pair = new CheckedChangeListener2(ctx, new View(ctx));
        TargetAnimatorListener l1 = new TargetAnimatorListener(pair, 1);
        l1.onAnimationStart(a);
        assertFalse(pair.isEnabled() || pair.linkedView.isEnabled());
        l1.onAnimationCancel(a);
        assertTrue(pair.isEnabled() && pair.linkedView.isEnabled());
        l1.onAnimationStart(a);
        l1.onAnimationEnd(a);
        assertTrue(pair.isEnabled() && pair.linkedView.isEnabled());

        CheckBox box = new CheckBox(ctx);
        ValueAnimator next = ValueAnimator.ofFloat(0f, 1f);
        new TargetAnimatorListener(new CheckedChangeListener(box, true, next), 2).onAnimationEnd(a);
        assertTrue(box.isChecked() && next.isStarted());

        int[] finished = {0};
        a.addListener(new TargetAnimatorListener((AnimationClient) () -> finished[0]++, 3));
        // Two full runs of the animator notify only once, so ends after the first are ignored.
        for (int i = 0; i < 2; i++) {
            a.start();
            a.end();
        }
        assertEquals(1, finished[0]);

        ActionBarOverlayLayout bar = new ActionBarOverlayLayout();
        TargetAnimatorListener l4 = new TargetAnimatorListener(bar, 4);
        for (int i = 0; i < 2; i++) {
            bar.mCurrentActionBarTopAnimator = new View(ctx).animate();
            bar.mAnimatingForFling = true;
            if (i == 0) l4.onAnimationEnd(a); else l4.onAnimationCancel(a);
            assertNull(bar.mCurrentActionBarTopAnimator);
            assertFalse(bar.mAnimatingForFling);
        }
    }

    private static ResultCompleter completer() {
        ResultCompleter c = new ResultCompleter();
        c.future = new GuardedFuture(new DelegateFuture());
        return c;
    }

    /** Runs the callback for the job's end; the completer must then let go of its future. */
    private static DelegateFuture settle(JobImpl job, Throwable cause) {
        ResultCompleter c = completer();
        // The delegate is kept before invoke because the callback nulls c.future, and the outcome
        // is read afterwards.
        DelegateFuture f = c.future.delegate;
        new CompletionCallback(c, job).invoke(cause);
        assertTrue(c.attempted);
        assertNull(c.future);
        return f;
    }

    @Test public void completionCallbackCopiesJobOutcome() throws Exception {
        JobImpl job = new JobImpl();
        ResultCompleter early = completer();
        // A job still in its initial IncompleteState cannot be copied yet, so invoke throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CompletionCallback(early, job).invoke(null));
        job.complete("42");
        assertEquals("42", settle(job, null).get());
        // A null result is stored as the NULL_VALUE marker, because null in value means unset; get
        // turns it back into null.
        job.complete(null);
        DelegateFuture f = settle(job, null);
        assertSame(SettableFutureBase.NULL_VALUE, f.value);
        assertNull(f.get());
        IncompleteState inner = new IncompleteState();
        job.complete(inner);
        assertSame(inner, settle(job, null).get());
        IOException boom = new IOException("boom");
        // A non-null cause overrides the job's stored result: boom becomes the
        // ExecutionException's cause, and a CancellationException cancels the future instead.
        ExecutionException e = assertThrows(ExecutionException.class, () -> settle(job, boom).get());
        assertSame(boom, e.getCause());
        assertTrue(settle(job, new CancellationException()).isCancelled());
        ResultCompleter late = completer(); // an already cancelled future keeps its outcome
        late.future.delegate.cancel(true);
        new CompletionCallback(late, job).invoke(null);
        assertTrue(late.future.delegate.isCancelled());
        // Once the job itself has failed, invoke rethrows the job's own exception to its caller,
        // even when the cause passed in is null.
        job.fail(boom);
        assertSame(boom, assertThrows(IOException.class, () -> settle(job, null)));
    }

    @Test public void signInPrefsSharesOneReaderOfItsFile() {
        SignInPrefs.instance = null; // a singleton left by an earlier test holds that test's app
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("k", "v").commit();
        SignInPrefs p = SignInPrefs.getInstance(ctx);
        assertSame(p, SignInPrefs.getInstance(ctx));
        assertEquals("v", p.getString("k"));
        assertNull(p.getString("absent"));
        assertThrows(NullPointerException.class, () -> SignInPrefs.getInstance(null));
    }

    @Test public void appInfoAndDefaults() {
        assertEquals(Build.VERSION.SDK_INT, app.info.AppInfo.instance.getVersion());
        assertEquals(11, app.defaults.Defaults.primary.value);
        assertEquals(11, app.defaults.Defaults.secondary.value);
    }
}

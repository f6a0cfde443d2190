/*
 * Tests the keypad, the expression display, its preview line (R.id.history) and the calculation by
 * clicking real key views in MainActivity under Robolectric. setUp builds the controller, then
 * swaps the base context's audio service for an AudioManager that records sound effects into beeps
 * before setup runs. tap converts ASCII operators to the keypad's labels through u, clicks each
 * key by label, and idles the looper after every key. Displayed numbers are grouped with commas,
 * while copied text and history entries keep the raw digits.
 */
package com.simple.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import app.history.HistoryEntry;
import ui.ButtonLayout;

/** The keypad, the display and result lines, and the calculation, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final List<Integer> beeps = new ArrayList<>();

    @Before
    public void setUp() {
        // The audio service is replaced between build and setup, so it is already in place when
        // the activity is created and its keys are pressed.
        controller = Robolectric.buildActivity(MainActivity.class);
        // Robolectric records no sound effects: the activity's audio service does it here.
        Context base = controller.get().getBaseContext();
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(Context.AUDIO_SERVICE,
                new AudioManager(base) {
                    @Override
                    public void playSoundEffect(int effect, float volume) {
                        beeps.add(effect);
                    }
                });
        activity = controller.setup().get();
    }

    @Test
    public void typingPreviewsAndEqualsShowsResultAndRecordsIt() {
        tap("1234");
        assertEquals("1,234", text(R.id.expressionDisplay));
        // While only a number is typed, the preview line is empty. Once an operator and operand
        // follow, it previews the result.
        assertEquals("", text(R.id.history));
        tap("+5");
        assertEquals("1,234+5", text(R.id.expressionDisplay));
        assertEquals("1,239", text(R.id.history));
        // = moves the result into the display, clears the preview, and records the raw expression
        // and result as entry 0.
        tap("=");
        assertEquals("1,239", text(R.id.expressionDisplay));
        assertEquals("", text(R.id.history));
        HistoryEntry entry = activity.historyManager.entries.get(0);
        assertEquals("1234+5 = 1239", entry.expression + " = " + entry.result);
    }

    @Test
    public void divisionByZeroShowsTheErrorMessage() {
        tap("5/0=");
        assertEquals(activity.getString(R.string.division_by_zero), text(R.id.expressionDisplay));
        // After the error message, a digit replaces it rather than being appended to it.
        tap("7");
        assertEquals("7", text(R.id.expressionDisplay));
    }

    @Test
    public void incompleteExpressionLeavesTheDisplay() {
        // An expression ending in an operator stays on the display unevaluated. So do an empty
        // expression and a lone negative number, and none of them adds a history entry.
        tap("5+=");
        assertEquals("5+", text(R.id.expressionDisplay));
        tap("C=");
        assertEquals("", text(R.id.expressionDisplay));
        tap("-5=");
        assertEquals(u("-5"), text(R.id.expressionDisplay));
        assertTrue(activity.historyManager.entries.isEmpty());
    }

    @Test
    public void deleteAndLongPressDelete() {
        // '<' clicks the delete key, which removes the trailing 7.
        tap("1234.5*-67<");
        assertEquals(u("1,234.5*-6"), text(R.id.expressionDisplay));
        for (String left : new String[] {"1,234.5*-", "1,234.5", ""}) {
            // labels[1] is the delete key, and each long press removes one run. From 1,234.5×−6 it
            // removes 6, then ×−, then 1,234.5.
            key(ButtonLayout.labels[1]).performLongClick();
            assertEquals(u(left), text(R.id.expressionDisplay));
        }
    }

    @Test
    public void longPressCopiesWithoutSeparatorsAndBlankCopiesNothing() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // A long press on the display copies the raw 1234+5 and toasts; on the preview line it
        // copies 1239.
        tap("1234+5");
        activity.findViewById(R.id.expressionDisplay).performLongClick();
        assertEquals("1234+5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.history).performLongClick();
        assertEquals("1239", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After C both lines are blank, so the long presses leave 1239 on the clipboard.
        tap("C");
        activity.findViewById(R.id.expressionDisplay).performLongClick();
        activity.findViewById(R.id.history).performLongClick();
        assertEquals("1239", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void calculationRules() {
        // Each case is typed after C and followed by =. The cases check that × and ÷ bind before +
        // and −, that equal-level operators go left to right, and that 1/3 shows 15 decimals. They
        // also check that % divides by 100, so 200+10% is 200+0.1, and that a malformed number
        // stays on the display.
        String[][] cases = {
                {"2+3*4", "14"}, {"8-3-2", "3"}, {"9/3*2", "6"}, {"2-5", "-3"},
                {"10/4", "2.5"}, {"0.1+0.2", "0.3"}, {"1/3", "0.333333333333333"},
                {"1234.5678*1000", "1,234,567.8"},
                {"50%", "0.5"}, {"200+10%", "200.1"}, {"-5*-2", "10"}, {"1.2.3+1", "1.2.3+1"}};
        for (String[] c : cases) {
            tap("C" + c[0] + "=");
            // The case's input is the assertion message, so a failure names the case.
            assertEquals(c[0], u(c[1]), text(R.id.expressionDisplay));
        }
    }

    @Test
    public void keyPressBeepsAndFadesAsTheSettingsAsk() {
        ButtonNum key = (ButtonNum) key("+");
        activity.appTheme.beepEnabled = true;
        activity.appTheme.fadeEnabled = true;
        // With both settings on, DOWN plays exactly one standard key-press effect.
        touch(key, MotionEvent.ACTION_DOWN);
        assertEquals(Arrays.asList(AudioManager.FX_KEYPRESS_STANDARD), beeps);
        touch(key, MotionEvent.ACTION_UP);
        assertEquals(key.pressedColor, key.fadingColor); // fades from the pressed colour
        shadowOf(Looper.getMainLooper()).idle(); // to the normal one (-1)
        assertEquals(-1, key.fadingColor);
        // Vibration goes to the window session, which Robolectric does not record.
        activity.appTheme.beepEnabled = false;
        activity.appTheme.fadeEnabled = false;
        touch(key, MotionEvent.ACTION_DOWN);
        touch(key, MotionEvent.ACTION_UP);
        assertEquals(1, beeps.size());
        assertEquals(-1, key.fadingColor);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expressionSurvivesRecreation() {
        tap("1234+5");
        // Recreation keeps the unevaluated expression, and = still evaluates it afterwards.
        activity = controller.recreate().get();
        assertEquals("1,234+5", text(R.id.expressionDisplay));
        tap("=");
        assertEquals("1,239", text(R.id.expressionDisplay));
    }

    /** Taps keys by label; '-', '/', '*' stand for the keys − ÷ ×, '<' for the delete key. */
    private void tap(String keys) {
        for (char c : u(keys).toCharArray()) {
            // Conversion through u happens first, so '<' survives it and is then mapped to the
            // delete key's label.
            key(c == '<' ? ButtonLayout.labels[1] : String.valueOf(c)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View key(String label) {
        // The label's index in labels selects the view id. An unknown label gives -1, which
        // viewIds cannot index.
        return activity.findViewById(ButtonLayout.viewIds[Arrays.asList(ButtonLayout.labels).indexOf(label)]);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action) {
        // Down time and event time are both 0, and the point 5,5 lies inside the key.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    private static String u(String s) {
        // Maps '-', '/' and '*' to U+2212 minus, U+00F7 division and U+00D7 multiplication, the
        // characters the key labels and display use.
        return s.replace('-', '\u2212').replace('/', '\u00f7').replace('*', '\u00d7');
    }
}

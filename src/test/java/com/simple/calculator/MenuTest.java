/*
 * Drives the main activity under Robolectric through its popup menu, settings dialog and theme
 * picker, and checks both the on-screen effect and what a fresh AppSettings reads back. Each test
 * builds its own activity. menu opens the popup by clicking the backspace view and collects the
 * ids of the visible items. pick does the same, fires one item, then advances the main looper in
 * 16 ms steps while drawing the window so animations move, and returns the newest dialog. grid and
 * swatch reach into the theme picker's cells, and saved values are read only after the main looper
 * has been idled.
 */
package com.simple.calculator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import app.history.AppSettings;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The options menu, the settings dialog and the theme picker. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Opens the popup from the menu button and returns the ids of its visible items.
    private static List<Integer> menu(MainActivity a) {
        // A click on the backspace view is what opens this popup; the shadow then hands back the
        // newest PopupMenu.
        a.findViewById(R.id.backspace).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        List<Integer> visible = new ArrayList<>();
        // Hidden items still count in size(), so only the visible ones are kept; this is how the
        // closed menu is told apart from the menu shown while history is open.
        for (int i = 0; i < popup.getMenu().size(); i++)
            if (popup.getMenu().getItem(i).isVisible()) visible.add(popup.getMenu().getItem(i).getItemId());
        return visible;
    }

    // Opens the popup and picks an item as a tap does; draws frames for the history animation.
    private static Dialog pick(MainActivity a, int itemId) {
        menu(a);
        // Runs the item's click handling as a tap would, without going through the popup's views.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // 50 frames of 16 ms advance the looper by 800 ms in total; drawing the decor view into an
        // 8 by 8 bitmap on each frame lets draw-driven animation steps run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            a.getWindow().getDecorView().draw(canvas);
        }
        // An item that opens no dialog still gets a value here (the last dialog shown, or null),
        // so callers use the result only after items that open one.
        return ShadowDialog.getLatestDialog();
    }

    private static ViewGroup grid(Dialog picker) {
        return picker.findViewById(R.id.theme_grid);
    }

    private static TextView swatch(ViewGroup grid, int i) {
        // The label view inside each cell; its text is the theme name, with a check mark in front
        // for the current theme.
        return grid.getChildAt(i).findViewById(R.id.mcpv_block);
    }

    @Test
    public void menuButtonShowsVisibleItemsAndPickRunsThem() {
        MainActivity a = start();
        List<Integer> closed = menu(a);
        assertTrue(closed.containsAll(List.of(R.id.item_sound_setting, R.id.item_choose_theme,
                R.id.item_history, R.id.menuFreePoster)));
        // clearHistory stays hidden until history is shown.
        assertFalse(closed.contains(R.id.clearHistory));
        pick(a, R.id.item_history);
        assertTrue(a.historyManager.historyShown);
        // With history open, the menu is reduced to clearHistory alone.
        assertEquals(List.of(R.id.clearHistory), menu(a));

        // Back closes history, so the full menu returns for the poster item.
        a.onBackPressed();
        pick(a, R.id.menuFreePoster);
        assertEquals(PosterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsFilledAppliedAndSavedOnClose() {
        MainActivity a = start();
        Dialog d = pick(a, R.id.item_sound_setting);
        CheckBox beep = d.findViewById(R.id.pref_beep);
        SeekBar corner = d.findViewById(R.id.progress);
        assertFalse(beep.isChecked());
        assertTrue(((CheckBox) d.findViewById(R.id.pref_animation)).isChecked());
        // The defaults are beep off, animation on, and corner radius at the seek bar's maximum.
        assertEquals(corner.getMax(), corner.getProgress());

        beep.performClick();
        corner.setProgress(corner.getMax() / 4);
        // setProgress alone is not reported as a user change, so the listener is called by hand
        // with fromUser true, as a drag would report it.
        shadowOf(corner).getOnSeekBarChangeListener().onProgressChanged(corner, corner.getProgress(), true);
        ButtonNum key = a.findViewById(R.id.btn_1);
        // A quarter of the maximum (for example 25 of 100) reaches the key drawable's theme as
        // scale 0.25 at once, before the dialog is closed.
        assertEquals(0.25f, key.drawable.settings.getTheme().scale, 0.001f);

        ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Settings are written on closing; idling first lets anything the close posted run before
        // a fresh AppSettings reads the values.
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings read = new AppSettings(a);
        assertTrue(read.beepEnabled);
        assertEquals(0.25f, read.cornerRadius, 0.001f);
    }

    @Test
    public void darkModeRecreatesDarkAndListsDarkThemes() {
        // The controller is kept because switching dark mode recreates the activity, and c.get()
        // then returns the new instance.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        pick(a, R.id.item_sound_setting).findViewById(R.id.pref_dark_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity dark = c.get();
        assertNotSame(a, dark);
        // The recreated activity must carry a specific theme resource id, and the setting must be
        // saved.
        assertEquals(0x7f120009, (int) shadowOf(dark).callGetThemeResId());
        assertTrue(new AppSettings(dark).darkMode);

        // Opened from the dark activity, the picker lists dark variants and no light ones.
        ViewGroup grid = grid(pick(dark, R.id.item_choose_theme));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) labels.add(swatch(grid, i).getText().toString());
        assertTrue(labels.contains("blue dark"));
        assertFalse(labels.contains("blue light"));
    }

    @Test
    public void themePickMarksCurrentRethemesKeysAndIsKept() {
        MainActivity a = start();
        Dialog d = pick(a, R.id.item_choose_theme);
        ViewGroup grid = grid(d);
        // In light mode there are four cells: 0 is the current theme with its check mark, 1 is
        // green and 3 is gold.
        assertEquals(4, grid.getChildCount());
        assertEquals("\u2713 basic 2", swatch(grid, 0).getText().toString());

        ButtonNum key = a.findViewById(R.id.btn_1);
        int before = key.normalColor;
        // One tap rethemes the keys immediately, closes the picker and stores the theme name.
        swatch(grid, 1).performClick(); // green
        assertNotEquals(before, key.normalColor);
        assertFalse(d.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("green", new AppSettings(a).themeName);
    }

    @Test
    public void lockedThemeOpensPosterUnlessPurchased() {
        MainActivity a = start();
        // Gold, the fourth cell, is locked until a purchase is made.
        TextView gold = swatch(grid(pick(a, R.id.item_choose_theme)), 3);
        assertEquals("gold", gold.getText().toString());
        assertEquals("dimmed: locked", 0.5f, gold.getAlpha(), 0f);
        gold.performClick();
        assertEquals(PosterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Tapping a locked theme starts the poster activity and leaves the theme as it was.
        assertEquals("basic 2", a.appTheme.themeName);

        // Purchase state 1 counts as bought: the reopened picker shows gold at full alpha, and a
        // tap applies it without starting any activity.
        a.billing.setPurchaseState(1);
        gold = swatch(grid(pick(a, R.id.item_choose_theme)), 3);
        assertEquals(1f, gold.getAlpha(), 0f);
        gold.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("gold", a.appTheme.themeName);
    }
}

/*
 * Checks that the launcher intent resolves to MainActivity and that the activity picks its layout
 * by window height. Each test sets Robolectric size qualifiers. launch then builds the activity
 * from the package's launch intent and checks the views both layouts share. The compact layout has
 * only displayScroll, a horizontal scroller, and the expanded one has only expressionScroll, a
 * vertical one.
 */
package com.simple.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui.ButtonLayout;

/** The launcher starts MainActivity with the layout that fits the window's height. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    @Config(qualifiers = "h400dp")
    public void shortWindowGetsCompactLayout() {
        // A 400dp-tall window gets the compact layout.
        MainActivity activity = launch();
        assertTrue(activity.getCompactLayout());
        assertTrue(activity.findViewById(R.id.displayScroll) instanceof HorizontalScrollView);
        assertNull(activity.findViewById(R.id.expressionScroll));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void tallWindowGetsExpandedLayout() {
        // An 891dp-tall window gets the expanded layout.
        MainActivity activity = launch();
        assertTrue(!activity.getCompactLayout());
        assertTrue(activity.findViewById(R.id.expressionScroll) instanceof ScrollView);
        assertNull(activity.findViewById(R.id.displayScroll));
    }

    /** Starts the launcher activity as the README's start command does; checks the shared views. */
    private static MainActivity launch() {
        // The package manager resolves the launch intent from the manifest's launcher activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        for (int i = 0; i < ButtonLayout.count; i++) {
            // Each key is assigned as ButtonNum, so a key of another type fails here, and its text
            // must equal its ButtonLayout label.
            ButtonNum key = activity.findViewById(ButtonLayout.viewIds[i]);
            assertEquals(ButtonLayout.labels[i], key.getText().toString());
        }
        assertTrue(activity.findViewById(R.id.expressionDisplay) instanceof TextView);
        assertTrue(activity.findViewById(R.id.history) instanceof TextView);
        assertTrue(activity.findViewById(R.id.backspace) instanceof ImageButton);
        return activity;
    }
}

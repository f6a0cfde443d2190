/*
 * Boots whatever activity the manifest names as its launcher, taking the resource qualifiers, key
 * string and output path from system properties. Qualifiers are set before anything is built so
 * that resources load for them. Each key character is then matched against ButtonLayout's labels,
 * every matching view is clicked, and the main looper is idled between characters. Finally the
 * decor view is drawn into a bitmap of its own size and written out as a PNG.
 */
package com.simple.calculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ui.ButtonLayout;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does: the manifest's application, then its launcher
 * activity. Not part of the test suite; run it with
 * {@code mvn -q test -Dtest=StartApp [-Dqualifiers=h800dp] [-Dkeys=12+3=] [-Dpng=target/window.png]}.
 * It taps the keys whose labels are given, prints the display and result lines and saves the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity;
        // buildActivity receives the launcher intent, so getIntent() matches a real launch.
        Class<? extends Activity> type =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        for (char key : System.getProperty("keys", "").toCharArray()) {
            // A key character is compared with every label, so a label longer than one character
            // can never be tapped, and if two buttons share a label both are clicked.
            for (int i = 0; i < ButtonLayout.count; i++) {
                if (ButtonLayout.labels[i].equals(String.valueOf(key))) {
                    activity.findViewById(ButtonLayout.viewIds[i]).performClick();
                }
            }
            // Idling after each key lets work posted by the click finish before the next tap.
            shadowOf(activity.getMainLooper()).idle();
        }
        System.out.println("display: " + ((TextView) activity.findViewById(R.id.expressionDisplay)).getText());
        System.out.println("result: " + ((TextView) activity.findViewById(R.id.history)).getText());

        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height;
        // native graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/window.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath());
    }
}

/*
 * Builds and shows the theme picker dialog. run() reads theme_dark.txt or theme_light.txt from
 * assets depending on the dark-mode setting and keeps the rows whose name suffix suits that mode.
 * It marks rows locked from column 79 unless purchaseState is 1 and stores the items in the static
 * ListHolder.colorItems. It then inflates the picker layout and fills a ColorPickerState with a
 * 5-column grid, an adapter and margins. The item whose label equals the current theme name is
 * marked selected. Finally it shows an AlertDialog whose reference is kept on both the state and
 * the adapter.
 */
package app.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.CancelHandler;
import app.colorpicker.ClickListener;
import app.colorpicker.ColorData;
import app.colorpicker.ColorAdapter;
import app.colorpicker.ColorPickerHost;
import app.colorpicker.ColorPickerState;
import app.colorpicker.ShowListener;

import com.simple.calculator.AppPlayBilling;
import com.simple.calculator.MainActivity;
import com.simple.calculator.R;

import app.palette.ListHolder;
import util.DimensUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ThemePickerTask extends CheckedRunnable {

    public final MainActivity activity;

    public ThemePickerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        super.run();
        ListHolder listHolder = new ListHolder(14);

        AppSettings settings = activity.appTheme;
        boolean isDarkMode = settings.darkMode;
        String selectedThemeName = settings.themeName;
        FeedbackHolder feedbackHolder = new FeedbackHolder(this);
        NoOpRunnable callbacks = new NoOpRunnable();

        // Only columns 0 (label), 1 (color), 2 and 79 are read. A row shorter than 80 fields
        // throws, which ends the whole read but keeps the items gathered so far.
        String assetFileName = isDarkMode ? "theme_dark.txt" : "theme_light.txt";
        ArrayList<ColorData> colorItems = new ArrayList<>();

        try {
            InputStream inputStream = activity.getAssets().open(assetFileName);
            InputStreamReader streamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(streamReader);

            String line = reader.readLine();
            // Reading stops at the end of the file or at the first empty line.
            while (line != null && line.length() > 0) {
                String[] parts = line.split(",");
                // A line made only of commas splits into an empty array and ends the reading.
                if (parts.length == 0) break;

                boolean isLocked = parts[79].equals("1");
                // When purchaseState is 1, every item is unlocked regardless of column 79.
                if (((AppPlayBilling) activity.getApplication()).purchaseState == 1) {
                    isLocked = false;
                }

                // A name ending in " light" is shown only in light mode, and one ending in " dark"
                // only in dark mode.
                boolean isLight = parts[0].endsWith(" light");
                boolean isDark = false;
                if (!isLight) {
                    isDark = parts[0].endsWith(" dark");
                }

                // themes without a " light"/" dark" suffix fit both modes
                boolean isDefault = !isLight && !isDark;
                // Example: in dark mode "Ocean dark" and "Ocean" are kept and "Ocean light" is
                // dropped.
                boolean isAvailableMode = (isDarkMode && (isDefault || isDark)) || (!isDarkMode && (isDefault || isLight));

                if (isAvailableMode) {
                    String label = parts[0];
                    int color = UiUtils.parseUnsignedHex(parts[1]);
                    // Column 2 goes to item.position and is parsed as hex, like the color.
                    int lockState = UiUtils.parseUnsignedHex(parts[2]);

                    ColorData item = new ColorData();
                    item.colorValue = color;
                    item.position = lockState;
                    item.selected = false;
                    item.locked = isLocked;
                    item.label = label;

                    colorItems.add(item);
                }

                line = reader.readLine();
            }

            inputStream.close();
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is published through a static field, so it replaces whatever list an earlier
        // run stored there.
        ListHolder.colorItems = colorItems;
        listHolder.index = 0;
        ColorPickerState dialog = new ColorPickerState();
        Context context = activity;

        View view = LayoutInflater.from(context).inflate(R.layout.theme_picker, null, false);
        dialog.rootView = view;
        dialog.recyclerView = view.findViewById(R.id.theme_grid);

        // The context is held weakly; if it is gone by the checks below, the method returns
        // without showing anything.
        dialog.contextRef = new WeakReference<>(context);
        // These values are later converted with DimensUtils.toPixels before reaching the adapter.
        dialog.itemWidth = 5;
        dialog.marginTop = 5;
        dialog.marginBottom = 5;
        dialog.marginRight = 5;
        dialog.marginLeft = 5;

        ColorPickerHost host = new ColorPickerHost(listHolder, feedbackHolder);
        dialog.dirty = true;
        dialog.host = host;
        Reference existingRef = dialog.dialogRef;
        if (existingRef != null) {
            Dialog oldDialog = (Dialog) existingRef.get();
            if (oldDialog != null && oldDialog.isShowing()) {
                oldDialog.dismiss();
            }
        }

        dialog.colorItems = ListHolder.colorItems;
        // Selection is by exact label match with the saved theme name; if no label matches,
        // nothing is selected.
        for (int i = 0; i < dialog.colorItems.size(); i++) {
            ColorData item = (ColorData) dialog.colorItems.get(i);
            item.selected = item.label.equals(selectedThemeName);
        }

        String title = context.getString(R.string.picker_title);
        String negativeText = context.getString(R.string.picker_cancel);

        Reference contextRef = dialog.contextRef;
        if (contextRef == null) return;

        Activity ctx = (Activity) contextRef.get();
        if (ctx == null) return;

        // The grid's column count is taken from marginLeft, which is 5.
        int spanCount = dialog.marginLeft;
        GridLayoutManager layoutManager = new GridLayoutManager(ctx, spanCount);
        RecyclerView recyclerView = dialog.recyclerView;
        recyclerView.setLayoutManager(layoutManager);

        ColorAdapter adapter;
        // dirty was set to true above, so this branch, which also passes the host to the adapter,
        // is the one taken.
        if (dialog.dirty) {
            ArrayList items = dialog.colorItems;
            ColorPickerHost hostRef = dialog.host;
            adapter = new ColorAdapter();
            adapter.itemWidth = -1;
            adapter.itemHeight = -1;
            adapter.marginRight = 0;
            adapter.marginTop = 0;
            adapter.marginBottom = 0;
            adapter.marginLeft = 0;
            adapter.selected = -1;
            adapter.textColor = -1;
            adapter.colorItems = items;
            adapter.dialogRef = null;
            adapter.host = hostRef;
        } else {
            ArrayList items = dialog.colorItems;
            adapter = new ColorAdapter();
            adapter.itemWidth = -1;
            adapter.itemHeight = -1;
            adapter.marginRight = 0;
            adapter.marginTop = 0;
            adapter.marginBottom = 0;
            adapter.marginLeft = 0;
            adapter.selected = -1;
            adapter.textColor = -1;
            adapter.colorItems = items;
        }
        dialog.adapter = adapter;
        recyclerView.setAdapter(dialog.adapter);

        int bottom = dialog.marginBottom;
        int top = dialog.marginTop;
        int right = dialog.marginRight;
        int width = dialog.itemWidth;

        // All four values are 5 here, so the margins are always converted and set.
        if (width != 0 || right != 0 || top != 0 || bottom != 0) {
            ColorAdapter adp = dialog.adapter;

            int r = DimensUtils.toPixels(right, ctx);
            int b = DimensUtils.toPixels(bottom, ctx);
            int t = DimensUtils.toPixels(top, ctx);
            int w = DimensUtils.toPixels(width, ctx);

            adp.marginRight = r;
            adp.marginTop = t;
            adp.marginBottom = b;
            adp.marginLeft = w;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title)
                .setNegativeButton(negativeText, new ClickListener(0))
                .setView(dialog.rootView)
                .setOnCancelListener(new CancelHandler(dialog, 0));

        // show() creates and displays the dialog. Its reference is stored weakly, so the state and
        // adapter do not keep a dismissed dialog alive.
        Dialog resultDialog = builder.show();

        WeakReference<Dialog> dialogRef = new WeakReference<>(resultDialog);
        dialog.dialogRef = dialogRef;
        dialog.adapter.dialogRef = dialogRef;

        resultDialog.setOnShowListener(new ShowListener(callbacks));
    }
}

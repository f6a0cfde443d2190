/*
 * Static helpers for views and dialogs. They build a DynamicLayout that copies another layout's
 * paint and metrics, and parse hexadecimal strings as unsigned 32-bit values. They also choose the
 * light or dark activity style and show a message dialog with a single OK button.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.simple.calculator.R;

public abstract class UiUtils {

    public static final float[] buffer = new float[3];

    public static DynamicLayout createDynamicLayout(
            Layout l,
            CharSequence text,
            boolean includepad)
    {
        // The paint is copied so that the new layout does not share the source layout's paint
        // object.
        TextPaint textPaint = new TextPaint(l.getPaint());

        int width = l.getWidth();
        Layout.Alignment align = l.getAlignment();
        float spacingmult = l.getSpacingMultiplier();
        float spacingadd = l.getSpacingAdd();

        // DynamicLayout.Builder exists from API 28 on, and older versions use the constructor.
        // Both paths pass the same width, alignment, spacing and padding.
        if (Build.VERSION.SDK_INT >= 28) {
            DynamicLayout.Builder builder = DynamicLayout.Builder.obtain(text.toString(), textPaint, width)
                    .setAlignment(align)
                    .setLineSpacing(spacingadd, spacingmult);
            builder.setIncludePad(includepad);
            return builder.build();
        } else {
            return new DynamicLayout(text.toString(), textPaint, width, align, spacingmult, spacingadd, includepad);
        }
    }

    public static int parseUnsignedHex(String string) {
        if (string == null) {
            throw new NumberFormatException("null");
        }
        int len = string.length();

        if (len > 0) {
            char firstChar = string.charAt(0);
            // A leading minus is rejected, but a leading plus sign is passed on to the parsers,
            // which accept it.
            if (firstChar == '-') {
                throw
                        new NumberFormatException("Illegal leading minus sign on unsigned string " + string + ".");
            } else {
                // Up to five characters always fit in a signed int, so Integer.parseInt is enough.
                // Longer strings are parsed as long so values up to ffffffff are accepted; for
                // example, "ffffffff" gives 4294967295, passes the check and is returned as -1.
                if (len > 5) {
                    long ell = Long.parseLong(string, 16);
                    // Any set bit above the low 32 means the value is out of range; for example,
                    // "100000000" is 2^32 and throws.
                    if ((ell & 0xffff_ffff_0000_0000L) == 0) {
                        return (int) ell;
                    } else {
                        throw
                                new NumberFormatException("String value " + string
                                        + " exceeds range of unsigned int.");
                    }
                } else {
                    return Integer.parseInt(string, 16);
                }
            }
        } else {
            // An empty string throws instead of returning 0.
            throw new NumberFormatException("Error parse " + string + " 16");
        }
    }

    public static void applyDarkTheme(Activity a, boolean isNightTheme) {
        System.out.println("======= check dark mode " + isNightTheme);
        // setTheme only affects views created after it, so it must be called before the activity
        // inflates its layout.
        a.setTheme(isNightTheme ? R.style.AppTheme_Dark : R.style.AppTheme_Light);
    }

    public static AlertDialog showConfirmDialog(Context ctx, DialogInterface.OnClickListener lis) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // The builder's AlertParams fields are set directly, and the texts are read from the
        // dialog context's resources.
        AlertController.AlertParams config = builder.P;
        config.mMessage = config.mContext.getText(R.string.purchase_thanks);
        config.mPositiveButtonText = config.mContext.getText(R.string.confirm_ok);
        config.mPositiveButtonListener = lis;
        AlertDialog dialog = builder.create();
        // The dialog is shown before it is returned, so callers get a visible dialog they can
        // dismiss.
        dialog.show();
        return dialog;
    }
}

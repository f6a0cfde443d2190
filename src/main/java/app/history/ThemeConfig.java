/*
 * Holds one theme's per-key colors plus shared sizes and drawables. loadFromAssets finds the
 * theme's row in a comma-separated asset file, fills four color arrays indexed by ButtonIds
 * (normal, dark, pressed, accent) and builds the object. setBlendedColor fills the dark and
 * pressed entries; when the row leaves such a field as "0", it derives the color from the key's
 * normal column. The constructor then reads dimension resources and loads two drawables.
 */
package app.history;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.simple.calculator.R;

import content.DrawableLoader;
import graphics.ColorMath;
import util.DimensUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ThemeConfig {
    public final Drawable background;
    public final Drawable selector;
    /**
     * Each color array has ButtonIds.SIZE slots; slots for ids that loadFromAssets does not list
     * stay 0.
     */
    public final int[] colorsPressed;
    public final int[] colorsNormal;
    public final int[] colorsAccent;
    public final int[] colorsDark;
    public final int historyBackgroundColor;
    public final float scale;
    public final int textColor;
    public final int secondaryTextColor;
    public final int wallpaperTint;

    /**
     * Pixel sizes read from dimension resources in the constructor.
     */
    public final int secondaryTextSize;
    public final int compactTextSize;
    public final int textSize;
    public final int paddingSmall;

    public ThemeConfig(Context context, float scaleVal, int[] normalColors, int[] darkColors, int[] pressedColors, int[] accentColors, int textColor,
                        int secondaryTextColor, int wallpaperTint, int historyBackgroundColor) {
        this.colorsNormal = normalColors;
        this.colorsDark = darkColors;
        this.colorsPressed = pressedColors;
        this.colorsAccent = accentColors;
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
        this.wallpaperTint = wallpaperTint;
        this.scale = scaleVal;

        // getDimensionPixelSize rounds each dimension to whole pixels.
        this.paddingSmall  = context.getResources().getDimensionPixelSize(R.dimen.key_gap);
        this.secondaryTextSize  = context.getResources().getDimensionPixelSize(R.dimen.secondary_text_size);
        this.textSize  = context.getResources().getDimensionPixelSize(R.dimen.text_size);
        this.compactTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size);

        this.historyBackgroundColor = historyBackgroundColor;

        // mutate() gives these drawables their own state, so later changes to them do not reach
        // other drawables loaded from the same resource.
        this.background = DrawableLoader.load(context,R.drawable.key_corner).mutate();
        this.selector = DrawableLoader.load(context,R.drawable.ic_backspace).mutate();

    }

    /**
     * Returns the first theme whose row starts with headerKey followed by a comma. It returns
     * null, after printing the exception, if no row matches, the file can't be opened, a row is
     * too short or anything else throws. Reading stops at the end of the file or at the first
     * empty line, so rows after a blank line are never seen.
     */
    public static ThemeConfig loadFromAssets(Context context, float scale, String fileName, String headerKey, int textColor, int secondaryTextColor, int wallpaperTint, int historyBackgroundColor) {
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

            String line = reader.readLine();
            while (line != null && line.length() > 0) {
                // The trailing comma makes this an exact match on the first field: key "Blue"
                // matches "Blue,..." but not "Blue light,...".
                if (line.startsWith(headerKey + ",")) {
                    // Column layout per key group: normal colors at 3-5, 15-19 and 35-45; dark at
                    // 6-8, 20-24 and 46-56; pressed at 9-11, 25-29 and 57-67; accent at 12-14,
                    // 30-34 and 68-78. A matching row therefore needs at least 79 fields.
                    String[] parts = line.split(",");
                    int[] normalColors = new int[ButtonIds.SIZE];
                    normalColors[ButtonIds.CLEAR] = UiUtils.parseUnsignedHex(parts[3]);
                    normalColors[ButtonIds.DELETE] = UiUtils.parseUnsignedHex(parts[4]);
                    normalColors[ButtonIds.PERCENT] = UiUtils.parseUnsignedHex(parts[5]);
                    normalColors[ButtonIds.DIVIDE] = UiUtils.parseUnsignedHex(parts[15]);
                    normalColors[ButtonIds.MULTIPLY] = UiUtils.parseUnsignedHex(parts[16]);
                    normalColors[ButtonIds.MINUS] = UiUtils.parseUnsignedHex(parts[17]);
                    normalColors[ButtonIds.PLUS] = UiUtils.parseUnsignedHex(parts[18]);
                    normalColors[ButtonIds.EQUALS] = UiUtils.parseUnsignedHex(parts[19]);
                    normalColors[ButtonIds.DIGIT_0] = UiUtils.parseUnsignedHex(parts[35]);
                    normalColors[ButtonIds.DIGIT_1] = UiUtils.parseUnsignedHex(parts[36]);
                    normalColors[ButtonIds.DIGIT_2] = UiUtils.parseUnsignedHex(parts[37]);
                    normalColors[ButtonIds.DIGIT_3] = UiUtils.parseUnsignedHex(parts[38]);
                    normalColors[ButtonIds.DIGIT_4] = UiUtils.parseUnsignedHex(parts[39]);
                    normalColors[ButtonIds.DIGIT_5] = UiUtils.parseUnsignedHex(parts[40]);
                    normalColors[ButtonIds.DIGIT_6] = UiUtils.parseUnsignedHex(parts[41]);
                    normalColors[ButtonIds.DIGIT_7] = UiUtils.parseUnsignedHex(parts[42]);
                    normalColors[ButtonIds.DIGIT_8] = UiUtils.parseUnsignedHex(parts[43]);
                    normalColors[ButtonIds.DIGIT_9] = UiUtils.parseUnsignedHex(parts[44]);
                    normalColors[ButtonIds.DECIMAL] = UiUtils.parseUnsignedHex(parts[45]);


                    // Dark entries use a factor of 0.25 and pressed entries 0.35; each falls back
                    // to the matching normal column.
                    int[] darkColors = new int[ButtonIds.SIZE];
                    setBlendedColor(darkColors, ButtonIds.CLEAR, parts, 6, 3, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DELETE, parts, 7, 4, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.PERCENT, parts, 8, 5, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIVIDE, parts, 20, 15, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.MULTIPLY, parts, 21, 16, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.MINUS, parts, 22, 17, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.PLUS, parts, 23, 18, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.EQUALS, parts, 24, 19, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_0, parts, 46, 35, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_1, parts, 47, 36, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_2, parts, 48, 37, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_3, parts, 49, 38, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_4, parts, 50, 39, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_5, parts, 51, 40, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_6, parts, 52, 41, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_7, parts, 53, 42, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_8, parts, 54, 43, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DIGIT_9, parts, 55, 44, 0.25f);
                    setBlendedColor(darkColors, ButtonIds.DECIMAL, parts, 56, 45, 0.25f);

                    int[] pressedColors = new int[ButtonIds.SIZE];
                    setBlendedColor(pressedColors, ButtonIds.CLEAR, parts, 9, 3, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DELETE, parts, 10, 4, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.PERCENT, parts, 11, 5, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIVIDE, parts, 25, 15, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.MULTIPLY, parts, 26, 16, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.MINUS, parts, 27, 17, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.PLUS, parts, 28, 18, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.EQUALS, parts, 29, 19, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_0, parts, 57, 35, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_1, parts, 58, 36, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_2, parts, 59, 37, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_3, parts, 60, 38, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_4, parts, 61, 39, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_5, parts, 62, 40, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_6, parts, 63, 41, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_7, parts, 64, 42, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_8, parts, 65, 43, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DIGIT_9, parts, 66, 44, 0.35f);
                    setBlendedColor(pressedColors, ButtonIds.DECIMAL, parts, 67, 45, 0.35f);

                    // Accent colors are read directly, with no derivation.
                    int[] accentColors = new int[ButtonIds.SIZE];
                    accentColors[ButtonIds.CLEAR] = UiUtils.parseUnsignedHex(parts[12]);
                    accentColors[ButtonIds.DELETE] = UiUtils.parseUnsignedHex(parts[13]);
                    accentColors[ButtonIds.PERCENT] = UiUtils.parseUnsignedHex(parts[14]);
                    accentColors[ButtonIds.DIVIDE] = UiUtils.parseUnsignedHex(parts[30]);
                    accentColors[ButtonIds.MULTIPLY] = UiUtils.parseUnsignedHex(parts[31]);
                    accentColors[ButtonIds.MINUS] = UiUtils.parseUnsignedHex(parts[32]);
                    accentColors[ButtonIds.PLUS] = UiUtils.parseUnsignedHex(parts[33]);
                    accentColors[ButtonIds.EQUALS] = UiUtils.parseUnsignedHex(parts[34]);
                    accentColors[ButtonIds.DIGIT_0] = UiUtils.parseUnsignedHex(parts[68]);
                    accentColors[ButtonIds.DIGIT_1] = UiUtils.parseUnsignedHex(parts[69]);
                    accentColors[ButtonIds.DIGIT_2] = UiUtils.parseUnsignedHex(parts[70]);
                    accentColors[ButtonIds.DIGIT_3] = UiUtils.parseUnsignedHex(parts[71]);
                    accentColors[ButtonIds.DIGIT_4] = UiUtils.parseUnsignedHex(parts[72]);
                    accentColors[ButtonIds.DIGIT_5] = UiUtils.parseUnsignedHex(parts[73]);
                    accentColors[ButtonIds.DIGIT_6] = UiUtils.parseUnsignedHex(parts[74]);
                    accentColors[ButtonIds.DIGIT_7] = UiUtils.parseUnsignedHex(parts[75]);
                    accentColors[ButtonIds.DIGIT_8] = UiUtils.parseUnsignedHex(parts[76]);
                    accentColors[ButtonIds.DIGIT_9] = UiUtils.parseUnsignedHex(parts[77]);
                    accentColors[ButtonIds.DECIMAL] = UiUtils.parseUnsignedHex(parts[78]);

                    // try-with-resources closes the reader and stream on this return as well.
                    return new ThemeConfig(context, scale, normalColors, darkColors, pressedColors, accentColors,
                            textColor, secondaryTextColor, wallpaperTint, historyBackgroundColor);
                }
                line = reader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes colors[index] from datas[checkIdx]. When that field is exactly "0", the color is
     * derived from datas[baseColorIdx] instead: light bases are lightened and dark bases darkened
     * by relativeFactor. Derived colors are always opaque. Scratch values go into the shared
     * UiUtils.buffer, which each call overwrites.
     */
    public static void setBlendedColor(int[] colors, int index, String[] datas,
                                         int checkIdx, int baseColorIdx, float relativeFactor) {


        // a single "0" means the color is derived from the base color
        if (datas[checkIdx].length() == 1 && datas[checkIdx].charAt(0) == '0') {

            // The base is the key's normal color column, parsed the same way as explicit colors.
            int baseColor = UiUtils.parseUnsignedHex(datas[baseColorIdx]);

            boolean isWhiteBg = DimensUtils.isLight(baseColor);

            if(isWhiteBg) {
                // lighten: convert to HSL, raise lightness, convert back
                float fraction = relativeFactor;

                int r = Color.red(baseColor);
                int g = Color.green(baseColor);
                int b = Color.blue(baseColor);

                // Hue, saturation and lightness go into indices 0, 1 and 2 of the shared buffer.
                float[] hsl = UiUtils.buffer;

                float r1   = (float) r / 255f;
                float g1 = (float) g / 255f;
                float b1    = (float) b / 255f;

                float max   = Math.max(r1, Math.max(g1, b1));
                float min   = Math.min(r1, Math.min(g1, b1));
                float delta = max - min;

                // Standard RGB-to-HSL. Lightness is the mean of the largest and smallest channel.
                // For a gray (max == min), hue and saturation stay 0.
                float lightness = (max + min) / 2f;
                float hue     = 0;
                float sat = 0;

                if (max != min) {
                    if (max == r1) {
                        // The % 6 can leave a negative sector when blue exceeds green in a
                        // red-dominant color; the wrap after scaling adds 360 to bring the angle
                        // back into range.
                        hue = (g1 - b1) / delta % 6f;
                    } else if (max == g1) {
                        hue = 2f + (b1 - r1) / delta;
                    } else {
                        hue = 4f + (r1 - g1) / delta;
                    }

                    // The denominator 1 − |2l − 1| is zero only for pure black or white, and both
                    // are grays that skip this branch.
                    sat = delta / (1f - Math.abs(2f * lightness - 1f));
                }

                // Scaling by 60 turns the sector into degrees; the modulo keeps it below 360.
                hue = (hue * 60f) % 360f;
                if (hue < 0f)   hue += 360f;

                hsl[0] = hue < 0f  ? 0f : Math.min(hue, 360f);
                hsl[1] = sat < 0f  ? 0f : Math.min(sat, 1f);
                hsl[2] = lightness < 0f ? 0f : Math.min(lightness, 1f);

                // Moves lightness the given fraction of the way toward 1. Example: gray
                // 200,200,200 has l ≈ 0.784; with 0.25 it becomes 0.75 × 0.784 + 0.25 ≈ 0.838,
                // which converts back to about 214 per channel.
                hsl[2] = Math.min((1f - fraction) * hsl[2] + fraction, 1f);

                float h            = hsl[0];
                float s      = hsl[1];
                float l       = hsl[2];

                // HSL-to-RGB: c is the chroma, x the second-largest component and m the offset
                // added to every channel.
                float c = (1f - Math.abs(2f * l - 1f)) * s;
                float x  = c * (1f - Math.abs((h / 60f) % 2f - 1f));
                float m  = l - c / 2f;

                int r3 = 0, g3 = 0, b3 = 0;

                // The 60-degree sector decides which channel gets c, x or 0. Case 6 shares case 5,
                // so a hue of exactly 360, which the clamp allows, still gets a color rather than
                // the zeros set above.
                int segment = (int) h / 60;
                switch (segment) {
                    case 0:
                        r3 = Math.round((c + m) * 255f); g3 = Math.round((x + m) * 255f); b3 = Math.round(m * 255f);
                        break;
                    case 1:
                        r3 = Math.round((x + m) * 255f); g3 = Math.round((c + m) * 255f); b3 = Math.round(m * 255f);
                        break;
                    case 2:
                        r3 = Math.round(m * 255f); g3 = Math.round((c + m) * 255f); b3 = Math.round((x + m) * 255f);
                        break;
                    case 3:
                        r3 = Math.round(m * 255f); g3 = Math.round((x + m) * 255f); b3 = Math.round((c + m) * 255f);
                        break;
                    case 4:
                        r3 = Math.round((x + m) * 255f); g3 = Math.round(m * 255f); b3 = Math.round((c + m) * 255f);
                        break;
                    case 5:
                    case 6:
                        r3 = Math.round((c + m) * 255f); g3 = Math.round(m * 255f); b3 = Math.round((x + m) * 255f);
                        break;

                }

                colors[index] = Color.rgb(
                        ColorMath.clamp(r3),
                        ColorMath.clamp(g3),
                        ColorMath.clamp(b3));


            } else {
                // darken: scale down the HSV value
                float[] hsv = UiUtils.buffer;
                // colorToHSV fills the buffer with hue, saturation and value, so the buffer must
                // hold at least three floats; only value is scaled. Example: value 0.4 becomes 0.3
                // with 0.25 and 0.26 with 0.35.
                Color.colorToHSV(baseColor, hsv);
                hsv[2] *= (1F - relativeFactor);
                colors[index] = Color.HSVToColor(hsv);
            }
        } else {
            // Any field other than a lone "0" is an explicit color, used as given.
            colors[index] = UiUtils.parseUnsignedHex(datas[checkIdx]);
        }
    }
}

/*
 * Describes one colour entry in the picker with its value, list position, selection and lock
 * flags, and a label.
 */
package app.colorpicker;

public final class ColorData {

    public int colorValue;
    public int position;
    public boolean selected;
    public boolean locked;
    public String label;

    @Override
    public final boolean equals(final  Object obj) {
        // Two entries are equal when their colorValue matches, whatever their labels or flags.
        return obj instanceof ColorData && ((ColorData) obj).colorValue == this.colorValue;
    }
}

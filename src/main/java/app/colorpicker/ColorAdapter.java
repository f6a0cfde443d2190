/*
 * Binds each ColorData in colorItems to an inflated color_item view, showing its colour and label,
 * a tick when selected and half opacity when locked. Each holder is created with a reference to
 * this adapter, and binding writes the selected row's position into selected.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.simple.calculator.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import petrov.kristiyan.colorpicker.ColorItem;

/**
 * The theme grid's adapter: one swatch per ColorData. An item width or height of -1 keeps the
 * layout's own size; selected is the marked position, -1 for none.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {

    public int itemWidth, itemHeight, marginLeft, marginTop, marginRight, marginBottom;
    public int selected, textColor;
    /**
     * Raw list of ColorData that getItemCount and binding index directly, so it must be set before
     * the adapter is attached.
     */
    public ArrayList colorItems;
    public WeakReference dialogRef;
    public ColorPickerHost host;

    @Override
    public int getItemCount() {
        return colorItems.size();
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        ColorData data = (ColorData) colorItems.get(position);
        ColorItem item = holder.colorItem;
        item.setColor(data.colorValue);
        // The selected theme is marked with a tick and remembered, so a click can unmark it;
        // locked themes are dimmed.
        item.setText(data.selected ? "\u2713 " + data.label : data.label);
        item.setAlpha(data.locked ? 0.5f : 1f);
        // The click handler reads the position back from the tag.
        item.setTag(position);
        if (data.selected) {
            // Binding never resets selected, so it keeps the last selected row bound, even after
            // that row is rebound unselected.
            selected = position;
        }
    }
}

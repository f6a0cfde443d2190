/*
 * Binds one colour swatch cell in the picker's RecyclerView and handles clicks on it. The
 * constructor applies the adapter's text colour, margins and optional fixed sizes to the block
 * view. A click moves the adapter's single selected index and refreshes the old and new rows. When
 * a host and a dialog reference exist, it then either opens PosterActivity or applies and saves
 * the chosen theme, and finally dismisses the dialog if it is showing.
 */
package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.simple.calculator.PosterActivity;
import com.simple.calculator.R;

import java.lang.ref.Reference;

import petrov.kristiyan.colorpicker.ColorItem;

import app.history.FeedbackHolder;
import app.history.ThemePickerTask;
import app.list.ItemHolder;
import app.list.ItemLayoutParams;
import app.palette.ListHolder;

public final class ColorViewHolder extends ItemHolder implements  View.OnClickListener{

    public final ColorItem colorItem;
    public final ColorAdapter adapter;

    public ColorViewHolder(ColorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ColorItem block = itemView.findViewById(R.id.mcpv_block);
        this.colorItem = block;
        this.colorItem.setTextColor(this.adapter.textColor);
        this.colorItem.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.colorItem.getLayoutParams();
        layoutParams.setMargins(this.adapter.marginLeft, this.adapter.marginTop,
                this.adapter.marginRight, this.adapter.marginBottom);
        // A value of -1 keeps the size the layout already gives; any other value overrides it.
        if (this.adapter.itemWidth != -1) {
            layoutParams.width = this.adapter.itemWidth;
        }
        if (this.adapter.itemHeight != -1) {
            layoutParams.height = this.adapter.itemHeight;
        }
        View chunkView = itemView.findViewById(R.id.mcpv_chunk);
        LinearLayout chunk = (LinearLayout) chunkView;
        ItemLayoutParams chunkParams = (ItemLayoutParams) chunk.getLayoutParams();
        // The chunk's margins are zeroed so that spacing comes only from the block's margins.
        chunkParams.setMargins(0, 0, 0, 0);
    }

    @Override
    public final void onClick(View view)
    {
        int position = this.adapter.selected;
        // The previous selection is cleared and its row refreshed, unless there was none (-1) or
        // this same row was clicked again.
        if (position != -1 && position != this.getItemPosition()) {
            ((ColorData) this.adapter.colorItems.get(this.adapter.selected)).selected = false;
            this.adapter.callback.notifyChanged(this.adapter.selected);
        }

        position = this.getItemPosition();
        // selected must be updated before the following lines use it as an index.
        this.adapter.selected = position;
        position = ((Integer) view.getTag()).intValue();
        this.adapter.getClass();
        ((ColorData) this.adapter.colorItems.get(this.adapter.selected)).selected = true;
        this.adapter.callback.notifyChanged(this.adapter.selected);
        ColorPickerHost host = this.adapter.host;
        if (host != null && this.adapter.dialogRef != null) {
            int selectedIndex = this.adapter.selected;
            String label = ((ColorData) this.adapter.colorItems.get(selectedIndex)).label;
            int index = host.listHolder.index;
            FeedbackHolder holder = host.feedbackHolder;
            holder.getClass();
            ThemePickerTask task = (ThemePickerTask) holder.target;
            // A purchaseState of 1 bypasses the lock. The lock flag is read from
            // ListHolder.colorItems at the same index, so that list must line up with the
            // adapter's list.
            int purchaseState = task.activity.billing.purchaseState;
            // a locked colour opens PosterActivity instead of being applied
            if (purchaseState != 1 && ((ColorData) ListHolder.colorItems.get(selectedIndex)).locked) {
                Context context = task.activity;
                Intent intent = new Intent(context, PosterActivity.class);
                context.startActivity(intent);
            } else {
                task.activity.applyTheme(label);
                // After the theme named by the label is applied, it is saved through appTheme.
                task.activity.appTheme.saveSettings();
            }

            Reference dialogRef = this.adapter.dialogRef;
            if (dialogRef != null) {
                // The dialog may already have been collected or closed; in either case it is not
                // dismissed again.
                Dialog dialog = (Dialog) dialogRef.get();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }
}

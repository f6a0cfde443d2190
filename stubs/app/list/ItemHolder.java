// Stand-in for RecyclerView.ViewHolder (the app names it app.list.ItemHolder): one item view and
// the adapter position it shows.
package app.list;

import android.view.View;

public class ItemHolder {
    public final View itemView;
    public int position = -1;

    public ItemHolder(View itemView) {
        // Has no null check, unlike RecyclerView, which throws.
        this.itemView = itemView;
    }

    public int getItemPosition() {
        return position;
    }
}

// Stand-in for RecyclerView.LayoutParams (the app names it app.list.ItemLayoutParams): the layout
// params the RecyclerView stand-in gives its item views.
package app.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public ItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

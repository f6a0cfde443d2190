// Stand-in for AndroidX GridLayoutManager: only the column count the RecyclerView stand-in reads.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}

// Stand-in for AndroidX RecyclerView: a ViewGroup that creates a view for every adapter position
// and lays them out in rows of the layout manager's span count, each column an equal share of the
// width. No recycling and no scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.list.ItemHolder;
import app.list.ItemLayoutParams;

public class RecyclerView extends ViewGroup {
    public GridLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter<?> adapter) {
        removeAllViews();
        adapter.attach(this);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Throws if no layout manager is set, whereas AndroidX's RecyclerView measures to a
        // default size without one.
        int span = layoutManager.spanCount;
        int width = MeasureSpec.getSize(widthSpec);
        int cell = MeasureSpec.makeMeasureSpec(
                (width - getPaddingLeft() - getPaddingRight()) / span, MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom(), row = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int vertical = lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(cell, lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(unbounded, vertical, lp.height));
            row = Math.max(row, child.getMeasuredHeight() + vertical);
            if (k % span == span - 1 || k == getChildCount() - 1) {
                height += row;
                row = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = layoutManager.spanCount;
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop(), row = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (k % span) * cell + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(left, childTop, left + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            row = Math.max(row, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (k % span == span - 1) {
                top += row;
                row = 0;
            }
        }
    }

    public abstract static class Adapter<VH extends ItemHolder> {
        public final Callback callback = new Callback();
        public final ArrayList<VH> holders = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        // Creates and binds a holder for every position and adds its view to the recycler.
        void attach(RecyclerView parent) {
            holders.clear();
            for (int position = 0; position < getItemCount(); position++) {
                // viewType is always 0 here, unlike AndroidX, which passes
                // getItemViewType(position).
                VH holder = onCreateViewHolder(parent, 0);
                holder.position = position;
                onBindViewHolder(holder, position);
                holders.add(holder);
                parent.addView(holder.itemView);
            }
        }

        // Stands for the adapter's observers: a changed position is bound again.
        public class Callback {
            /**
             * Rebinds at once on the calling thread, whereas AndroidX's notifyItemChanged only
             * marks the item and rebinds on the next layout.
             */
            public void notifyChanged(int position) {
                onBindViewHolder(holders.get(position), position);
            }
        }
    }
}

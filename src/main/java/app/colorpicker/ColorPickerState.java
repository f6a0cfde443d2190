/*
 * Groups the state of a colour picker dialog: weak references to the dialog and context, the
 * colour list, the adapter, the host callback, and item width and margins. It has no behaviour of
 * its own.
 */
package app.colorpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ColorPickerState {

    /**
     * A weak reference does not keep the dialog reachable, so get() can return null later.
     */
    public WeakReference dialogRef;
    public ArrayList colorItems;
    public WeakReference contextRef;
    public boolean dirty;
    public ColorAdapter adapter;
    public ColorPickerHost host;
    public int itemWidth;
    public int marginTop;
    public View rootView;
    public RecyclerView recyclerView;
    public int marginLeft;
    public int marginRight;
    public int marginBottom;
}

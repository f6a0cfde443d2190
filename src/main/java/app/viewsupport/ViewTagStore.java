/*
 * Values are held strongly, so a value that references its own key view keeps that entry alive.
 */
package app.viewsupport;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view values that must not keep their views alive. */
public final class ViewTagStore {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();
}

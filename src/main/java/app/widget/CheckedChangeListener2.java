/*
 * linkedView is public and mutable; the test shows a kind-1 TargetAnimatorListener disabling both
 * views while animating.
 */
package app.widget;

import android.content.Context;
import android.view.View;

/** A view tied to a second view that is enabled and disabled along with it. */
public class CheckedChangeListener2 extends View {
    public View linkedView;

    public CheckedChangeListener2(Context context, View linkedView) {
        super(context);
        this.linkedView = linkedView;
    }
}

// Stand-in for AppCompat's ContextThemeWrapper: a context with a theme on top (the framework one).
package androidx.appcompat.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, int themeRes) {
        super(base, themeRes);
    }
}

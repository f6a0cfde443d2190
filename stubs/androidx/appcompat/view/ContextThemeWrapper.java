// Stand-in for AppCompat's ContextThemeWrapper (obfuscated i.d_2): a context with a theme on top.
package i;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class d_2 extends ContextThemeWrapper {
    public d_2(Context base, int themeRes) {
        super(base, themeRes);
    }
}

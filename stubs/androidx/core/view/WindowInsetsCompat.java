// Stand-in for AndroidX core's WindowInsetsCompat: wraps the framework insets. Its builder
// implementations (one per API level) build an empty one.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static class BuilderImpl {
        public WindowInsetsCompat build() {
            // Always wraps null insets whatever was set, unlike AndroidX's builders, which build
            // the given insets.
            return new WindowInsetsCompat(null);
        }
    }

    public static class BuilderImpl20 extends BuilderImpl {
    }

    public static class BuilderImpl29 extends BuilderImpl {
    }

    public static class BuilderImpl30 extends BuilderImpl29 {
    }
}

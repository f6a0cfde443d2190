// Stand-in for the window library's WindowMetricsCalculator: only its companion object, which the
// code touches before it computes the window bounds itself.
package androidx.window.layout;

public interface WindowMetricsCalculator {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}

// Stand-in for two outside classes under one obfuscated name (B.f_2): kind 6 is AndroidX
// GestureDetectorCompat, wrapping a framework GestureDetector that a(event) feeds; kind 10 is the
// Mobile Ads AdRequest.Builder, which carries nothing here.
package B;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class f_2 {
    public final int kind;
    public final GestureDetector detector;

    public f_2(Context context, GestureDetector.OnGestureListener listener, int kind) {
        this.kind = kind;
        detector = new GestureDetector(context, listener);
    }

    public f_2(int kind) {
        this.kind = kind;
        detector = null;
    }

    public boolean a(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}

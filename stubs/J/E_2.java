// Stand-in for AndroidX core's ViewCompat tag map (obfuscated J.E_2).
package J;

import java.util.WeakHashMap;

public final class E_2 {
    public static final WeakHashMap a = new WeakHashMap();
}

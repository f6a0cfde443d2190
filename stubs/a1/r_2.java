// Stand-in for the Mobile Ads SDK's client flags (obfuscated a1.r_2): d.c.a(flag) reads a flag.
package a1;

import com.google.android.gms.internal.ads.o8;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return ((o8) flag).s();
        }
    }
}

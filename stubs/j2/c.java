// Stand-in for the consent SDK's ConsentRequestParameters and its builder (obfuscated j2.c): a
// holds the debug settings.
package j2;

import com.google.android.gms.internal.ads.h0_2;

public final class c {
    public h0_2 a;

    public c() {}

    public c(c builder) {
        a = builder.a;
    }
}

// Stand-in for the Mobile Ads SDK's AdRequest (obfuscated U0.e_2), built from its builder B.f_2.
package U0;

public final class e_2 {
    public e_2(B.f_2 builder) {}
}

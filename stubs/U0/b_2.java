// Stand-in for the Mobile Ads SDK's AdListener (obfuscated U0.b_2): b is a failed load, i a loaded ad.
package U0;

public abstract class b_2 {
    public void b(j_2 error) {}

    public void i() {}
}

// Stand-in for the window library's metrics calculator companion (obfuscated p0.c).
package p0;

public final class c {
    public static final c a = new c();
}

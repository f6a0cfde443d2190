// Stand-in for the window library's metrics calculator singleton (obfuscated p0.a_2).
package p0;

public final class a_2 {
    public static final a_2 a = new a_2();
}

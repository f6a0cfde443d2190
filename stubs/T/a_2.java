// Stand-in for a Kotlin standard library string helper (obfuscated T.a_2).
package T;

public final class a_2 {
    public static String i(String first, String second, String third) {
        return first + second + third;
    }
}

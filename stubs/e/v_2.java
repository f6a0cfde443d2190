// Stand-in for a Kotlin standard library string helper (obfuscated e.v_2).
package e;

public final class v_2 {
    public static StringBuilder c(int first, int second, String before, String between) {
        return new StringBuilder(before).append(first).append(between).append(second);
    }
}

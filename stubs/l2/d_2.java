// Stand-in for the shaded ImmutableList that Play Billing uses (obfuscated name l2.d_2).
package l2;

public class d_2 {
    // ImmutableList.of(element)
    public static e_2 h(Object element) {
        // Accepts null, unlike ImmutableList.of, which throws.
        return new e_2(element);
    }
}

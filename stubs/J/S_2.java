// Stand-in for AndroidX core's WindowInsetsCompat builder (obfuscated J.S_2; T_2 and U_2 are its
// newer-API forms).
package J;

public class S_2 {
    public c0_2 b() {
        return new c0_2(null);
    }
}

// Stand-in for AndroidX core's WindowInsetsCompat builder for API 30 (obfuscated J.U_2).
package J;

public class U_2 extends T_2 {
}

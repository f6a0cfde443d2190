// Stand-in for AndroidX core's WindowInsetsCompat builder for API 29 (obfuscated J.T_2).
package J;

public class T_2 extends S_2 {
}

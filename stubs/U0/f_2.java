// Stand-in for the Mobile Ads SDK's AdSize (obfuscated U0.f_2): a width and height in dp; h is the
// 320x50 banner.
package U0;

public final class f_2 {
    public static final f_2 h = new f_2(320, 50);

    public final int a;
    public final int b;

    public f_2(int width, int height) {
        a = width;
        b = height;
    }
}

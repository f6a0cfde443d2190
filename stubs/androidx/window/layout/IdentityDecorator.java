// Stand-in for the window library's default metrics-calculator decorator (the companion's
// decorator that hands the calculator back unchanged); the code only touches its instance.
package androidx.window.layout;

public final class IdentityDecorator {
    public static final IdentityDecorator INSTANCE = new IdentityDecorator();
}

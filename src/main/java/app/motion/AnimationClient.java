/*
 * A one-method callback that can be implemented as a lambda, as the test does.
 */
package app.motion;

public interface AnimationClient {
    void onAnimationFinished();
}

/*
 * Runnable with an empty run, for callers that need a Runnable with no effect.
 */
package app.history;

public final class NoOpRunnable implements Runnable {
  @Override
  public void run() {}
}

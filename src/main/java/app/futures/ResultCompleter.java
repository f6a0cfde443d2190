/*
 * Plain fields with no logic; the test shows a CompletionCallback setting attempted and clearing
 * future.
 */
package app.futures;

/**
 * Completes a GuardedFuture once. attempted records that completion was tried; the references
 * are dropped once it succeeded.
 */
public final class ResultCompleter {
    public boolean attempted;
    public Object tag;
    public GuardedFuture future;
    public SettableFutureBase cancellationFuture;
}

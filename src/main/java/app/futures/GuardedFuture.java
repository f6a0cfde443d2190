/*
 * A thin wrapper whose only state is the final delegate, which holds the outcome.
 */
package app.futures;

/** The future handed out for a ResultCompleter; its outcome lives in delegate. */
public final class GuardedFuture {
    public final DelegateFuture delegate;

    public GuardedFuture(DelegateFuture delegate) {
        this.delegate = delegate;
    }
}

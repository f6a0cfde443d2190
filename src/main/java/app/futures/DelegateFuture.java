/*
 * Overrides setFailure only to make it public; the first failure or cancel still wins by CAS.
 */
package app.futures;

/** The settable future behind a GuardedFuture; its completer may fail it from outside. */
public final class DelegateFuture extends SettableFutureBase {

    @Override
    public boolean setFailure(Throwable cause) {
        return super.setFailure(cause);
    }
}

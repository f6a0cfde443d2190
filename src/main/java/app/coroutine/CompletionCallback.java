/*
 * Completes a ResultCompleter's future when a JobImpl finishes, and is invoked with the job's
 * failure cause or null. A CancellationException cancels the delegate future, any other error
 * fails it, and null reads the job's final state and stores it as the value. Each attempt sets
 * attempted first. Only when the delegate accepts the outcome are tag, future and
 * cancellationFuture cleared, so the completer lets go of them. The result is always
 * VoidResult.INSTANCE unless an exception is thrown.
 */
package app.coroutine;

import app.fn.SingleArgFunction;

import app.lambda.BaseLambda;

import app.jobs.BoxedIncomplete;
import app.jobs.FailedCompletion;
import app.jobs.IncompleteState;
import app.jobs.JobImpl;

import java.util.concurrent.CancellationException;

import app.futures.DelegateFuture;
import app.futures.GuardedFuture;
import app.futures.ResultCompleter;
import app.futures.SettableFutureBase;

import app.result.VoidResult;

public final class CompletionCallback extends BaseLambda implements SingleArgFunction {

    public final ResultCompleter future;
    public final JobImpl job;

    public CompletionCallback(final ResultCompleter future, final JobImpl job) {
        super(1);
        this.future = future;
        this.job = job;
    }

    @Override
    public final Object invoke(Object object)
    {
        Throwable error = (Throwable)object;
        ResultCompleter completer = this.future;
        Object state;
        try
        {
            if (error != null)
            {
                if (error instanceof CancellationException)
                {
                    // attempted is set even if the delegate is already done or absent.
                    completer.attempted = true;

                    boolean cancelled;
                    lookup:
                    {
                        GuardedFuture pending = completer.future;
                        DelegateFuture delegate;
                        if (pending != null)
                        {
                            delegate = pending.delegate;
                            // cancel(true) returns false when the future has already finished, and
                            // then the completer keeps its references.
                            if (delegate.cancel(true))
                            {
                                cancelled = true;
                                break lookup;
                            }
                        }

                        cancelled = false;
                    }

                    if (cancelled)
                    {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                else
                {
                    completer.attempted = true;

                    boolean failed;
                    lookup:
                    {
                        GuardedFuture pending = completer.future;
                        DelegateFuture delegate;
                        if (pending != null)
                        {
                            delegate = pending.delegate;
                            // setFailure likewise reports false when another outcome was recorded
                            // first.
                            if (delegate.setFailure(error))
                            {
                                failed = true;
                                break lookup;
                            }
                        }

                        failed = false;
                    }

                    if (failed)
                    {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
            }
            else
            {
                // A null cause means the job should have finished normally; a state that is still
                // incomplete ends in an IllegalStateException.
                state = job.getState();
                if (!(state instanceof IncompleteState))
                {
                    if (state instanceof FailedCompletion)
                    {
                        // A failed completion state rethrows its stored cause even though the
                        // handler was given null.
                        throw ((FailedCompletion)state).cause;
                    }
                    else
                    {
                        // unwrap a boxed incomplete state before handing the result on
                        BoxedIncomplete boxed;
                        if (state instanceof BoxedIncomplete)
                        {
                            boxed = (BoxedIncomplete)state;
                        }
                        else
                        {
                            boxed = null;
                        }

                        // A box whose inner state is null leaves the box itself as the value.
                        if (boxed != null)
                        {
                            IncompleteState inner = boxed.state;
                            if (inner != null)
                            {
                                state = inner;
                            }
                        }

                        completer.attempted = true;

                        boolean completed;
                        lookup:
                        {
                            GuardedFuture pending = completer.future;
                            DelegateFuture delegate;
                            if (pending != null)
                            {
                                delegate = pending.delegate;
                                // The compare-and-set succeeds only while the value is still null,
                                // so the first writer wins. A null result is stored as NULL_VALUE
                                // so that it is not mistaken for an unset value, and complete then
                                // runs the future's listeners.
                                if (SettableFutureBase.atomicHelper.casValue(delegate, null, state == null ? SettableFutureBase.NULL_VALUE : state))
                                {
                                    SettableFutureBase.complete(delegate);
                                    completed = true;
                                    break lookup;
                                }
                            }

                            completed = false;
                        }

                        if (completed)
                        {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                }
                else
                {
                    throw new IllegalStateException("This job has not completed yet".toString());
                }
            }
        }
        catch (Throwable thrown)
        {
            // Throwables pass through unwrapped, checked ones included.
            throw rethrowUnchecked(thrown);
        }

        return VoidResult.INSTANCE;
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without being declared; the
     * RuntimeException return type lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

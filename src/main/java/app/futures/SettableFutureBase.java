/*
 * A one-shot Future whose single volatile value field is claimed by compare-and-set from null, so
 * only the first of setFailure or cancel takes effect and later calls return false. The winner
 * then counts down the done latch that get waits on, so waiters wake only after value is written.
 * report turns the stored value into the caller's result: CANCELLED throws CancellationException,
 * a Failure throws ExecutionException with its cause, and NULL_VALUE becomes null.
 */
package app.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future completed once from outside. value is null until set; then it holds the result
 * (NULL_VALUE for null), a Failure, or CANCELLED. The setter's CAS decides who wins, and
 * complete() wakes the waiters.
 */
public class SettableFutureBase implements Future<Object> {
    public static final Object NULL_VALUE = new Object();
    public static final Object CANCELLED = new Object();
    /**
     * The updater finds the field by the name "value", so that field must keep this name, stay
     * volatile and be typed Object, or class initialisation fails.
     */
    public static final AtomicHelper atomicHelper = new AtomicHelper(
            AtomicReferenceFieldUpdater.newUpdater(SettableFutureBase.class, Object.class, "value"));

    public volatile Object value;
    public final CountDownLatch done = new CountDownLatch(1);

    public static final class AtomicHelper {
        public final AtomicReferenceFieldUpdater<SettableFutureBase, Object> updater;

        AtomicHelper(AtomicReferenceFieldUpdater<SettableFutureBase, Object> updater) {
            this.updater = updater;
        }

        public boolean casValue(SettableFutureBase future, Object expect, Object update) {
            return updater.compareAndSet(future, expect, update);
        }
    }

    public static final class Failure {
        public final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public static void complete(SettableFutureBase future) {
        future.done.countDown();
    }

    protected boolean setFailure(Throwable cause) {
        if (atomicHelper.casValue(this, null, new Failure(cause))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (atomicHelper.casValue(this, null, CANCELLED)) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return value == CANCELLED;
    }

    @Override
    public boolean isDone() {
        // isDone reads value rather than the latch, so it can turn true just before countDown
        // runs; a get called in that gap blocks briefly.
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // await returns false when the time runs out before countDown, and a zero or negative
        // timeout checks once without waiting.
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return report(value);
    }

    private static Object report(Object value) throws ExecutionException {
        if (value == CANCELLED) {
            throw new CancellationException("Task was cancelled.");
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return value == NULL_VALUE ? null : value;
    }
}

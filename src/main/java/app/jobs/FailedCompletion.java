/*
 * Set by JobImpl.fail; cause is kept exactly as given, null included.
 */
package app.jobs;

/** The state of a job that failed. */
public final class FailedCompletion {
    public final Throwable cause;

    public FailedCompletion(Throwable cause) {
        this.cause = cause;
    }
}

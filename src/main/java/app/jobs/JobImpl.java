/*
 * state starts as a fresh IncompleteState and is replaced by plain volatile writes, so whichever
 * of complete or fail runs last decides the state.
 */
package app.jobs;

/**
 * A job's state: an IncompleteState while running, then its result (boxed when the result is
 * itself an IncompleteState) or a FailedCompletion.
 */
public class JobImpl {
    public volatile Object state = new IncompleteState();

    public Object getState() {
        return state;
    }

    public void complete(Object result) {
        state = result instanceof IncompleteState ? new BoxedIncomplete((IncompleteState) result) : result;
    }

    public void fail(Throwable cause) {
        state = new FailedCompletion(cause);
    }
}

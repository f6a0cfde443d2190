/*
 * JobImpl.complete creates these, and readers unwrap state to recover the real result.
 */
package app.jobs;

/** A completed job's result that is itself an IncompleteState, boxed so it is not read as one. */
public final class BoxedIncomplete {
    public final IncompleteState state;

    public BoxedIncomplete(IncompleteState state) {
        this.state = state;
    }
}

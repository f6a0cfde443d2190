/*
 * Subclasses pass their argument count once; arity is final and never checked here.
 */
package app.lambda;

/** Base of function objects; arity is the number of arguments they take. */
public abstract class BaseLambda {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}

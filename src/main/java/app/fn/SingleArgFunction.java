/*
 * Untyped one-argument function; callers must cast what invoke returns.
 */
package app.fn;

public interface SingleArgFunction {
    Object invoke(Object arg);
}

/*
 * A one-method interface, so a lambda or method reference can implement it.
 */
package app.dialog;

/**
 * Told when a dialog is cancelled (see CancelHandler).
 */
public interface DialogCallback {
    void onCancelled();
}

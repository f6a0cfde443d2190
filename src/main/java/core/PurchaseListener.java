/*
 * One-method callback taking the current owned state as a boolean.
 */
package core;

/**
 * Told whether the premium purchase is owned.
 */
public interface PurchaseListener {
    void onPremiumChanged(boolean purchased);
}

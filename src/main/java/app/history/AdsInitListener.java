/*
 * Only prints a line to standard output when called and changes no state.
 */
package app.history;

/**
 * Added by MainActivityTask to the Mobile Ads initialisation listeners; it is told once the SDK is
 * initialised. The banner does not wait for it.
 */
public final class AdsInitListener {

    public void onInitializationComplete() {
        System.out.println("========= ads initialized");
    }
}

// Stand-in for the consent SDK's retry listener (obfuscated H1.W_2): when the retried update ends,
// the retry is no longer in progress.
package H1;

public final class W_2 implements Runnable {
    public final X_2 info;

    public W_2(X_2 info) {
        this.info = info;
    }

    @Override
    public void run() {
        info.c(false);
    }
}

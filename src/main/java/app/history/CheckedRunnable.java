package app.history;

/**
 * Subclasses must set checked before calling super.run(). Otherwise run throws, although ran is
 * already true.
 */
public abstract class CheckedRunnable implements Runnable {
    public boolean ran;
    public boolean checked;
    @Override
    public void run() {
        ran = true;
        // ensure check was at least called
        if (!checked) throw new RuntimeException("must invoke checkAndRun");
    }
}

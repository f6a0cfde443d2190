// Stand-in for the Mobile Ads SDK's initialisation listener (obfuscated a1.E0_2): notifies the
// manager's listeners when initialisation completes.
package a1;

public final class E0_2 implements Runnable {
    public final F0_2 manager;

    public E0_2(F0_2 manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.d();
    }
}

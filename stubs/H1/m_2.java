// Stand-in for the consent SDK's form holder (obfuscated H1.m_2): c the form the last update made
// available, d the loaded form ready to show, b the executor that loads forms.
package H1;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class m_2 {
    public final AtomicReference<j_2> c = new AtomicReference<>();
    public final AtomicReference<j_2> d = new AtomicReference<>();
    public final Executor b = Runnable::run;
}

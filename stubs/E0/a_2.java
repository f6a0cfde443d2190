// Stand-in for the consent SDK's form reload (obfuscated E0.a_2): after a form is shown, a fresh one
// is loaded for next time.
package E0;

import H1.j_2;
import H1.m_2;

public final class a_2 implements Runnable {
    public final m_2 forms;

    public a_2(m_2 forms, int kind) {
        this.forms = forms;
    }

    @Override
    public void run() {
        forms.d.set(new j_2());
    }
}

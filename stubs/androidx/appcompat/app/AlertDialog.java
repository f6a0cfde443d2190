// Stand-in for AppCompat's AlertDialog (obfuscated e.e_2): a framework AlertDialog built from the
// builder's parameters; the content layout is inflated and set as its view.
package e;

import android.app.AlertDialog;

public class e_2 extends AlertDialog {
    public e_2(b_2 p) {
        super(p.a);
        setTitle(p.d);
        setMessage(p.f);
        setButton(BUTTON_POSITIVE, p.g, p.h);
        setButton(BUTTON_NEGATIVE, p.i, p.j);
        if (p.n != 0) {
            setView(getLayoutInflater().inflate(p.n, null));
        }
    }
}

// Stand-in for AppCompat's AlertDialog.Builder (obfuscated F0.s_2): j holds the parameters, d()
// builds the dialog from them.
package F0;

import android.content.Context;

public class s_2 {
    public final e.b_2 j;

    public s_2(Context context) {
        j = new e.b_2(context);
    }

    public e.e_2 d() {
        return new e.e_2(j);
    }
}

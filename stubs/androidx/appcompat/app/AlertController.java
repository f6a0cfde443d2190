// Stand-in for AppCompat's AlertController.AlertParams (obfuscated e.b_2): what the builder collects.
package e;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public final Context a;
    public CharSequence d;  // title
    public CharSequence f;  // message
    public CharSequence g;  // positive button text
    public DialogInterface.OnClickListener h;
    public CharSequence i;  // negative button text
    public DialogInterface.OnClickListener j;
    public int n;           // content layout resource, 0 for none

    public b_2(Context context) {
        a = context;
    }
}

/*
 * Routes an F0.f_2 value by kind. Kind 0 shows its b field as a short toast on MainActivity and
 * ignores null. Any other kind passes the value to the target's b method.
 */
package app.history;

import android.widget.Toast;

import com.simple.calculator.MainActivity;

public final class ResultConsumer {

    public final int kind;

    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(F0.f_2 value) {
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                if (value != null) {
                    Toast.makeText(activity, value.b, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                ((P0.g_2) target).b(value);
                break;
        }
    }
}

// Stand-in for the colour-picker library's ColorItem: one swatch of the grid, a TextView that
// shows its colour as a solid fill behind its centred label.
package petrov.kristiyan.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ColorItem extends TextView {
    public ColorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}

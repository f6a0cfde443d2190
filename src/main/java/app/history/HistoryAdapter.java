/*
 * Lays out the controller's history entries as one flat list in which each entry takes three rows:
 * its expression, its result and a separator. Row position p belongs to entry p / 3, and p % 3
 * gives the row kind. Each kind of row is inflated and themed once, then recycled. Each text row
 * shows the formatted string and carries the raw string as its view tag. A data-change
 * notification also has the controller redraw the list's empty-history hint.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.simple.calculator.R;
import androidx.core.content.ContextCompat;

public final class HistoryAdapter extends BaseAdapter {
  public final HistoryController controller;
  public final LayoutInflater inflater;

  public HistoryAdapter(HistoryController controller) {
    this.controller = controller;
    inflater = controller.activity.getLayoutInflater();
  }

  @Override
  public int getCount() {
    // The final separator is dropped, so n entries give 3n - 1 rows: 2 entries give 5 rows (expr,
    // result, sep, expr, result). An empty list gives 0, not -1.
    return controller.entries.isEmpty() ? 0 : 3 * controller.entries.size() - 1;
  }

  @Override
  public Object getItem(int position) {
    // Separator rows still look up their entry but return null.
    HistoryEntry entry = controller.entries.get(position / 3);
    switch (getItemViewType(position)) {
      case 0:
        return entry.displayExpression;
      case 1:
        return entry.displayResult;
      default:
        return null;
    }
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    // The row kind repeats every three positions: 0 is the expression, 1 the result and 2 the
    // separator, matching the three view types above.
    switch (position % 3) {
      case 0:
        return 0;
      case 1:
        return 1;
      default:
        return 2;
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int viewType = getItemViewType(position);
    // Styling happens only on inflation; recycled views keep it because the three view types stop
    // rows of different kinds being swapped.
    if (convertView == null) {
      switch (viewType) {
        case 0:
          convertView = inflater.inflate(R.layout.history_expression, parent, false);
          ((TextView) convertView)
              .setTextColor(controller.activity.appTheme.getTheme().textColor);
          break;
        case 1:
          convertView = inflater.inflate(R.layout.history_result_item, parent, false);
          ((TextView) convertView)
              .setTextColor(controller.activity.appTheme.getTheme().textColor);
          break;
        case 2:
          convertView = inflater.inflate(R.layout.history_separator, parent, false);
          if (controller.activity.appTheme.darkMode)
            convertView.setBackground(ContextCompat.getDrawable(controller.activity, R.drawable.divider_d));
          convertView.setEnabled(false);
          break;
      }
    }
    if (viewType == 0 || viewType == 1) {
      ((TextView) convertView).setText(getItem(position).toString());
      // The tag keeps the unformatted expression or result, while the visible text is the display
      // form.
      convertView.setTag(
          viewType == 0
              ? controller.entries.get(position / 3).expression
              : controller.entries.get(position / 3).result);
    }
    return convertView;
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    // After the base notification, refreshList shows or hides the empty hint to match the entries.
    controller.refreshList();
  }
}

/*
 * Immutable history record holding the raw expression and result with their time. The activity
 * formats the display forms once, in the constructor, so the adapter never reformats; toString
 * joins the raw fields with '|'.
 */
package app.history;

public final class HistoryEntry {
  public final long time;
  public final String expression;
  public final String result;
  public final String displayExpression;
  public final String displayResult;

  public HistoryEntry(HistoryController controller, long time, String expression, String result) {
    this.time = time;
    this.expression = expression;
    this.result = result;
    // Requires controller.activity to be set before any entry is built.
    displayExpression = controller.activity.formatNumber(expression).toString();
    displayResult = controller.activity.formatNumber(result).toString();
  }

  @Override
  public String toString() {
    return time + "|" + expression + "|" + result;
  }
}

/*
 * Runs one of several history actions chosen by the code given at construction. expand and
 * collapse pass it as the end-of-scroll callback. Code 0 marks history shown and refreshes the
 * menu. Code 1 marks it hidden, refreshes the menu and posts a follow-up TaskRunnable on the list
 * view. Code 2 saves history, and any other code scrolls the list back to its first row.
 */
package app.history;

public final class HistoryTask implements Runnable {
  public final HistoryController controller;
  public final int action;

  public HistoryTask(HistoryController controller, int action) {
    this.action = action;
    this.controller = controller;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        controller.historyShown = true;
        controller.activity.updateMenu();
        System.out.println("========= on history showed");
        break;
      case 1:
        controller.historyShown = false;
        controller.activity.updateMenu();
        System.out.println("========= on history closed");
        controller.listView.post(new TaskRunnable(this, 1));
        break;
      case 2:
        controller.saveHistory();
        break;
      default:
        // Moves the list back to its first row.
        controller.listView.setSelection(0);
        controller.listView.setSelectionAfterHeaderView();
        break;
    }
  }
}

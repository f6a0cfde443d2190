/*
 * Pairs a ListHolder with a FeedbackHolder; both are final, set once by the constructor and never
 * replaced.
 */
package app.colorpicker;

import app.history.FeedbackHolder;
import app.palette.ListHolder;

/** The theme picker's host: the list of themes and the holder of the task that opened it. */
public final class ColorPickerHost {
    public final ListHolder listHolder;
    public final FeedbackHolder feedbackHolder;

    public ColorPickerHost(ListHolder listHolder, FeedbackHolder feedbackHolder) {
        this.listHolder = listHolder;
        this.feedbackHolder = feedbackHolder;
    }
}

package app.ui;

/**
 * The screen that shows a progress indicator while PhotoPopup loads a photo (ActivityTop10).
 */
public interface MaximizeClickListener {
}

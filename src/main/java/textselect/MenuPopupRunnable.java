package textselect;

import android.view.View;

import app.textselect.TextSelectionController;

/**
 * Places the selection menu again with its real size: the menu was measured before its buttons were
 * put in, so it is measured now and shown again over the selection.
 */
public final class MenuPopupRunnable implements Runnable {
    private final TextSelectionController.MenuPopup menuPopup;

    public MenuPopupRunnable(TextSelectionController.MenuPopup menuPopup) {
        this.menuPopup = menuPopup;
    }

    @Override
    public void run() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menuPopup.contentView.measure(unspecified, unspecified);
        menuPopup.popup.dismiss();
        menuPopup.showAboveSelection();
    }
}

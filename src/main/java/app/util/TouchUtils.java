package app.util;

import android.view.MotionEvent;
import android.view.View;

public final class TouchUtils {

    private TouchUtils() {
    }

    /**
     * Whether the event's screen point lies inside the view's bounds on screen. Raw coordinates are
     * used, so the event may come from another window, such as a full-screen popup.
     */
    public static boolean isTouchInside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}

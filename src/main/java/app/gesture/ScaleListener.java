/*
 * Turns pinch gestures from Android's ScaleGestureDetector into zoom-and-pan calls on the host of
 * the owning TouchGestureHandler. onScaleBegin records the starting focus point. Each onScale
 * passes the scale factor, the current focus and how far the focus moved since the last accepted
 * step, then stores the new focus for the next step.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public float lastFocusX;
    public float lastFocusY;

    public final TouchGestureHandler handler;
    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        final float scaleFactor = scaleGestureDetector.getScaleFactor();

        // A NaN or infinite factor is rejected with false, which tells the detector the event was
        // not handled, so it keeps accumulating movement.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }

        // A negative factor is skipped without updating the stored focus, though true is still
        // returned.
        if (scaleFactor >= 0) {
            {
                PhotoZoomController.ZoomGestureCallback callback = handler.host;

                // The last two arguments are the focus shift; a focus moving from x=100 to x=112
                // gives a pan of 12.
                callback.zoom(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), scaleGestureDetector.getFocusX() - lastFocusX, scaleGestureDetector.getFocusY() - lastFocusY);
            }

            lastFocusX = scaleGestureDetector.getFocusX();
            lastFocusY = scaleGestureDetector.getFocusY();
        }

        return true;
    }

    public ScaleListener(TouchGestureHandler gestureHandler) {
        handler = gestureHandler;
        lastFocusY = 0.0F;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Seeding the focus here keeps the first onScale pan relative to where the pinch began,
        // not to zero.
        lastFocusX = scaleGestureDetector.getFocusX();
        lastFocusY = scaleGestureDetector.getFocusY();

        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }


}

/*
 * Handles every touch event for a zoomable image view, which is sent to the scale detector first
 * and then through a switch on the action. A single active pointer is followed for dragging: once
 * movement passes the touch slop, each move translates the controller's matrix, unless a pinch is
 * in progress, and either releases or keeps the parent's intercept depending on the controller's
 * edge fields. On release, a VelocityTracker fed during the drag decides whether to start a
 * Scroller fling through a FlingRunnable posted to the image view. activePointerIndex is
 * recomputed at the end of every event and used by the next one.
 */
package app.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {
    public float lastX;
    public float lastY;
    public boolean isDragging;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Index of the active pointer as of the previous event; reads that use it fall back to
     * getX()/getY() when it is out of range.
     */
    public int activePointerIndex = 0;

    /**
     * Obtained on ACTION_DOWN and recycled and set to null on ACTION_UP or ACTION_CANCEL, so it is
     * null between gestures.
     */
    public VelocityTracker velocityTracker;
    public final PhotoZoomController.ZoomGestureCallback host;
    public final float minFlingVelocity;
    public final float touchSlop;
    public final ScaleGestureDetector scaleDetector;

    public final void onTouchEvent(MotionEvent touchEvent) {
        // The detector sees each event before the switch, so isInProgress() checked during a move
        // already reflects this event.
        scaleDetector.onTouchEvent(touchEvent);
        // Masking removes the pointer-index bits, so ACTION_POINTER_UP matches whichever pointer
        // lifted.
        final int action = touchEvent.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                isDragging = false;
                activePointerId = touchEvent.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(touchEvent);
                }

                // getX(int) throws for an invalid index, for example -1 from findPointerIndex when
                // no pointer matched, and the catch then uses the first pointer's position.
                try {
                    lastX = touchEvent.getX(activePointerIndex);
                } catch (Exception e) {
                    lastX = touchEvent.getX();
                }

                try {
                    lastY = touchEvent.getY(activePointerIndex);
                } catch (Exception e) {
                    lastY = touchEvent.getY();
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {

                float lastPositionX;
                try {
                    lastPositionX = touchEvent.getX(activePointerIndex);
                } catch (Exception e) {
                    lastPositionX = touchEvent.getX();
                }

                float lastPositionY;
                try {
                    lastPositionY = touchEvent.getY(activePointerIndex);
                } catch (Exception e) {
                    lastPositionY = touchEvent.getY();
                }

                // Deltas are measured from the last position that was accepted as drag movement.
                final float scrollX = lastPositionX - lastX;
                final float scrollY = lastPositionY - lastY;

                // Once set, dragging stays true until the next ACTION_DOWN. With a slop of 8, a
                // move of 6 and 6 gives about 8.49, which starts the drag.
                if (!isDragging) {
                    isDragging = Math.sqrt((scrollX * scrollX)
                            + (scrollY * scrollY)) >= touchSlop;
                }

                // lastX and lastY are only advanced while dragging, so small moves below the slop
                // add up from the down point until they pass it.
                if (isDragging) {
                    PhotoZoomController controller = host.getController();
                    // During a pinch the scale listener pans through the host, so the matrix is
                    // not translated here as well.
                    if (!controller.touchHandler.scaleDetector.isInProgress()) {
                        controller.matrix.postTranslate(scrollX, scrollY);
                        controller.checkMatrixBounds();
                        ViewParent parent = controller.imageView.getParent();
                        // When the parent may take over and nothing blocks it, the edge test below
                        // can hand the gesture to the parent; otherwise the parent is told not to
                        // intercept, keeping the drag on the image.
                        if (controller.allowParentIntercept && !controller.touchHandler.scaleDetector.isInProgress()
                                && !controller.blockParentIntercept) {
                            int horizontalEdge = controller.horizontalEdge;
                            // Let the parent take over the gesture when dragging past a reached edge
                            if (horizontalEdge == 2
                                    || (horizontalEdge == 0 && scrollX >= 1.0F)
                                    || (horizontalEdge == 1 && scrollX <= -1.0F)
                                    || (controller.verticalEdge == 0 && scrollY >= 1.0F)
                                    || (controller.verticalEdge == 1 && scrollY <= -1.0F)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    lastX = lastPositionX;
                    lastY = lastPositionY;

                    // Only movements that counted as dragging reach the tracker, along with the
                    // down and up events.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(touchEvent);
                    }
                }
            }
            break;

            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (isDragging) {
                    if (velocityTracker != null) {
                        // Compute velocity within the last 1000ms
                        float lastPositionX;
                        try {
                            lastPositionX = touchEvent.getX(activePointerIndex);
                        } catch (Exception e) {
                            lastPositionX = touchEvent.getX();
                        }
                        lastX = lastPositionX;
                        float lastPositionY;
                        try {
                            lastPositionY = touchEvent.getY(activePointerIndex);
                        } catch (Exception e) {
                            lastPositionY = touchEvent.getY();
                        }
                        lastY = lastPositionY;
                        velocityTracker.addMovement(touchEvent);
                        // An argument of 1000 gives velocities in pixels per second, in the same
                        // units as minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            PhotoZoomController controller = host.getController();
                            // The new runnable replaces any FlingRunnable stored on the controller
                            // before it.
                            PhotoZoomController.FlingRunnable flingRunnable = controller.new FlingRunnable(controller.imageView.getContext());
                            controller.flingRunnable = flingRunnable;
                            View imageView = controller.imageView;
                            // Padding is subtracted so the limits compare the image with the area
                            // the content can use.
                            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                            // Velocities are negated because the scroller moves scroll offsets,
                            // which run opposite to the content's movement on screen.
                            int velocityX = (int) -vX;
                            int velocityY = (int) -vY;
                            RectF displayRect = controller.getDisplayRect();
                            if (displayRect != null) {
                                // Start offsets are the negated display edges. With left at -150,
                                // width 1200 and a view 1000 wide, startX is 150, minX is 0 and
                                // maxX is 200; content no wider than the view gets minX and maxX
                                // equal to startX, so it cannot move sideways.
                                int startX = Math.round(-displayRect.left);
                                int minX;
                                int maxX;
                                if (viewWidth < displayRect.width()) {
                                    maxX = Math.round(displayRect.width() - viewWidth);
                                    minX = 0;
                                } else {
                                    maxX = startX;
                                    minX = maxX;
                                }
                                int startY = Math.round(-displayRect.top);
                                int minY;
                                int maxY;
                                if (viewHeight < displayRect.height()) {
                                    maxY = Math.round(displayRect.height() - viewHeight);
                                    minY = 0;
                                } else {
                                    maxY = startY;
                                    minY = maxY;
                                }
                                flingRunnable.currentX = startX;
                                flingRunnable.currentY = startY;
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            imageView.post(controller.flingRunnable);
                        }
                    }
                }
                // The tracker is released after every up, whether or not a fling started.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
            break;

            case MotionEvent.ACTION_POINTER_UP: {
                // The lifting pointer's index is taken from the action bits, not from
                // getActionIndex().
                final int pointerIndex = (touchEvent.getAction() &
                        MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = touchEvent.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, the other of the first two pointers takes
                    // over and the last position is reset to it, so the next move does not jump by
                    // the distance between fingers.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = touchEvent.getPointerId(newPointerIndex);
                    lastX = touchEvent.getX(newPointerIndex);
                    lastY = touchEvent.getY(newPointerIndex);
                }
            }
            break;
        }

        // With no active pointer, pointer id 0 is looked up; findPointerIndex returns -1 if that
        // id is absent, and the reads above then fall back to the first pointer.
        activePointerIndex = touchEvent.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
    }

    public TouchGestureHandler(Context context, PhotoZoomController.ZoomGestureCallback controller) {
        ViewConfiguration configuration;

        configuration = ViewConfiguration.get(context);

        // Both thresholds come from ViewConfiguration and are already scaled for the screen
        // density.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        host = controller;
        {
            // The listener keeps this handler so that onScale can reach the same host.
            ScaleListener listener = new ScaleListener(this);

            scaleDetector = new ScaleGestureDetector(context, listener);
        }
    }


}

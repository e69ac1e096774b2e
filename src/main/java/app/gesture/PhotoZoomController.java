package app.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Pans, flings and pinch-zooms the picture of an ImageView through its image matrix. Touches on
 * the view go to a TouchGestureHandler, which calls back here.
 */
public final class PhotoZoomController implements View.OnTouchListener {

    /**
     * What TouchGestureHandler and ScaleListener call: the controller that owns the matrix, and a
     * zoom by scale around a focus point that also moved by dx and dy.
     */
    public interface ZoomGestureCallback {
        PhotoZoomController getController();

        void zoom(float scale, float focusX, float focusY, float dx, float dy);
    }

    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public final TouchGestureHandler touchHandler;
    public boolean allowParentIntercept = true;
    public boolean blockParentIntercept;
    /**
     * Which edges of the picture show in the view, set by checkMatrixBounds: 0 the left (top), 1
     * the right (bottom), 2 both, -1 neither.
     */
    public int horizontalEdge = 2;
    public int verticalEdge = 2;
    public FlingRunnable flingRunnable;

    public PhotoZoomController(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        touchHandler = new TouchGestureHandler(imageView.getContext(), new ZoomGestureCallback() {
            @Override
            public PhotoZoomController getController() {
                return PhotoZoomController.this;
            }

            @Override
            public void zoom(float scale, float focusX, float focusY, float dx, float dy) {
                PhotoZoomController.this.zoom(scale, focusX, focusY, dx, dy);
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The drag gives the gesture back to the parent at an edge (TouchGestureHandler).
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            if (flingRunnable != null) {
                flingRunnable.scroller.forceFinished(true);
            }
        }
        touchHandler.onTouchEvent(event);
        return true;
    }

    public void zoom(float scale, float focusX, float focusY, float dx, float dy) {
        matrix.postScale(scale, scale, focusX, focusY);
        matrix.postTranslate(dx, dy);
        checkMatrixBounds();
    }

    /**
     * The picture's bounds in the view under the matrix, or null with no picture.
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture on screen: centred on an axis where it is smaller than the view, else with
     * no gap at either edge. Records which edges show and applies the matrix.
     */
    public void checkMatrixBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float dx;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
            horizontalEdge = 2;
        } else if (rect.left >= 0) {
            dx = -rect.left;
            horizontalEdge = 0;
        } else if (rect.right <= viewWidth) {
            dx = viewWidth - rect.right;
            horizontalEdge = 1;
        } else {
            dx = 0;
            horizontalEdge = -1;
        }
        float dy;
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
            verticalEdge = 2;
        } else if (rect.top >= 0) {
            dy = -rect.top;
            verticalEdge = 0;
        } else if (rect.bottom <= viewHeight) {
            dy = viewHeight - rect.bottom;
            verticalEdge = 1;
        } else {
            dy = 0;
            verticalEdge = -1;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Moves the picture frame by frame along the scroller's fling, started by TouchGestureHandler.
     */
    public final class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            matrix.postTranslate(currentX - newX, currentY - newY);
            checkMatrixBounds();
            currentX = newX;
            currentY = newY;
            imageView.postOnAnimation(this);
        }
    }
}

/*
 * Drives PhotoZoomController through real MotionEvents dispatched to a 400 x 400 ImageView, then
 * reads back its matrix and horizontalEdge. One test checks that a two-finger pinch zooms a small
 * picture while keeping it centred; the other checks that a one-finger drag pans a wide picture
 * past its left edge.
 */
package app.gesture

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoZoomControllerTest {

    /**
     * The bitmap size sets the picture's size, while the view is always laid out at 400 x 400 so
     * the controller has fixed bounds to fit the picture into.
     */
    private fun imageView(width: Int, height: Int) = ImageView(ApplicationProvider.getApplicationContext()).apply {
        setImageDrawable(BitmapDrawable(resources, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
        layout(0, 0, 400, 400)
    }

    /** An event with one finger per x, all at y 200. */
    private fun event(action: Int, vararg xs: Float): MotionEvent {
        // Pointer ids match their indices, so an action carrying index 1 refers to the second
        // finger.
        val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 200f } }
        return MotionEvent.obtain(0, 0, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun ImageView.touch(vararg events: MotionEvent) = events.forEach { dispatchTouchEvent(it) }

    /**
     * Reads one entry of the 3 x 3 matrix, such as Matrix.MSCALE_X or Matrix.MTRANS_X.
     */
    private fun Matrix.value(index: Int) = FloatArray(9).also { getValues(it) }[index]

    @Test
    fun pinchThroughScaleListenerZoomsTheMatrixAndKeepsTheSmallPictureCentred() {
        val view = imageView(200, 100)
        val controller = PhotoZoomController(view)
        // Pointer-down for the finger at index 1, with that index packed into the action's
        // pointer-index bits.
        val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        // Spans 100, 200, 300: the detector begins past its slop, then scales by 300 / 200.
        view.touch(event(MotionEvent.ACTION_DOWN, 150f), event(secondDown, 150f, 250f),
            event(MotionEvent.ACTION_MOVE, 100f, 300f), event(MotionEvent.ACTION_MOVE, 50f, 350f))
        // The 200 x 100 picture starts at scale 1, so after the pinch MSCALE_X is 300 / 200 = 1.5,
        // and MTRANS_X is (400 - 300) / 2 = 50.
        assertEquals(1.5f, controller.matrix.value(Matrix.MSCALE_X), 1e-3f)
        // 300 x 150 in 400 x 400: centred, both edges showing.
        assertEquals(50f, controller.matrix.value(Matrix.MTRANS_X), 1e-3f)
        assertEquals(2, controller.horizontalEdge)
    }

    @Test
    fun dragPastTheSlopPansAWidePictureOffItsLeftEdge() {
        val view = imageView(800, 400)
        val controller = PhotoZoomController(view)
        // checkMatrixBounds sets horizontalEdge before any touch has happened, giving the 0 that
        // is compared with the -1 after the pan.
        controller.checkMatrixBounds()
        assertEquals(0, controller.horizontalEdge)
        // A 100 px move from x 300 to x 200 is past the touch slop, so it pans the matrix by -100
        // in x.
        view.touch(event(MotionEvent.ACTION_DOWN, 300f), event(MotionEvent.ACTION_MOVE, 200f))
        assertEquals(-100f, controller.matrix.value(Matrix.MTRANS_X), 1e-3f)
        assertEquals(-1, controller.horizontalEdge)
    }
}

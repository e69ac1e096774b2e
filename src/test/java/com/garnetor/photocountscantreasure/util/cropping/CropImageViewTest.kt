/*
 * Fits a two-colour 200x100 bitmap into a 400x400 CropImageView and crops it with frames of given
 * screen sizes. The tests check that getCropImage returns the framed part at the bitmap's own
 * resolution, follows a dragged frame and stops at the image's edge.
 */
package com.garnetor.photocountscantreasure.util.cropping

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics, so bitmap pixels, and the colours read back, are real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CropImageViewTest {

    /** A 200x100 image, red on the left half and blue on the right, fitted into a 400x400 view (scale 2). */
    private fun view(frameWidth: Int, frameHeight: Int) = CropImageView(ApplicationProvider.getApplicationContext()).apply {
        val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        image.eraseColor(Color.RED)
        Canvas(image).drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        cropDrawable = BitmapDrawable(resources, image)
        this.frameWidth = frameWidth
        this.frameHeight = frameHeight
        // Set before layout, so layout places the frame; the tests expect it centred.
        needInitPosition = true
        layout(0, 0, 400, 400)
    }

    /**
     * One move from fromX to toX at y=200, the view's vertical centre.
     */
    private fun drag(view: CropImageView, fromX: Float, toX: Float) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 200f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 200f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 200f, 0))
    }

    @Test
    fun cropIsTheFramedPartAtTheImagesResolutionAndFollowsAMovedFrame() {
        // At scale 2, a 100x60 screen frame covers 50x30 image pixels.
        val view = view(100, 60)
        // The centred frame (150..250, 170..230 on screen) straddles the colours' border.
        val centred = view.getCropImage()
        assertEquals(50, centred.width)
        assertEquals(30, centred.height)
        // Screen x 150 is image x 75, so crop x 10 is image x 85 (red, below 100) and crop x 40 is
        // image x 115 (blue).
        assertEquals(Color.RED, centred.getPixel(10, 15))
        assertEquals(Color.BLUE, centred.getPixel(40, 15))

        // Moves the frame 100 screen px right, to 250..350 on screen, or image x 125..175; crop x
        // 10 is image x 135 (blue).
        drag(view, 200f, 300f)
        val moved = view.getCropImage()
        assertEquals(Color.BLUE, moved.getPixel(10, 15))
        // Dragged past the image's right edge, the frame stops there.
        drag(view, 300f, 500f)
        // A further 200 px would put the frame at 450..550; it stops at 300..400 on screen (image
        // x 150..200), keeping the width at 50.
        assertEquals(50, view.getCropImage().width)
    }

}

/*
 * Runs the counting screens end to end under Robolectric with native graphics. setUp starts a
 * RecognitionServer, points Net at it, and starts a count as the host would, with a callback that
 * stores the final bitmap and count. Tests draw disc photos into the cache dir, open each next
 * activity from the intent the previous one started, and poll the main looper until the server's
 * replies show in the views. Several helpers read private fields of the custom views by name
 * through reflection, so renaming those fields breaks these tests.
 */
package cn.seldenix.open.count.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.R
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Model
import cn.seldenix.open.count.net.Net
import cn.seldenix.open.count.vm.CoverPaintViewModel
import cn.seldenix.open.count.vm.MainBodyViewModel
import cn.seldenix.open.count.weight.PtCountResultView
import cn.seldenix.open.count.weight.PtCoverPaintView
import cn.seldenix.open.count.weight.PtMainBodyBox
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart
import com.otaliastudios.cameraview.CameraView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import recognition.RecognitionServer

/**
 * The counting flow as the host starts it, against the local recognition server: photos of dark
 * discs (radius 30) on a light 640x480 ground.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountFlowTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: RecognitionServer
    /**
     * Set by the count callback to the bitmap and count it receives; it stays null until the
     * result screen is closed.
     */
    private var counted: Pair<Bitmap?, Int>? = null

    /** Five discs inside the starting box (the middle 60% of the photo). */
    private val middle = listOf(200 to 170, 320 to 170, 440 to 170, 260 to 310, 380 to 310)

    @Before
    fun setUp() {
        // Each test gets its own server, stopped in stopServer, and Net.baseUrl is pointed at it
        // before any screen sends a request.
        server = RecognitionServer(0)
        Net.baseUrl = server.baseUrl()
        // A plain Activity serves as the host that startCount is called from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the host's StartCountTask starts a count.
        PtCount.setMainBodyEnabled(true)
        // Both switches are set before startCount; countMiddle and several tests turn the main
        // body box off again later.
        PtCount.setPointStylesEnabled(true)
        PtCount.startCount(host, Model.钢管, true, object : PtCount.CountCallback {
            override fun onCancel() {}
            override fun onCountCall(bitmap: Bitmap?, count: Int) { counted = bitmap to count }
        })
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The file name carries only the disc count, so two photos with the same number of discs
     * share, and overwrite, one file.
     */
    private fun photo(centres: List<Pair<Int, Int>>) = File(app.cacheDir, "photo${centres.size}.jpg").apply {
        // A light 640 x 480 ground with a dark disc of radius 30 at each centre, saved as JPEG at
        // quality 95 so that the screens and the server work from a real file.
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(235, 235, 230)) }
        val dark = Paint().apply { color = Color.rgb(40, 40, 45) }
        centres.forEach { (x, y) -> Canvas(bitmap).drawCircle(x.toFloat(), y.toFloat(), 30f, dark) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /**
     * Builds, starts and shows the activity class named in the intent, the way the system would
     * handle a startActivity call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()

    /**
     * Opens the next activity that from has started with startActivity.
     */
    private fun next(from: Activity) = open(shadowOf(from).nextStartedActivity)

    /** The main body screen as the camera opens it, on a picked file. */
    private fun mainBody(file: File) = open(Intent(app, PtMainBodyActivity::class.java).putExtra("filePath", file.path))

    /**
     * Fails after 20 seconds. Between checks, real time passes for replies from the server, and
     * the main looper advances by 50 ms so that posted and delayed work runs.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Down at the first x, moves, up at the last, all at y: a tap with two, a horizontal stroke with more. */
    private fun touch(view: View, y: Float, vararg xs: Float) = xs.forEachIndexed { i, x ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        // The tests pass the same x twice, which gives a down and an up at one point, that is, a
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
    }

    /** Two fingers at once: down or up of the second at x2 while the first stays at x1, all at y. */
    private fun second(view: View, action: Int, y: Float, x1: Float, x2: Float) = view.dispatchTouchEvent(MotionEvent.obtain(
        0, SystemClock.uptimeMillis(), action or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2,
        Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
        arrayOf(x1, x2).map { MotionEvent.PointerCoords().apply { x = it; this.y = y } }.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))

    /**
     * Waits until the count text shows the number, meaning the server's reply has been applied to
     * the screen.
     */
    private fun countIs(screen: Activity, count: Int) = idleUntil { screen.text(R.id.count) == "$count" }

    /** The five middle discs counted with no main body box: the main body screen and its result. */
    private fun countMiddle(): Pair<Activity, Activity> {
        // Turns the main body box off before the screen opens, so all five middle discs are
        // counted.
        PtCount.setMainBodyEnabled(false)
        val main = mainBody(photo(middle))
        main.findViewById<View>(R.id.distinguishAction).performClick()
        // Returns both screens only after the result shows 5, so callers start from a finished
        // count.
        return main to next(main).also { countIs(it, 5) }
    }

    /** The main body box in photo pixels, rounded. */
    private fun Activity.box() = findViewById<PtMainBodyBox>(R.id.mainBodyBox).getMainBodyBox()
        .let { listOf(it.left, it.top, it.right, it.bottom).map(Math::round) }

    /** How many pixels of the cover screen's paint layer are painted. */
    private fun Activity.painted() = findViewById<PtCoverPaintView>(R.id.coverPaintView).field<Bitmap>("coverPaintBitmap")
        .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.count { Color.alpha(it) > 0 } }

    /**
     * The cast is unchecked, so a wrong T fails only where the value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> View.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    @Test
    fun aTypeFromTheGridCountsAnAlbumPhotoInsideTheServersBoxIntoTheAlbum() {
        // As a user: home, the photo count entry, a type, the rationale's 确定 and what the app asks granted.
        val (home, page) = PhotoCountStart.openFromHome()
        // The second tap picks a type from the grid; the helpers in PhotoCountStart stand for the
        // user's taps from home.
        PhotoCountStart.tapASecondType(page)
        // The page must ask for exactly CAMERA and READ_MEDIA_IMAGES, in this order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES), PhotoCountStart.grantAsked(page))
        val camera = next(page)
        // The camera's title shows the type chosen by that tap.
        assertEquals("方管", camera.text(R.id.titleBar))
        // Discs near two corners, outside the starting box: only the server's box holds all three.
        val file = photo(listOf(60 to 60, 320 to 240, 580 to 420))
        camera.findViewById<View>(R.id.imagePickerAction).performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        // The album pick is answered with the photo's file Uri, just as if the user had chosen it.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val main = next(camera)
        // Waits until the loading text reads 智能框完成, which the screen shows once the server's box
        // has come back.
        idleUntil { main.text(R.id.loadingText) == "智能框完成" }
        main.findViewById<View>(R.id.quickBox).performClick()
        // Advances the looper by 300 ms so the quick box's posted work has run before the box is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The served box comes as x, y, w, h; it is turned into left, top, right and bottom to
        // compare with the view's rounded box.
        val served = ViewModelProvider(main as PtMainBodyActivity)[MainBodyViewModel::class.java].mainBody.value!!
        assertEquals(listOf(served.x, served.y, served.x + served.w, served.y + served.h), main.box())

        main.findViewById<View>(R.id.distinguishAction).performClick()
        val result = next(main)
        // The server's box holds all three discs, corners included, so three are counted.
        countIs(result, 3)
        result.findViewById<View>(R.id.closeAction).performClick()
        page.finish()
        // Closing the result and the page brings home back, where the album label now carries the
        // count of 3.
        assertEquals("数量3", PhotoCountStart.albumCountLabel(home))
    }

    @Test
    fun removedPointAndMaskReachTheCallback() {
        val (main, result) = countMiddle()

        // The first point (top row, left) is the disc at (200, 170).
        val view = result.findViewById<PtCountResultView>(R.id.countResultView)
        val first = view.field<List<RectF>>("points").first()
        // A tap at the first point's centre removes that point, taking the count from 5 to 4.
        touch(view, first.centerY(), first.centerX(), first.centerX())
        assertEquals("4", result.text(R.id.count))
        // Sets the mask to full strength before closing, so the callback bitmap is black outside
        // the box.
        result.findViewById<SeekBar>(R.id.coverAlphaSeekbar).progress = 100
        result.findViewById<View>(R.id.closeAction).performClick()

        // The callback ran when the result screen was closed.
        val (bitmap, count) = counted!!
        assertEquals(4, count)
        // The bitmap is photo-sized, 640 x 480, not view-sized.
        assertEquals(640 to 480, bitmap!!.width to bitmap.height)
        // The removed disc is left unmarked, so its dark pixel keeps a red value below 100.
        assertTrue(Color.red(bitmap.getPixel(200, 170)) < 100)
        // A kept disc carries the marker colour 0xff87d13f at its centre.
        assertEquals(0xff87d13f.toInt(), bitmap.getPixel(320, 170))
        // A full mask blackens the photo outside the box.
        assertEquals(Color.BLACK, bitmap.getPixel(5, 5))
        // Closing the result finishes the main body screen as well.
        assertTrue(main.isFinishing && result.isFinishing)
    }

    @Test
    fun squareMarkersAreSavedNoWiderThanCircles() {
        val (_, result) = countMiddle()
        val view = result.findViewById<PtCountResultView>(R.id.countResultView)
        // The saved circle on the disc at (320, 170) ends where its centre's colour does.
        val circles = view.getResultBitmap()!!
        // The circle's radius in photo pixels: the first x to the right of 320 whose colour
        // differs from the centre's, minus 320.
        val radius = (320 until circles.width).first { circles.getPixel(it, 170) != circles.getPixel(320, 170) } - 320
        result.findViewById<View>(R.id.rectangleStyle).performClick()
        // Drains the main looper so the style change has taken effect before the bitmap is read
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        // Half a radius past the circle, still on the disc, the square leaves the photo as the circle does.
        val x = 320 + radius * 3 / 2
        // For a radius of 12, x is 338: 18 px right of the centre, 6 px past the circle's edge,
        // and still inside the disc's 30.
        assertEquals(circles.getPixel(x, 170), view.getResultBitmap()!!.getPixel(x, 170))
    }

    @Test
    fun coverStepsUndoRedoResetAndLeaveTheirObjectOut() {
        PtCount.setMainBodyEnabled(false)
        val main = mainBody(photo(middle))
        main.findViewById<View>(R.id.coverPaintAction).performClick()
        // The cover screen is opened for a result, which is handed back to main further down.
        val request = shadowOf(main).nextStartedActivityForResult
        val paint = open(request.intent)
        shadowOf(Looper.getMainLooper()).idle()
        val view = paint.findViewById<PtCoverPaintView>(R.id.coverPaintView)
        val click = { id: Int -> paint.findViewById<View>(id).performClick() }

        // A stroke over the disc at (200, 170), mapped into the view through the fit.
        val scale = minOf(view.width / 640f, view.height / 480f)
        // The photo is fitted by the smaller ratio and centred. In a 1080 x 1080 view, for
        // example, the scale is min(1.6875, 2.25) = 1.6875, and (200, 170) maps to (0 + 337.5, 135
        // + 286.9) = (337.5, 421.9).
        val (x, y) = (view.width - 640 * scale) / 2 + 200 * scale to (view.height - 480 * scale) / 2 + 170 * scale
        // A down at x - 30, four moves, and an up at x + 30 draw a 60 px stroke across the disc.
        touch(view, y, x - 30, x - 15, x, x + 15, x + 30, x + 30)
        val stroke = paint.painted()
        assertTrue(stroke > 0)
        // revokeAction undoes the stroke, withdrawAction redoes it, and resetAction clears
        // everything.
        click(R.id.revokeAction)
        assertEquals(0, paint.painted())
        click(R.id.withdrawAction)
        assertEquals(stroke, paint.painted())
        click(R.id.resetAction)
        assertEquals(0, paint.painted())
        // A reset is itself a step that can be undone: revoking it brings the stroke back.
        click(R.id.revokeAction)
        assertEquals(stroke, paint.painted())
        click(R.id.completedAction)
        // Robolectric does not deliver the finished screen's result by itself, so it is handed to
        // main here.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.distinguishAction).performClick()
        // The painted disc is left out of the count: five discs, four counted.
        countIs(next(main), 4)

        // A second visit starts from the kept step alone: undoing it leaves nothing painted.
        main.findViewById<View>(R.id.coverPaintAction).performClick()
        val again = open(shadowOf(main).nextStartedActivityForResult.intent)
        shadowOf(Looper.getMainLooper()).idle()
        // The new screen opens with the one kept step already painted.
        assertEquals(stroke, again.painted())
        again.findViewById<View>(R.id.revokeAction).performClick()
        assertEquals(0, again.painted())
    }

    @Test
    fun theFlashButtonShowsAndTheRestoredExposureAppliesOnceTheCameraHasOpened() {
        // A back camera with the video profiles that the camera engine reads on open.
        (0..8).forEach { ShadowCamcorderProfile.addProfile(0, it, ShadowCamcorderProfile.createProfile(30, it, 2, 2, 1_000_000, 30, 640, 480, 3, 96_000, 44_100, 1)) }
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The saved state passed to setup carries an exposure of 1.5, as it would after
        // recreation.
        val camera = Robolectric.buildActivity(PtCameraActivity::class.java).setup(Bundle().apply { putFloat("exposure", 1.5f) }).visible().get()
        val (on, off) = camera.findViewById<View>(R.id.openFlashAction) to camera.findViewById<View>(R.id.closeFlashAction)
        // The flash button appears only once the camera has opened, so waiting for it also waits
        // for the camera engine.
        idleUntil { on.visibility == View.VISIBLE }
        assertEquals(1.5f, camera.findViewById<CameraView>(R.id.cameraView).exposureCorrection)
        on.performClick()
        // Turning the flash on swaps the buttons: the on button hides and the off button shows.
        assertEquals(View.GONE to View.VISIBLE, on.visibility to off.visibility)
    }

    @Test
    fun theLowerLeftHandleKeepsTheBoxUprightAndAPinchFromAHandleKeepsItInside() {
        PtCount.setMainBodyEnabled(false)
        val main = mainBody(photo(middle))
        shadowOf(Looper.getMainLooper()).idle()
        val view = main.findViewById<PtMainBodyBox>(R.id.mainBodyBox)
        // Drawing places the handles at the box's corners.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        // This is the view's own RectF, read once; the later asserts see its changes because it is
        // the same object.
        val box = view.field<RectF>("box")
        val (x, top, bottom) = Triple(box.left, box.top, box.bottom)
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, bottom, 0))
        // Drags the lower-left handle 40 px above the top: the top stays put and the bottom stays
        // below it, so the box never turns inside out.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, top - 40, 0))
        assertEquals(top, box.top)
        assertTrue(box.bottom > box.top)
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, top, 0))

        // A pinch begun on the top-left handle keeps the whole box inside the photo.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        // Reads the top-left corner after the first gesture has moved the box.
        val (left, y) = box.left to box.top
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, left, y, 0))
        second(view, MotionEvent.ACTION_POINTER_DOWN, y, left, left + 10)
        // The fingers spread from 10 px apart to 300 px apart around the handle; the box grows but
        // must stay within imageRect.
        second(view, MotionEvent.ACTION_MOVE, y, left - 100, left + 200)
        assertTrue(view.field<RectF>("imageRect").contains(box))
    }

    @Test
    fun aPinchDuringAStrokeKeepsTheStrokeAsAStepOfItsOwn() {
        PtCount.setMainBodyEnabled(false)
        // stepList is held on the class rather than on a screen, so steps left by earlier tests
        // are cleared first.
        PtMainBodyActivity.stepList.clear()
        val main = mainBody(photo(middle))
        main.findViewById<View>(R.id.coverPaintAction).performClick()
        val paint = open(shadowOf(main).nextStartedActivityForResult.intent)
        shadowOf(Looper.getMainLooper()).idle()
        val view = paint.findViewById<PtCoverPaintView>(R.id.coverPaintView)
        val (x, y) = view.width / 2f to view.height / 2f
        fun one(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        one(MotionEvent.ACTION_DOWN, x - 60)
        one(MotionEvent.ACTION_MOVE, x - 30)
        one(MotionEvent.ACTION_MOVE, x)
        // A second finger comes down and lifts again in the middle of the stroke.
        second(view, MotionEvent.ACTION_POINTER_DOWN, y, x, x + 100)
        second(view, MotionEvent.ACTION_POINTER_UP, y, x, x + 100)
        one(MotionEvent.ACTION_UP, x)
        // Exactly one step: the stroke was kept whole, and the pinch added no step of its own.
        assertEquals(1, ViewModelProvider(paint as PtCoverPaintActivity)[CoverPaintViewModel::class.java].currSteps.size)
        assertTrue(paint.painted() > 0)
        // Undoing that single step clears all of the paint.
        paint.findViewById<View>(R.id.revokeAction).performClick()
        assertEquals(0, paint.painted())
    }

    @Test
    fun aResultWhoseOnlyPointWasRemovedComesBackAfterRecreation() {
        PtCount.setMainBodyEnabled(false)
        val main = mainBody(photo(middle.take(1)))
        main.findViewById<View>(R.id.distinguishAction).performClick()
        @Suppress("UNCHECKED_CAST")
        val intent = shadowOf(main).nextStartedActivity
        // The controller is kept so the activity can be recreated below.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible()
        countIs(controller.get(), 1)
        val point = controller.get().findViewById<PtCountResultView>(R.id.countResultView).field<List<RectF>>("points").single()
        // A tap on the only point removes it.
        touch(controller.get().findViewById(R.id.countResultView), point.centerY(), point.centerX(), point.centerX())
        assertEquals("0", controller.get().text(R.id.count))

        // After recreation, the removed point and the count of 0 must still be there, not replaced
        // by a fresh count.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().findViewById<PtCountResultView>(R.id.countResultView).getRemovedPoints().size)
        assertEquals("0", controller.get().text(R.id.count))
    }

    @Test
    fun quickBoxKeepsTheBoxWhenNothingIsFound() {
        // The main body box is still on from setUp here, and the photo has no discs.
        val main = mainBody(photo(emptyList()))
        idleUntil { main.text(R.id.loadingText) == "智能框完成" }
        main.findViewById<View>(R.id.quickBox).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The server finds nothing, so the box stays at the starting middle 60%: 640 x 0.2 = 128,
        // 480 x 0.2 = 96, 640 x 0.8 = 512, 480 x 0.8 = 384.
        assertEquals(listOf(128, 96, 512, 384), main.box())
    }

    @Test
    fun serverErrorIsShownAndNothingCounted() {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("cn.seldenix.open.count.activity.PtCountResultActivity") as Class<Activity>
        val bundle = Bundle().apply {
            putString("filePath", photo(middle).path)
            // An upload path that the server does not have, so the count request fails.
            putString("url", server.baseUrl() + "upload/none.jpg")
            putInt("modeType", 1)
            putParcelable("iRect", IRect(128, 96, 384, 288))
        }
        // Opened directly by class name with the bundle that the result screen reads.
        val result = open(Intent(app, cls).putExtra("bundle", bundle))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server's error text is shown as a toast, and the count stays at 0.
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast())
        assertEquals("0", result.text(R.id.count))
    }
}

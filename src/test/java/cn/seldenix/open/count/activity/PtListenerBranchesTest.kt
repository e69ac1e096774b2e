/*
 * Robolectric tests for the listener branches whose targets are the counting screens and outside
 * fragments that inflate data-binding layouts. setUp resets shared state before each test: it
 * starts a count through PtCount with a callback that counts onCancel calls, clears the static
 * step list and points Net at a port with no server. Each test builds a screen, idles the main
 * looper so posted work has run, then calls listener branches in sequence. After each call it
 * checks the screen's state: step lists, seekbar progress, panel position and visibility, dialogs,
 * finishing and started activities.
 */
package cn.seldenix.open.count.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.R
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Model
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.PtCoverPaintStep
import cn.seldenix.open.count.net.Net
import cn.seldenix.open.count.vm.CoverPaintViewModel
import cn.seldenix.open.count.weight.PtCoverPenHelpDialog
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart
import com.rainy.dialog.CommonBindDialog
import com.tools.module.angle.AngleMeasureFragment
import com.tools.module.measurement_management.distance.result.DistanceResultFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The listener branches whose targets inflate data-binding layouts: the counting screens' own
 * actions and the outside dialogs. They run once the app's mapper is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class PtListenerBranchesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val view = View(app)
    /**
     * Counts onCancel calls from PtCount; onCountCall is ignored, so a test sees only whether a
     * branch cancelled the count.
     */
    private var cancels = 0
    private val callback = object : PtCount.CountCallback {
        override fun onCancel() { cancels++ }
        override fun onCountCall(bitmap: Bitmap?, count: Int) {}
    }

    @Before
    fun setUp() {
        PtCount.setMainBodyEnabled(false)
        // The count is started on a throwaway activity so that PtCount holds the counting callback
        // that later cancel assertions read.
        PtCount.startCount(Robolectric.buildActivity(Activity::class.java).setup().get(), Model.钢管, true, callback)
        // stepList is static and outlives each activity, so it is cleared to keep one test's steps
        // out of the next.
        PtMainBodyActivity.stepList.clear()
        // No server: a count result screen's upload fails at once.
        Net.baseUrl = "http://127.0.0.1:1/"
    }

    /**
     * Writes a 40x40 white JPEG to the same cache file on every call and returns its absolute
     * path.
     */
    private fun image() = File(app.cacheDir, "listener.jpg").apply {
        val white = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        outputStream().use { white.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }.absolutePath

    /**
     * idleFor advances the main looper's clock by ms and runs what becomes due; the default 0 runs
     * only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun cameraBranchesPickAndGoBack() {
        // The camera and its album need what the photo count grid asks for, granted as a user grants it.
        val page = PhotoCountStart.openFromHome().second
        PhotoCountStart.tapASecondType(page)
        PhotoCountStart.grantAsked(page)
        // The count is started again, this time from the page that holds the granted permissions,
        // with the same counting callback.
        PtCount.startCount(page, Model.钢管, true, callback)
        val camera = Robolectric.buildActivity(PtCameraActivity::class.java).setup().get()
        // Branch 0 on the camera starts an activity for a result, and branch 0 of
        // DialogClickListener finishes the camera and cancels the count once.
        ActivityDialogClickListener(camera, 0).onClick(view)
        assertNotNull(shadowOf(camera).nextStartedActivityForResult)
        DialogClickListener(camera, 0).onClick(view)
        assertTrue(camera.isFinishing)
        assertEquals(1, cancels)
    }

    @Test
    fun coverPaintBranchesEditStepsHelpAndClose() {
        // The step is seeded before the activity is built, so the view model starts with one DRAW
        // step in currSteps.
        PtMainBodyActivity.setSteps(arrayListOf(PtCoverPaintStep(action = PtCoverPaintAction.DRAW)))
        val intent = Intent(app, PtCoverPaintActivity::class.java)
            .putExtra("filePath", image()).putExtra("mainBody", RectF(0f, 0f, 40f, 40f))
        val paint = Robolectric.buildActivity(PtCoverPaintActivity::class.java, intent).setup().visible().get()
        idle()
        // ViewModelProvider on the same activity returns the instance the activity uses, so its
        // step lists reflect the clicks.
        val steps = ViewModelProvider(paint)[CoverPaintViewModel::class.java]
        // Branch 1 moves the last step to revokeSteps (0 to 1), NavClickListener branch 1 moves it
        // back (1 to 0), and FragmentClickListener branch 1 appends a RESET step.
        DialogClickListener(paint, 1).onClick(view)
        assertEquals(0 to 1, steps.currSteps.size to steps.revokeSteps.size)
        NavClickListener(paint, 1).onClick(view)
        assertEquals(1 to 0, steps.currSteps.size to steps.revokeSteps.size)
        FragmentClickListener(paint, 1).onClick(view)
        assertEquals(PtCoverPaintAction.RESET, steps.currSteps.last().action)

        // Branch 1 shows the help dialog, read back as the latest dialog, and HelpClickListener
        // branch 1 dismisses it.
        CancelDialogClickListener(paint, 1).onClick(view)
        val help = ShadowDialog.getLatestDialog() as PtCoverPenHelpDialog
        assertTrue(help.isShowing)
        HelpClickListener(help, 1).onClick(view)
        assertFalse(help.isShowing)

        // Branch 1 closes the screen with RESULT_CANCELED.
        ActivityDialogClickListener(paint, 1).onClick(view)
        assertTrue(paint.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paint).resultCode)
    }

    @Test
    fun mainBodyBranchesHideTheBoxPanelAndGoBack() {
        val main = Robolectric.buildActivity(PtMainBodyActivity::class.java, Intent().putExtra("filePath", image()))
            .setup().visible().get()
        // The box panel is made visible first so it has a measured height to move by.
        val panel = main.findViewById<View>(R.id.boxLayout).apply { visibility = View.VISIBLE }
        idle()
        // Branch 1 moves the panel down by its own height; advancing 300 ms lets the move finish,
        // so translationY equals measuredHeight.
        ActionClickListener(main, 1).onClick(view)
        idle(300)
        assertTrue(panel.measuredHeight > 0)
        assertEquals(panel.measuredHeight.toFloat(), panel.translationY)
        // Branch 1 finishes the screen and cancels the count once.
        PayCancelClickListener(main, 1).onClick(view)
        assertTrue(main.isFinishing)
        assertEquals(1, cancels)
    }

    @Test
    fun countResultBranchesEditTheStyleAndRecount() {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("cn.seldenix.open.count.activity.PtCountResultActivity") as Class<Activity>
        // The screen reads its inputs from a Bundle under the "bundle" extra: the image path, an
        // empty url and an IRect covering the whole 40x40 image.
        val bundle = Bundle().apply {
            putString("filePath", image())
            putString("url", "")
            putParcelable("iRect", IRect(0, 0, 40, 40))
        }
        val result = Robolectric.buildActivity(cls, Intent(app, cls).putExtra("bundle", bundle)).setup().visible().get()
        idle()
        val size = result.findViewById<SeekBar>(R.id.dotSizeSeekbar)
        val alpha = result.findViewById<SeekBar>(R.id.dotAlphaSeekbar)
        val sizeBefore = size.progress
        // The rectangle style sets the alpha bar to 40, the base for the steps below.
        result.findViewById<View>(R.id.rectangleStyle).callOnClick()
        assertEquals(40, alpha.progress)
        // Branch 0 of these two listeners raises size by one and alpha from 40 to 41.
        HelpClickListener(result, 0).onClick(view)
        ResultDialogClickListener(result, 0).onClick(view)
        assertEquals(sizeBefore + 1 to 41, size.progress to alpha.progress)
        // Branch 0 sets alpha to 90, and ResultClickListener branch 0 takes size from sizeBefore +
        // 1 back to sizeBefore.
        RemoveViewClickListener(result, 0).onClick(view)
        assertEquals(90, alpha.progress)
        ResultClickListener(result, 0).onClick(view)
        assertEquals(sizeBefore, size.progress)

        val panel = result.findViewById<View>(R.id.editResultLayout)
        // Branch 0 opens the edit panel.
        ActionClickListener(result, 0).onClick(view)
        assertEquals(View.VISIBLE, panel.visibility)

        // Branch 0 starts the camera screen for a recount.
        PayCancelClickListener(result, 0).onClick(view)
        assertEquals(PtCameraActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun outsideFragmentsShowTheirDialogs() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val angle = AngleMeasureFragment()
        val distance = DistanceResultFragment()
        host.supportFragmentManager.beginTransaction().add(angle, null).add(distance, null).commitNow()
        // Each branch adds a CommonBindDialog to its fragment's child manager; idling runs those
        // transactions, and single() checks there is exactly one each.
        DialogClickListener(angle, 3).onClick(view)
        ResultClickListener(distance, 1).onClick(view)
        idle()
        assertTrue(angle.childFragmentManager.fragments.single() is CommonBindDialog<*>)
        assertTrue(distance.childFragmentManager.fragments.single() is CommonBindDialog<*>)
    }
}

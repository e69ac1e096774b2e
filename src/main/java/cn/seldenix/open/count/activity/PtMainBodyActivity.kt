/*
 * Lets the user frame the main body of a photo before counting. The image is decoded from the path
 * passed in the intent and drawn in the box view; if enabled, detection runs through the view
 * model and its result can be animated onto the box. Cover-paint steps live in the companion's
 * static list, which both the cover-paint result and restored state feed back into the box view.
 * Confirming sends the original file and link to the result screen when there are no steps, or
 * writes a covered JPEG to the cache and sends that instead.
 */
package cn.seldenix.open.count.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.databinding.ActivityPtMainBodyBinding
import cn.seldenix.open.count.model.PtCoverPaintStep
import cn.seldenix.open.count.toIRect
import cn.seldenix.open.count.toRectF
import cn.seldenix.open.count.vm.MainBodyViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PtMainBodyActivity : PtActivity() {

    private val viewModel by viewModels<MainBodyViewModel>()

    private lateinit var filePath: String

    companion object {

        /**
         * Shared by every instance of this screen; onCreate clears it, so steps survive recreation
         * only through the copy kept in the view model.
         */
        val stepList = ArrayList<PtCoverPaintStep>()

        /**
         * Replaces the contents rather than the reference, so anything holding stepList sees the
         * new steps.
         */
        fun setSteps(steps: ArrayList<PtCoverPaintStep>) {
            stepList.clear()
            stepList.addAll(steps)
        }

        fun start(context: Context, filePath: String) {
            val intent = Intent(context, PtMainBodyActivity::class.java)
            intent.putExtra("filePath", filePath)
            context.startActivity(intent)
        }

    }

    internal lateinit var binding: ActivityPtMainBodyBinding

    /**
     * True while detection runs; distinguishAction ignores taps until the mainBody observer clears
     * it.
     */
    internal var loading: Boolean = false

    @SuppressLint("NewApi")
    private fun coverPaintAction() {
        // Stored before leaving so onActivityResult can put the same box back after the bitmap is
        // reset.
        viewModel.mainBox = binding.mainBodyBox.getMainBodyBox().toIRect()
        PtCoverPaintActivity.start(this, filePath, binding.mainBodyBox.getMainBodyBox())
    }

    private fun distinguishAction() {
        if (loading) return
        if (stepList.isEmpty()) {
            PtCountResultActivity.start(
                context = this,
                countImagePath = filePath,
                fileLink = viewModel.fileLink,
                modeType = PtCount.model.id,
                mainBody = binding.mainBodyBox.getMainBodyBox().toIRect()
            )
        } else {
            // The cover steps are drawn into a new bitmap and compressed at JPEG quality 80 into a
            // cache file named by the current millisecond time; a null bitmap or a failed compress
            // throws into the catch below.
            val bitmap = binding.mainBodyBox.coverBitmap(filePath)
            val path = File(cacheDir, "${System.currentTimeMillis()}.jpg").absolutePath
            try {
                FileOutputStream(path).use { stream ->
                    val written = bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                    if (written != true) throw IOException("compress failed")
                    stream.flush()
                }
            } catch (e: IOException) {
                // Without the written file there is nothing to count, so the result screen stays
                // closed.
                e.printStackTrace()
                return
            } finally {
                // Recycled on success and failure alike, since only the file on disk is used
                // afterwards.
                bitmap?.recycle()
            }
            // The view model's fileLink goes only with the unmodified file; the covered copy is
            // sent with an empty link.
            PtCountResultActivity.start(
                context = this,
                countImagePath = path,
                fileLink = "",
                modeType = PtCount.model.id,
                mainBody = binding.mainBodyBox.getMainBodyBox().toIRect()
            )
        }
    }

    internal fun hideBoxLayout() {
        // Slides the panel down by its own measured height over 200 ms, e.g. a 240 px panel ends
        // at translationY 240; measuredHeight is only meaningful after layout.
        ObjectAnimator.ofFloat(
            binding.boxLayout,
            "translationY",
            0f,
            binding.boxLayout.measuredHeight.toFloat()
        ).apply {
            duration = 200
        }.start()
    }

    /**
     * Runs the same slide as hideBoxLayout without applying any detected box.
     */
    private fun ignoreLoadingAnim() {
        ObjectAnimator.ofFloat(
            binding.boxLayout,
            "translationY",
            0f,
            binding.boxLayout.measuredHeight.toFloat()
        ).apply {
            duration = 200
        }.start()
    }

    private fun initActions() {
        binding.ignoreLoading.setOnClickListener { ignoreLoadingAnim() }
        binding.quickBox.setOnClickListener { quickBoxAction() }
        // Back reports cancellation to the host callback, while retake only closes this screen.
        binding.backAction.setOnClickListener {
            finish()
            PtCount.countCallback?.onCancel()
        }
        binding.retakeAction.setOnClickListener {
            finish()
        }
        binding.distinguishAction.setOnClickListener { distinguishAction() }
        binding.coverPaintAction.setOnClickListener { coverPaintAction() }
    }

    /**
     * Runs for every value the observer receives, including the empty box posted on failure, so
     * the controls appear either way.
     */
    internal fun mainBodyLoaded() {
        binding.loadingText.text = "智能框完成"
        binding.loadingProgress.visibility = View.GONE
        binding.ignoreLoading.visibility = View.VISIBLE
        binding.quickBox.visibility = View.VISIBLE
    }

    private fun mainBodyLoading() {
        binding.loadingText.text = "智能框选中"
        binding.loadingProgress.visibility = View.VISIBLE
        binding.ignoreLoading.visibility = View.GONE
        binding.quickBox.visibility = View.GONE
    }

    /**
     * Applies the detected box; an empty one, posted when detection failed, leaves the box as it
     * is.
     */
    private fun quickBoxAction() {
        viewModel.mainBody.value?.takeUnless { it.isEmpty() }?.let {
            binding.mainBodyBox.aiBoxAnim(it.toRectF())
        }
        hideBoxLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from cover painting reloads the file and redraws the saved box with the steps
        // now in stepList; posting defers this until the view is laid out.
        if (resultCode == RESULT_OK && requestCode == PtCoverPaintActivity.REQUEST_CODE) {
            val bitmap = BitmapFactory.decodeFile(filePath)
            binding.mainBodyBox.post {
                binding.mainBodyBox.setBitmap(bitmap)
                binding.mainBodyBox.setBox(viewModel.mainBox.toRectF())
                binding.mainBodyBox.showCoverMark(stepList)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so the callback fires once the activity is already finishing.
        PtCount.countCallback?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPtMainBodyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each new instance starts with no steps; saved ones come back from the view model in the
        // restore branch below.
        stepList.clear()
        filePath = intent.getStringExtra("filePath").toString()
        binding.distinguishAction.imageTintList = PtCount.themeColor
        binding.quickBox.backgroundTintList = PtCount.themeColor
        binding.backAction.visibility =
            if (PtCount.mode == 1) View.GONE else View.VISIBLE
        binding.retakeAction.visibility =
            if (PtCount.mode == 1) View.VISIBLE else View.GONE
        initActions()
        val bitmap = BitmapFactory.decodeFile(filePath)
        // Posted so the box view has its size before the bitmap and box are applied.
        binding.mainBodyBox.post {
            binding.mainBodyBox.setBitmap(bitmap)
            // No saved box yet: detect the main body, otherwise restore the saved state
            if (viewModel.mainBox.isEmpty()) {
                // The observer is registered only on a fresh start, so a restored screen neither
                // detects nor shows the loading controls.
                viewModel.mainBody.observe(this) {
                    loading = false
                    mainBodyLoaded()
                }
                if (PtCount.mainBodyEnabled) {
                    loading = true
                    viewModel.mainBody(this, PtCount.model.id, filePath)
                    mainBodyLoading()
                } else {
                    // With detection off, the panel is hidden and, after its own layout pass,
                    // pushed down by its height.
                    binding.boxLayout.visibility = View.GONE
                    binding.boxLayout.post {
                        binding.boxLayout.translationY = binding.boxLayout.measuredHeight.toFloat()
                    }
                }
            } else {
                setSteps(viewModel.stepList)
                binding.mainBodyBox.setBox(viewModel.mainBox.toRectF())
                binding.mainBodyBox.showCoverMark(stepList)
                binding.boxLayout.translationY = binding.boxLayout.measuredHeight.toFloat()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the static steps and the current box into the view model, which outlives
        // recreation, so the next onCreate takes the restore branch.
        viewModel.stepList.clear()
        viewModel.stepList.addAll(stepList)
        viewModel.mainBox = binding.mainBodyBox.getMainBodyBox().toIRect()
    }

}

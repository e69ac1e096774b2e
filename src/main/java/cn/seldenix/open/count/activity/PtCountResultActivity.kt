/*
 * Shows a counted photo with its detected points, lets the user tune how the points look, and
 * returns the result. The companion start() packs the image path, link, mode and main-body
 * rectangle into a nested bundle, which onCreate unpacks. After the result view is laid out,
 * initData decodes the image and either asks the view model to recognize points or restores points
 * saved in it, and results from the view model flow into the view. Three sliders map their
 * progress to size and alpha ratios, and each change briefly shows a floating panel that a Handler
 * message hides. The style panel slides in and out by animating translationY, and the close
 * buttons hand the result bitmap and count to PtCount.countCallback.
 */
package cn.seldenix.open.count.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar

import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.databinding.ActivityPtCountResultBinding
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.PointColor
import cn.seldenix.open.count.toRectF
import cn.seldenix.open.count.util.Logger
import cn.seldenix.open.count.vm.CountResultViewModel
import cn.seldenix.open.count.weight.PtCountResultView
import cn.seldenix.open.count.weight.PtTouchListenerImpl
import cn.seldenix.open.count.weight.seekbar.OnSeekBarChangeListenerImpl

internal class PtCountResultActivity : PtActivity() {
    private lateinit var binding: ActivityPtCountResultBinding

    /**
     * Image file decoded in initData; empty when the launching bundle has no path.
     */
    private lateinit var filePath: String

    /**
     * Passed to the view model's recognition together with filePath, modeType and mainBody.
     */
    private lateinit var fileLink: String

    /**
     * Measured height of the edit panel after layout; stays 0 until the post in onCreate runs, and
     * is both the off-screen translation and the far end of the slide animations.
     */
    private var editResultLayoutHeight = 0

    /**
     * Lazy so the cast runs only after binding is inflated; first reached through initSeekbars,
     * and touching it before setContentView would throw on the uninitialized binding.
     */
    private val dotSizeSeekbar by lazy { binding.dotSizeSeekbar as AppCompatSeekBar }

    private val dotAlphaSeekbar by lazy { binding.dotAlphaSeekbar as AppCompatSeekBar }

    private val coverAlphaSeekbar by lazy { binding.coverAlphaSeekbar as AppCompatSeekBar }

    /**
     * Rectangle converted with toRectF for the view and passed as-is to recognition; an empty
     * IRect when the launch bundle has none.
     */
    private var mainBody: IRect = IRect()

    private var modeType = 0

    /**
     * Set by the reset button so that the one progress change the reset causes is applied without
     * popping up the floating panel.
     */
    private var resetDotSize = false

    private var resetDotAlpha = false

    private var resetCoverAlpha = false

    /**
     * 0 to 3 select circle, circle-number, rectangle and rectangle-number; saved across recreation
     * and re-applied in onStart.
     */
    private var pointStyleIndex = 0

    /**
     * Outlives configuration changes, which is how the edited points survive recreation without
     * going into the bundle.
     */
    private val viewModel by viewModels<CountResultViewModel>()

    /**
     * Restores slider positions after recreation; on a first launch the defaults are 50 (size
     * progress), 90 (dot alpha progress, read back as 100) and 50 (cover alpha).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt yields 0 for a missing key in a non-null bundle, so the default only applies when
        // there is no saved state at all.
        val dotSize = savedInstanceState?.getInt(DOT_SIZE) ?: point_size_min

        val dotAlpha = savedInstanceState?.getInt(DOT_ALPHA) ?: (100 - point_alpha_min)

        val coverAlpha = savedInstanceState?.getInt(COVER_ALPHA) ?: 50

        pointStyleIndex = savedInstanceState?.getInt(POINT_STYLE_INDEX) ?: 0

        binding = ActivityPtCountResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keys here must match those written by start(); any missing value falls back to "", 0 or
        // an empty IRect.
        val bundle = intent.getBundleExtra("bundle")

        filePath = bundle?.getString("filePath") ?: ""

        fileLink = bundle?.getString("url") ?: ""

        modeType = bundle?.getInt("modeType") ?: 0

        mainBody = bundle?.getParcelable<IRect>("iRect") ?: IRect()

        binding.closeAction?.backgroundTintList = PtCount.themeColor

        binding.closeActionImage?.imageTintList = PtCount.themeColor

        binding.circleStyle.backgroundTintList = PtCount.themeColor
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

        // Runs before initDialog; the seek bar listeners must exist before progress is assigned so
        // the restored values reach the view.
        initSeekbars(dotSize, dotAlpha, coverAlpha)

        initDialog()

        // The camera button is only offered when PtCount.mode is 1.
        binding.cameraAction.visibility = if (PtCount.mode == 1) View.VISIBLE else View.GONE

        // A down or scale gesture on the result view slides the edit panel away, and any touch
        // hides the floating slider panels at once.
        binding.countResultView.setOnHandlePointListener(object : PtCountResultView.OnHandlePointListener {
            @SuppressLint("SetTextI18n")
            override fun onHandlePointCount(count: Int) {
                binding.count.text = count.toString()
            }

            override fun onHandleDownOrScale() {
                dismissDialog()
            }

            override fun onTouch() {
                handler.sendEmptyMessage(0)
            }
        })

        // Only after the user confirms are the points reset; cancelling does nothing.
        binding.resetPointsAction.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("确认还原识别数量吗？")
                .setPositiveButton("确认") { _, _ -> binding.countResultView.resetPoints() }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }

        // Bitmap and count are read from the view before PtActivityStack.finish() is called, then
        // passed on only if a callback is set.
        binding.closeAction?.setOnClickListener {
            val resultBitmap = binding.countResultView.getResultBitmap()
            val count = binding.countResultView.getCount()
            PtActivityStack.finish()
            PtCount.countCallback?.onCountCall(resultBitmap, count)
        }

        // Same result hand-off as closeAction; either view may be absent in a given layout, hence
        // the safe calls.
        binding.closeActionImage?.setOnClickListener {
            val resultBitmap = binding.countResultView.getResultBitmap()
            val count = binding.countResultView.getCount()
            PtActivityStack.finish()
            PtCount.countCallback?.onCountCall(resultBitmap, count)
        }

        // Leaves only this screen and reports nothing to the callback.
        binding.backAction.setOnClickListener {
            finish()
        }

        binding.cameraAction.setOnClickListener {
            PtCameraActivity.resetCount(this)
        }

        binding.editStyleAction?.setOnClickListener {
            showDialog()
        }

        // Posted so initData runs after the result view has been attached and laid out.
        binding.countResultView.post {
            initData()
        }

        // Each value the view model publishes as results replaces the points in the view.
        viewModel.results.observe(this, binding.countResultView::setPoints)

        // Kept invisible until showDialog first slides the panel in.
        binding.editResultLayout?.visibility = View.INVISIBLE

        // Once laid out, remember the panel height and push it below the screen.
        binding.editResultLayout?.post {
            editResultLayoutHeight = binding.editResultLayout?.height ?: 0

            binding.editResultLayout?.translationY = editResultLayoutHeight.toFloat()
        }

        // The touch areas wired here exist only in layouts where their bindings are non-null.
        landscapeActions()

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun landscapeActions() {
        // A tap just shows the size panel. Each scroll callback moves progress by one step
        // (positive distanceY lowers it, negative raises it, zero leaves it), and SeekBar clamps
        // at its ends. dotSizeSeek is called explicitly because at a bound the progress does not
        // change and the listener would not fire.
        binding.dotSizeAction?.setOnTouchListener(object : PtTouchListenerImpl() {
            override fun click(x: Float, y: Float) {
                super.click(x, y)
                dotSizeSeek()
            }

            override fun onScroll(distanceX: Float, distanceY: Float) {
                super.onScroll(distanceX, distanceY)
                if (distanceY > 0) {
                    dotSizeSeekbar.progress--
                } else if (distanceY < 0) {
                    dotSizeSeekbar.progress++
                }
                dotSizeSeek()
            }
        })

        // Same gesture handling as the size control, driving the dot alpha slider.
        binding.dotAlphaAction?.setOnTouchListener(object : PtTouchListenerImpl() {
            override fun click(x: Float, y: Float) {
                super.click(x, y)
                dotAlphaSeek()
            }

            override fun onScroll(distanceX: Float, distanceY: Float) {
                super.onScroll(distanceX, distanceY)
                if (distanceY > 0) {
                    dotAlphaSeekbar.progress--
                } else if (distanceY < 0) {
                    dotAlphaSeekbar.progress++
                }
                dotAlphaSeek()
            }
        })

        // Same gesture handling, driving the cover alpha slider.
        binding.coverAlphaAction?.setOnTouchListener(object : PtTouchListenerImpl() {
            override fun click(x: Float, y: Float) {
                super.click(x, y)
                coverAlphaSeek()
            }

            override fun onScroll(distanceX: Float, distanceY: Float) {
                super.onScroll(distanceX, distanceY)
                if (distanceY > 0) {
                    coverAlphaSeekbar.progress--
                } else if (distanceY < 0) {
                    coverAlphaSeekbar.progress++
                }
                coverAlphaSeek()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dismissDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Raw progress is saved, not the applied value; onCreate hands it back to initSeekbars,
        // which adds the minimums again.
        outState.putInt(DOT_SIZE, dotSizeSeekbar.progress)
        outState.putInt(DOT_ALPHA, dotAlphaSeekbar.progress)

        Logger.e("onSaveInstanceState(dotSize=${dotSizeSeekbar.progress}, dotAlpha=${dotAlphaSeekbar.progress}, coverAlpha=${coverAlphaSeekbar.progress})")

        outState.putInt(COVER_ALPHA, coverAlphaSeekbar.progress)
        outState.putInt(POINT_STYLE_INDEX, pointStyleIndex)

        // Points go into the view model instead of the bundle; a non-null points value makes
        // initData restore them instead of recognizing again.
        viewModel.points = binding.countResultView.getPoints()
        viewModel.handledPoints = binding.countResultView.getHandledPoints()
        viewModel.removedPoints = binding.countResultView.getRemovedPoints()
    }

    /**
     * Clears every style highlight, then highlights the one for pointStyleIndex. An unknown index
     * falls back to the default color with nothing highlighted.
     */
    override fun onStart() {
        super.onStart()
        binding.circleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        val pointColor: PointColor = when (pointStyleIndex) {
            0 -> {
                binding.circleStyle.backgroundTintList = PtCount.themeColor
                PointColor.default
            }

            1 -> {
                binding.circleNumberStyle.backgroundTintList = PtCount.themeColor
                PointColor.circleNumber
            }

            2 -> {
                binding.rectangleStyle.backgroundTintList = PtCount.themeColor
                PointColor.rectangle
            }

            3 -> {
                binding.rectangleNumberStyle.backgroundTintList = PtCount.themeColor
                PointColor.rectangleNumber
            }

            else -> PointColor.default
        }
        // Dot alpha is progress plus point_alpha_min over 100, so progress 90 gives 1.0 and
        // progress 40 gives 0.5.
        binding.countResultView.changePointColor(pointColor, (dotAlphaSeekbar.progress + point_alpha_min) / 100f)
    }

    private fun dismissDialog() {
        // A positive translation means the panel is already below the screen, so nothing is
        // animated.
        if ((binding.editResultLayout?.translationY ?: 0f) > 0f) return
        // Slides from fully shown (0) to the measured height over 300 ms.
        val valueAnimator = ValueAnimator.ofFloat(0f, editResultLayoutHeight.toFloat())

        valueAnimator.addUpdateListener {
            binding.editResultLayout?.translationY = it.animatedValue as Float
        }

        valueAnimator.duration = 300
        valueAnimator.start()
    }

    private fun initData() {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // that null is passed straight to the view.
        val bitmap = BitmapFactory.decodeFile(filePath)
        binding.countResultView.setImageBitmap(bitmap, mainBody.toRectF())
        // Null points means nothing was saved in the view model, so recognition runs; otherwise
        // the three saved lists are restored, with any null list replaced by an empty one.
        if (viewModel.points == null) {
            viewModel.distinguish(this@PtCountResultActivity, filePath, fileLink, modeType, mainBody)
        } else {
            val points = viewModel.points ?: emptyList()

            val handledPoints = viewModel.handledPoints ?: emptyList()

            val removedPoints = viewModel.removedPoints ?: emptyList()

            binding.countResultView.setPoints(points, handledPoints, removedPoints)
        }
    }

    private fun showDialog() {
        // A translation of 0 means the panel is already in place. Before the post in onCreate has
        // pushed it down, translation is also 0, so this returns early then too.
        if ((binding.editResultLayout?.translationY
                ?: 0f) == 0f
        ) return

        binding.editResultLayout?.visibility = View.VISIBLE

        ValueAnimator.ofFloat(editResultLayoutHeight.toFloat(), 0f).apply {
            addUpdateListener {
                binding.editResultLayout?.translationY = it.animatedValue as Float
            }
            duration = 300
        }.start()
    }

    private fun initSeekbars(dotSize: Int, dotAlpha: Int, coverAlpha: Int) {
        Logger.e("initSeekbars(dotSize=$dotSize, dotAlpha=$dotAlpha, coverAlpha=$coverAlpha)")
        dotSizeSeekbar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)

        dotSizeSeekbar.progressTintList = PtCount.themeColor

        dotSizeSeekbar.thumbTintList = PtCount.themeColor

        dotAlphaSeekbar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)

        dotAlphaSeekbar.progressTintList = PtCount.themeColor

        dotAlphaSeekbar.thumbTintList = PtCount.themeColor

        coverAlphaSeekbar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)

        coverAlphaSeekbar.progressTintList = PtCount.themeColor

        coverAlphaSeekbar.thumbTintList = PtCount.themeColor

        // Seek bar progress starts at zero; the minimum is added back before applying the value.
        dotSizeSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListenerImpl() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onChangeDotSize(progress + point_size_min)
                // The reset flag swallows the one change the reset causes: the value is still
                // applied, but the panel is not shown.
                if (resetDotSize) {
                    resetDotSize = false
                    return
                }
                dotSizeSeek()
            }
        })

        dotAlphaSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListenerImpl() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onChangeDotAlpha(progress + point_alpha_min)
                if (resetDotAlpha) {
                    resetDotAlpha = false
                    return
                }
                dotAlphaSeek()
            }
        })

        coverAlphaSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListenerImpl() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Cover alpha has no minimum; progress is used directly as a percent.
                onChangeCoverAlpha(progress)
                if (resetCoverAlpha) {
                    resetCoverAlpha = false
                    return
                }
                coverAlphaSeek()
            }
        })

        // The values below match changeValues(1f, 1f, 0.5f). Size progress point_size_min gives
        // 1.0, and cover 50 gives 0.5. Dot alpha is reset through changePointStyle: 100 -
        // point_alpha_min = 90 progress, which gives 1.0. A flag is set only for a slider that
        // moves, since one already in place fires no change to consume it.
        binding.reset.setOnClickListener {
            resetDotSize = dotSizeSeekbar.progress != point_size_min

            resetDotAlpha = dotAlphaSeekbar.progress != 100 - point_alpha_min

            resetCoverAlpha = coverAlphaSeekbar.progress != 50

            dotSizeSeekbar.progress = point_size_min

            coverAlphaSeekbar.progress = 50

            pointStyleIndex = 0
            // With its default arguments, changePointStyle sets dot alpha progress to 90, which
            // fires the alpha listener and consumes resetDotAlpha.
            changePointStyle(binding.circleStyle)

            binding.countResultView.changeValues(1f, 1f, 0.5f, PointColor.default)
        }
        // Listeners are already attached, so a changed value fires them and also shows a floating
        // panel.
        dotSizeSeekbar.progress = dotSize
        dotAlphaSeekbar.progress = dotAlpha
        coverAlphaSeekbar.progress = coverAlpha

        // Applied again explicitly because a progress equal to the bar's current value fires no
        // change. For example, restored size progress 30 gives onChangeDotSize(80), a 0.8 ratio.
        onChangeDotSize(dotSize + point_size_min)
        onChangeDotAlpha(dotAlpha + point_alpha_min)
        onChangeCoverAlpha(coverAlpha)

        // Hides at once the panels the listener calls above just showed; their delayed hide still
        // fires later and hides them again.
        handler.sendEmptyMessage(0)
    }

    private fun initDialog() {

        binding.circleStyle.backgroundTintList = PtCount.themeColor
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)

        // When point styles are disabled, the container and all four style buttons are hidden
        // together.
        binding.pointStyles?.visibility = if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE

        binding.circleStyle.visibility = if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE
        binding.circleNumberStyle.visibility = if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE
        binding.rectangleStyle.visibility = if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE
        binding.rectangleNumberStyle.visibility = if (PtCount.pointStylesEnabled) View.VISIBLE else View.GONE

        binding.circleStyle.setOnClickListener {
            pointStyleIndex = 0
            changePointStyle(binding.circleStyle)
        }
        binding.circleNumberStyle.setOnClickListener {
            pointStyleIndex = 1
            // Number circles reset alpha to 100 (progress 90). Both rectangle styles use 50, which
            // is progress 40 and a 0.5 ratio.
            changePointStyle(binding.circleNumberStyle, PointColor.circleNumber, 100)
        }
        binding.rectangleStyle.setOnClickListener {
            pointStyleIndex = 2
            changePointStyle(binding.rectangleStyle, PointColor.rectangle, 50)
        }
        binding.rectangleNumberStyle.setOnClickListener {
            pointStyleIndex = 3
            changePointStyle(binding.rectangleNumberStyle, PointColor.rectangleNumber, 50)
        }
        // Each plus or minus button moves progress by one. The seek bar clamps it, and the
        // listener applies the value and shows the panel.
        binding.dotSizeMinus?.setOnClickListener {
            dotSizeSeekbar.progress--
        }
        binding.dotSizePlus?.setOnClickListener {
            dotSizeSeekbar.progress++
        }
        binding.dotAlphaMinus?.setOnClickListener {
            dotAlphaSeekbar.progress--
        }
        binding.dotAlphaPlus?.setOnClickListener {
            dotAlphaSeekbar.progress++
        }
        binding.coverAlphaMinus?.setOnClickListener {
            coverAlphaSeekbar.progress--
        }
        binding.coverAlphaPlus?.setOnClickListener {
            coverAlphaSeekbar.progress++
        }
        binding.dismiss?.setOnClickListener {
            dismissDialog()
        }

    }

    /**
     * Moves the highlight to the chosen button and sets dot alpha progress to pointAlpha minus 10,
     * which fires the alpha listener when the value changes. The color then gets progress plus 10
     * back, e.g. 50 becomes 40 and then 50 again, a 0.5 ratio.
     */
    private fun changePointStyle(view: ImageButton, pointColor: PointColor = PointColor.default, pointAlpha: Int = 100) {
        binding.circleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.circleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.rectangleNumberStyle.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        view.backgroundTintList = PtCount.themeColor
        dotAlphaSeekbar.progress = pointAlpha - point_alpha_min
        onChangePointColor(pointColor, dotAlphaSeekbar.progress + point_alpha_min)
    }

    private fun onChangePointColor(pointColor: PointColor, pointAlpha: Int) {
        // Posted to the view's queue, so the color change runs after the current click has been
        // handled.
        binding.countResultView.post {
            binding.countResultView.changePointColor(pointColor, pointAlpha / 100f)
        }
    }

    /**
     * Percent to ratio: 50 becomes 0.5. The dot alpha and size handlers below use the same /100
     * scale.
     */
    fun onChangeCoverAlpha(opacity: Int) {
        binding.countResultView.changeBoxAlphaRatio(opacity / 100f)
    }

    fun onChangeDotAlpha(opacity: Int) {
        binding.countResultView.changePointAlphaRatio(opacity / 100f)
    }

    fun onChangeDotSize(size: Int) {
        binding.countResultView.changePointRadiusRatio(size / 100f)
    }

    // Hides the floating seek bar panels.
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Reacts to any message alike; the code only ever sends what 0.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            binding.dotSizeSeekbarLayout?.visibility = View.GONE
            binding.dotAlphaSeekbarLayout?.visibility = View.GONE
            binding.coverAlphaSeekbarLayout?.visibility = View.GONE
        }
    }

    /**
     * Shows only the cover alpha panel and restarts the 3-second hide timer, so the panel stays up
     * while the user keeps adjusting.
     */
    private fun coverAlphaSeek() {
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
        binding.dotSizeSeekbarLayout?.visibility = View.GONE
        binding.dotAlphaSeekbarLayout?.visibility = View.GONE
        binding.coverAlphaSeekbarLayout?.visibility = View.VISIBLE
        handler.sendEmptyMessageDelayed(0, 3000)
    }

    /**
     * Same timer handling as coverAlphaSeek, for the dot alpha panel.
     */
    private fun dotAlphaSeek() {
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
        binding.dotSizeSeekbarLayout?.visibility = View.GONE
        binding.dotAlphaSeekbarLayout?.visibility = View.VISIBLE
        binding.coverAlphaSeekbarLayout?.visibility = View.GONE
        handler.sendEmptyMessageDelayed(0, 3000)
    }

    /**
     * Same timer handling as coverAlphaSeek, for the dot size panel.
     */
    private fun dotSizeSeek() {
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
        binding.dotSizeSeekbarLayout?.visibility = View.VISIBLE
        binding.dotAlphaSeekbarLayout?.visibility = View.GONE
        binding.coverAlphaSeekbarLayout?.visibility = View.GONE
        handler.sendEmptyMessageDelayed(0, 3000)
    }


    companion object {
        private const val DOT_SIZE = "dotSize"
        private const val DOT_ALPHA = "dotAlpha"
        private const val COVER_ALPHA = "coverAlpha"
        private const val POINT_STYLE_INDEX = "pointStyleIndex"
        /**
         * Added to size progress, so progress 0 means a 0.5 radius ratio. The same number is also
         * the default size progress, which yields 50 + 50 = 100, a ratio of 1.0.
         */
        private const val point_size_min = 50
        /**
         * Lowest dot alpha is 10 percent; the default alpha progress 100 - 10 = 90 maps back to
         * 1.0.
         */
        private const val point_alpha_min = 10

        /**
         * Wraps all arguments in one bundle under the "bundle" extra, using the keys onCreate
         * reads back.
         */
        fun start(context: Activity, countImagePath: String, fileLink: String, modeType: Int, mainBody: IRect) {
            val intent = Intent(context, PtCountResultActivity::class.java)
            val bundle = Bundle().apply {
                putString("filePath", countImagePath)
                putString("url", fileLink)
                putInt("modeType", modeType)
                putParcelable("iRect", mainBody)
            }
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}

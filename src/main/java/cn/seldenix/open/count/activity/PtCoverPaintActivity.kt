/*
 * Lets the user paint or erase over a picture, change the brush size, and undo, redo or reset
 * their strokes, then hands the stroke list back to the caller. start opens the screen with a file
 * path and a RectF. onCreate decodes the image into coverPaintView, which reports each finished
 * stroke through onDrawing. The two step lists in the ViewModel act as undo and redo stacks. Every
 * change to them is mirrored by a call on coverPaintView and followed by changeStatus, which
 * refreshes the buttons. A main-thread Handler runs the delayed hiding of the size slider and the
 * brush preview.
 */
package cn.seldenix.open.count.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatSeekBar

import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.R
import cn.seldenix.open.count.databinding.ActivityPtCoverPaintBinding
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.PtCoverPaintStep
import cn.seldenix.open.count.vm.CoverPaintViewModel
import cn.seldenix.open.count.weight.PtCoverPaintView
import cn.seldenix.open.count.weight.PtCoverPenHelpDialog
import cn.seldenix.open.count.weight.PtTouchListenerImpl

import java.util.ArrayList

/**
 * 底图修复界面
 */
class PtCoverPaintActivity : PtActivity() {

    companion object {

        /**
         * The caller passes this to startActivityForResult, so it can recognise this screen's
         * result in onActivityResult.
         */
        const val REQUEST_CODE = 0x1111

        /**
         * 启动涂抹界面
         * @param activity Activity 调用对象
         * @param filePath String 图片地址
         * @param mainBody RectF 主体坐标（相对图片本身）
         */
        fun start(activity: Activity, filePath: String, mainBody: RectF) {
            // The result carries no data: RESULT_OK means the steps were stored through
            // PtMainBodyActivity.setSteps, and RESULT_CANCELED means nothing was stored.
            activity.startActivityForResult(Intent(activity, PtCoverPaintActivity::class.java).apply {
                putExtra("filePath", filePath)
                // RectF is Parcelable and is read back with getParcelableExtra in onCreate; when
                // it is absent, no image is loaded.
                putExtra("mainBody", mainBody)
            }, REQUEST_CODE)
        }

    }

    private lateinit var binding: ActivityPtCoverPaintBinding // 布局 ViewBinding

    /**
     * Progress is an offset on the brush size: stroke width = 50 + progress.
     */
    private lateinit var seekbar: AppCompatSeekBar

    /**
     * The viewModels delegate keeps this ViewModel across configuration changes, so both step
     * stacks survive a rotation.
     */
    private val viewModel: CoverPaintViewModel by viewModels() // 涂抹内部使用变量

    /** 消息处理 */
    @Suppress("Deprecation")
    private val handler = object : Handler(Looper.getMainLooper()) {
        // what 0 hides the size slider and what 1 hides the brush preview; callers remove a
        // pending message before re-posting it, so only the latest timer fires.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // seekbarLayout is nullable in the binding; when the current layout lacks it,
                    // this safe call does nothing.
                    binding.seekbarLayout?.visibility = View.GONE
                }
                1 -> {
                    binding.coverPaintView.hideDrawPaint()
                }
            }
        }
    }

    /** 退出底图涂抹 */
    private fun backAction() {
        // Steps drawn so far are not handed back, so closing discards them.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * 状态发生改变，要更改相关按钮的状态：是否可撤销、是否可重置
     */
    private fun changeStatus() {
        // A RESET entry also counts as something to undo, so a reset can itself be revoked.
        if (viewModel.currSteps.isNotEmpty()) {
            binding.revokeAction.setImageResource(R.drawable.cover_pen_revoke_display_btn)
        } else {
            binding.revokeAction.setImageResource(R.drawable.cover_pen_revoke_disabled_btn)
        }

        if (viewModel.revokeSteps.isNotEmpty()) {
            binding.withdrawAction.setImageResource(R.drawable.cover_pen_resume_display_btn)
        } else {
            binding.withdrawAction.setImageResource(R.drawable.cover_pen_resume_disabled_btn)
        }

        // Matches the guard in resetAction: reset is shown greyed when there is nothing to clear
        // or the last step is already a reset.
        if (viewModel.currSteps.isEmpty() || viewModel.currSteps.last().action == PtCoverPaintAction.RESET) {
            binding.resetAction.imageTintList = ColorStateList.valueOf(Color.parseColor("#B2B2B2"))
        } else {
            binding.resetAction.imageTintList = PtCount.themeColor
        }
    }

    /** 点击完成后处理 */
    private fun completedAction() {
        // 保存当前路径
        val list = ArrayList<PtCoverPaintStep>()
        // A new list is handed over, so PtMainBodyActivity does not hold the ViewModel's list
        // object; the step objects themselves are shared.
        list.addAll(viewModel.currSteps)
        PtMainBodyActivity.setSteps(list)
        setResult(Activity.RESULT_OK) // 返回处理
        finish()
    }

    /** 处理拖动位置 */
    private fun dragSeek(distanceY: Float) {
        binding.seekbarLayout?.visibility = View.VISIBLE
        // The pending hide is cancelled so the slider stays visible while it is adjusted, then
        // re-posted below so it hides 3 seconds after the last change.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
        // Each call moves progress by one: positive distanceY lowers it, negative raises it, and
        // zero only reapplies the width. SeekBar clamps progress to its range.
        if (distanceY > 0) {
            seekbar.progress = seekbar.progress - 1
        } else if (distanceY < 0) {
            seekbar.progress = seekbar.progress + 1
        }
        // Example: the initial progress 50 gives a width of 100f; three calls with positive
        // distanceY give progress 47 and a width of 97f.
        binding.coverPaintView.setStrokeWidth(50f + seekbar.progress)
        handler.sendEmptyMessageDelayed(0, 3000)
    }

    /**
     * 切换动作为划笔
     */
    private fun drawAction() {
        // Pen mode shows the pen icon selected at full alpha and dims the rubber text to half.
        binding.coverPaintView.changeDrawAction()
        binding.drawActionIcon.setImageResource(R.drawable.cover_pen_pen_select_icon)
        binding.drawActionText.alpha = 1f
        binding.wipeActionIcon.setImageResource(R.drawable.cover_pen_rubber_icon)
        binding.wipeActionText.alpha = 0.5f
    }

    /**
     * 完全重置动作
     * 1.清除所有笔迹
     */
    private fun resetAction() {
        // A reset is recorded as a step instead of clearing the list, so revoke can undo it.
        // Example: [A, B] becomes [A, B, RESET]; a second press does nothing.
        if (viewModel.currSteps.isEmpty()) return
        if (viewModel.currSteps.last().action != PtCoverPaintAction.RESET) {
            viewModel.currSteps.add(PtCoverPaintStep(action = PtCoverPaintAction.RESET))
            binding.coverPaintView.reset()
            changeStatus()
        }
    }

    /**
     * 撤销动作
     * 1.撤销已操作内容
     * 2.撤销后转入恢复
     */
    private fun revokeAction() {
        if (viewModel.currSteps.isEmpty()) return
        // Pops the newest step onto the redo stack, e.g. current [A, B, C] and redo [] become [A,
        // B] and [C]. coverPaintView.revoke is called alongside, so the view and the lists stay in
        // step.
        val step = viewModel.currSteps.removeAt(viewModel.currSteps.size - 1)
        viewModel.revokeSteps.add(step)
        binding.coverPaintView.revoke()
        changeStatus()
    }

    /**
     * 切换动作为橡皮擦
     */
    private fun wipeAction() {
        binding.coverPaintView.changeWipeAction()
        binding.drawActionIcon.setImageResource(R.drawable.cover_pen_pen_icon)
        binding.drawActionText.alpha = 0.5f
        binding.wipeActionIcon.setImageResource(R.drawable.cover_pen_rubber_select_icon)
        binding.wipeActionText.alpha = 1f
    }

    /**
     * 恢复动作
     * 1.恢复可操作记录
     * 2.恢复后转入撤销
     */
    private fun withdrawAction() {
        // The mirror of revokeAction: [A, B] with redo [C] becomes [A, B, C] with redo [].
        // onDrawing clears the redo stack, so redo only applies directly after undos.
        if (viewModel.revokeSteps.size == 0) return
        val step = viewModel.revokeSteps.removeAt(viewModel.revokeSteps.size - 1)
        viewModel.currSteps.add(step)
        binding.coverPaintView.withdraw()
        changeStatus()
    }

    @Suppress("Deprecation")
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPtCoverPaintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the AppCompat type is used, so that the tint properties below can be set.
        seekbar = binding.seekbar as AppCompatSeekBar

        seekbar.progressTintList = PtCount.themeColor
        seekbar.thumbTintList = PtCount.themeColor
        seekbar.progressBackgroundTintList = ColorStateList.valueOf(Color.GRAY)

        binding.drawActionIcon.imageTintList = PtCount.themeColor
        binding.drawActionText.setTextColor(PtCount.themeColor)

        binding.wipeActionIcon.imageTintList = PtCount.themeColor
        binding.wipeActionText.setTextColor(PtCount.themeColor)

        binding.revokeAction.imageTintList = PtCount.themeColor
        binding.withdrawAction.imageTintList = PtCount.themeColor

        binding.completedAction.imageTintList = PtCount.themeColor
        // Same rule as in changeStatus, which is also called just below.
        if (viewModel.currSteps.isEmpty()
            || viewModel.currSteps.last().action == PtCoverPaintAction.RESET
        ) {
            binding.resetAction.imageTintList = ColorStateList.valueOf(Color.parseColor("#B2B2B2"))
        } else {
            binding.resetAction.imageTintList = PtCount.themeColor
        }
        // The screen opens in pen mode.
        drawAction()
        changeStatus()

        binding.revokeAction.setOnClickListener {
            revokeAction()
        }
        binding.withdrawAction.setOnClickListener {
            withdrawAction()
        }
        binding.resetAction.setOnClickListener {
            resetAction()
        }

        binding.closeAction.setOnClickListener {
            backAction()
        }

        binding.helpAction.setOnClickListener {
            PtCoverPenHelpDialog(this).show()
        }

        binding.completedAction.setOnClickListener {
            completedAction()
        }

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every progress change, including those made in dragSeek, goes through dragSeek(0f).
            // With zero distance, dragSeek does not set progress again, so this cannot recurse.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                dragSeek(0f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The brush preview shows while the thumb is held and hides 100 ms after release.
                binding.coverPaintView.showDrawPaint()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                handler.sendEmptyMessageDelayed(1, 100)
            }
        })
        // Through the listener this sets the width to 100f but also shows the slider, so the next
        // line hides it again.
        seekbar.progress = 50

        binding.seekbarLayout?.visibility = View.GONE

        val mainBodyRectF = intent.getParcelableExtra<RectF>("mainBody")
        if (mainBodyRectF != null) {
            val filePath = intent.getStringExtra("filePath")
            // Decoding is queued on the view, so it runs once the view has been attached.
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            binding.coverPaintView.post {
                val bitmap = BitmapFactory.decodeFile(filePath)
                binding.coverPaintView.setImageBitmap(bitmap, mainBodyRectF)
            }
        }

        binding.coverPaintView.setOnCoverPaintListener(object : PtCoverPaintView.OnCoverPaintListener {
            // currSteps already starts as a copy of the steps kept on PtMainBodyActivity, so no
            // earlier steps are replayed before it.
            override val lastSteps: ArrayList<PtCoverPaintStep>
                get() = ArrayList()

            // The view reads the ViewModel's own list, so the view and this activity work on one
            // shared list.
            override val currSteps: ArrayList<PtCoverPaintStep>
                get() = viewModel.currSteps

            // A new stroke clears the redo stack before it is appended; changeStatus then sets the
            // resume icon again from the empty redo list.
            override fun onDrawing(coverPaintStep: PtCoverPaintStep) {
                binding.resetAction.imageTintList = PtCount.themeColor
                binding.withdrawAction.setImageResource(R.drawable.cover_pen_resume_disabled_btn)
                viewModel.revokeSteps.clear()
                viewModel.currSteps.add(coverPaintStep)
                changeStatus()
            }

            override fun onTouch() {
                // Touching the canvas hides the size slider at once.
                handler.sendEmptyMessage(0)
            }

        })

        // On the pen button, a tap selects the pen. In landscape, scrolling over the button
        // resizes the brush while showing the preview, and lifting the finger hides the preview
        // after 100 ms.
        val drawTouchListener = object : PtTouchListenerImpl() {
            override fun click(x: Float, y: Float) {
                super.click(x, y)
                drawAction()
                if (isLandscape()) {
                    dragSeek(0f)
                }
            }

            override fun onScroll(distanceX: Float, distanceY: Float) {
                super.onScroll(distanceX, distanceY)
                if (isLandscape()) {
                    binding.coverPaintView.showDrawPaint()
                    dragSeek(distanceY)
                }
            }

            override fun up() {
                super.up()
                if (isLandscape()) {
                    if (handler.hasMessages(1)) {
                        handler.removeMessages(1)
                    }
                    handler.sendEmptyMessageDelayed(1, 100)
                }
            }
        }

        // The same gestures as drawTouchListener, but a tap selects the rubber.
        val wipeTouchListener = object : PtTouchListenerImpl() {
            override fun click(x: Float, y: Float) {
                super.click(x, y)
                wipeAction()
                if (isLandscape()) {
                    dragSeek(0f)
                }
            }

            override fun onScroll(distanceX: Float, distanceY: Float) {
                super.onScroll(distanceX, distanceY)
                if (isLandscape()) {
                    binding.coverPaintView.showDrawPaint()
                    dragSeek(distanceY)
                }
            }

            override fun up() {
                super.up()
                if (isLandscape()) {
                    if (handler.hasMessages(1)) {
                        handler.removeMessages(1)
                    }
                    handler.sendEmptyMessageDelayed(1, 100)
                }
            }
        }

        binding.drawAction.setOnTouchListener(drawTouchListener)
        binding.wipeAction.setOnTouchListener(wipeTouchListener)
    }
}

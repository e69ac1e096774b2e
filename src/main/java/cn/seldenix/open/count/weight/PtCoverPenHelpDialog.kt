/*
 * Shows a centered, non-cancellable dialog on a transparent background that plays the cover_pen
 * raw video as soon as it is ready. onCreate creates the binding that dismiss later uses to stop
 * playback, so the dialog must be created before dismiss runs. Back presses and outside touches
 * are disabled, so the user closes it with the dismiss action button.
 */
package cn.seldenix.open.count.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.VideoView
import cn.seldenix.open.count.databinding.DialogPtCoverPenHelpBinding

class PtCoverPenHelpDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogPtCoverPenHelpBinding
    private var videoView: VideoView? = null

    private fun res2Uri(): Uri {
        // Builds the URI from the app's own package name, so the video is read from the packaged
        // raw resources.
        return Uri.parse("android.resource://${context.packageName}/raw/cover_pen")
    }

    public override fun dismiss() {
        // Stops the video before the window closes; because binding is lateinit, calling this
        // before onCreate throws.
        binding.videoView.stopPlayback()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DialogPtCoverPenHelpBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        // 弹窗居中，宽度600
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.gravity = Gravity.CENTER
        lp.width = 600

        // 视频准备好后开始播放
        binding.videoView.setVideoURI(res2Uri())
        // The player cannot start until it has loaded the URI, so start waits for this callback.
        binding.videoView.setOnPreparedListener {
            it.start()
        }

        // 知道了
        binding.dismissAction.setOnClickListener { dismiss() }

        // 设置弹窗不可取消在其他区域点击
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 透明背景
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import androidx.fragment.app.Fragment
import capture.CaptureListener
import capture.FileWriteTask
import com.garnetor.photocountscantreasure.databinding.FragmentExtractionBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import com.otaliastudios.cameraview.internal.l_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文字提取页面
 */
class ExtractionFragment : MYBaseFragment<FragmentExtractionBinding, ExtractionViewModel>() {

    // 需要动态申请的权限
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtil.setTranslucentStatus(activity)

        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this

        topBar?.setTitle("")

        binding.camera.setLifecycleOwner(this)
        val cameraView = binding.camera

        cameraView.F.add(object : CaptureListener() {

            // Runs once per captured picture, and requireContext below throws if the fragment is
            // detached by then.
            override fun onPictureTaken(result: com.otaliastudios.cameraview.b) {
                // 拍照后把图片写入文件
                val fragment: Fragment = this@ExtractionFragment
                val context = fragment.requireContext()
                val type = Environment.DIRECTORY_PICTURES
                // yyyyMMdd_HHmmss gives a 15-character stamp. createTempFile adds its own unique
                // part after the underscore, so two shots in the same second still get different
                // files.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
                // If getExternalFilesDir returns null, createTempFile falls back to the system
                // temp directory.
                val ocrFile = File.createTempFile(timeStamp + "_", ".jpg", context.getExternalFilesDir(type))
                val callback = androidx.camera.camera2.internal.compat.workaround.b(fragment)
                // Handler() binds to the looper of the thread delivering onPictureTaken.
                val handler = Handler()
                // The file write is posted to another thread's queue rather than done inline in
                // the capture callback.
                l_2.a("FallbackCameraThread").c.post(FileWriteTask(result.b, ocrFile, handler, callback))
            }
        })
    }


    override val viewModel by viewModel<ExtractionViewModel>()

    override fun usesCustomTopBar() = false


}

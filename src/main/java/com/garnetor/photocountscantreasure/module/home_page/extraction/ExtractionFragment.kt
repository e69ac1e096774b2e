/*
 * Runs the text-extraction page: a camera preview tied to this fragment's lifecycle. Each captured
 * photo is written to a file in app-specific storage, and that file opens the crop page. All setup
 * happens in onActivityCreated, after the base class has provided the binding. The camera listener
 * is registered once per call.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.Manifest
import android.os.Bundle
import android.os.Environment
import com.garnetor.photocountscantreasure.databinding.FragmentExtractionBinding
import com.garnetor.photocountscantreasure.module.base.MYBaseFragment
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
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
    @JvmField
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Makes the status bar translucent so the camera preview can draw behind it.
        StatusBarUtil.setTranslucentStatus(activity)

        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this

        topBar?.setTitle("")

        // Binding the camera to the fragment's lifecycle lets CameraView open and close the camera
        // as the fragment starts and stops.
        binding.camera.setLifecycleOwner(this)
        val cameraView = binding.camera

        cameraView.addCameraListener(object : CameraListener() {

            // Called once for each picture the camera captures.
            override fun onPictureTaken(result: PictureResult) {
                // 拍照后把图片写入文件
                val context = requireContext()
                val type = Environment.DIRECTORY_PICTURES
                // The timestamp has second resolution only. It is used as a filename prefix and is
                // not relied on to be unique.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
                // createTempFile adds its own unique characters after the prefix, so two shots in
                // the same second still get separate files. If the external Pictures directory is
                // unavailable and null is returned, the system temp directory is used instead.
                val ocrFile = File.createTempFile(timeStamp + "_", ".jpg", context.getExternalFilesDir(type))
                // CameraView writes the file on its own worker thread and calls back on the main
                // thread, with null when the write failed; the written photo opens the crop page.
                result.toFile(ocrFile) { file ->
                    if (file != null) CropImageFragment.CropImageNavigator.start(this@ExtractionFragment, file.absolutePath)
                }
            }
        })
    }


    override val viewModel by viewModel<ExtractionViewModel>()

    override fun usesCustomTopBar() = false


}

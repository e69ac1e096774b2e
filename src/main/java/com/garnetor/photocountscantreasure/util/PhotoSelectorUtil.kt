package com.garnetor.photocountscantreasure.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import photoselect.PhotoCropActivity
import photoselect.PhotoSelectRequest
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * The photo selector (PictureSelector): picks photos as a PhotoSelectRequest asks, crops them on
 * PhotoCropActivity and compresses them (Luban) when asked, and hands the results on. A cancelled
 * pick hands nothing on.
 */
object PhotoSelectorUtil {

    /** One picked photo; compressPath is the file to use (the compressed one when compressed). */
    class PhotoSelectorResult(val compressPath: String?)

    fun open(activity: Activity, request: PhotoSelectRequest, onResult: (List<PhotoSelectorResult>) -> Unit) {
        val style = PictureSelectorStyle()
        style.selectMainStyle.isSelectNumberStyle = request.hasNumberedCircle
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(style)
            .setImageEngine(ImageLoadEngine.instance)
            .setMaxSelectNum(request.maxCount)
            .isDisplayCamera(request.hasCamera)
            .setCropEngine(if (request.hasCrop) Cropper else null)
            .setCompressEngine(if (request.compress) Compressor else null)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onResult(result.map { PhotoSelectorResult(if (it.isCompressed) it.compressPath else if (it.isCut) it.cutPath else it.realPath) })
                }

                override fun onCancel() {}
            })
    }

    /** Crops each picked photo on PhotoCropActivity, which answers the selector's crop request. */
    private object Cropper : CropFileEngine {
        override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), PhotoCropActivity::class.java)
                .putStringArrayListExtra(PhotoCropActivity.EXTRA_SOURCES, dataSource)
                .putExtra(PhotoCropActivity.EXTRA_OUTPUT, destinationUri)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /** Compresses with Luban; a photo that fails keeps no compressed file. */
    private object Compressor : CompressFileEngine {
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
            Luban.with(context).load(source).ignoreBy(100).setTargetDir(File(context.cacheDir, "compress").apply { mkdirs() }.path)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(source: String, compressFile: File) = call.onCallback(source, compressFile.absolutePath)
                    override fun onError(source: String, e: Throwable) = call.onCallback(source, null)
                }).launch()
        }
    }
}

/*
 * Copies the photo on the view pager's current page into an app-named folder under public DCIM,
 * naming it with a millisecond timestamp and .jpg. The copy runs in the view model's execute and
 * returns a Boolean. If that is true, onSuccess has the media scanner index the file; otherwise it
 * shows the same failure toast as onError.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import android.os.Environment
import android.media.MediaScannerConnection
import com.garnetor.photocountscantreasure.R
import fileio.FileCopier
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import toast.ToastUtil

class SavePhotoLauncher(private val fragment: PhotoFlowFragment) : () -> Unit {
    override fun invoke() {
        // The index is read once, at invoke time, so later swipes don't change which file is
        // saved.
        val cacheFile = File(fragment.viewModel.items[fragment.binding.viewPager2.currentItem].filePath)
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getString(R.string.app_name))
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val saveFile = File(dir, "${System.currentTimeMillis()}.jpg")
        val launcher = viewModel.execute {
            // Copy the cached photo into the gallery folder, replacing any existing target
            var copied = false
            // Any failed check leaves the result false: same path, a missing or non-regular
            // source, or an existing target that cannot be deleted.
            if (cacheFile != saveFile && cacheFile.exists() && cacheFile.isFile
                && (!saveFile.exists() || saveFile.delete())
            ) {
                val parentFile = saveFile.parentFile
                // A missing parent is created, while an existing parent that is not a directory
                // fails.
                if (parentFile != null && (if (parentFile.exists()) parentFile.isDirectory else parentFile.mkdirs())) {
                    try {
                        if (FileCopier.writeFromStream(saveFile, FileInputStream(cacheFile))) {
                            copied = true
                        }
                    } catch (e: FileNotFoundException) {
                        // The result stays false, so onSuccess receives false and shows the failure.
                        e.printStackTrace()
                    }
                }
            }
            copied
        }
        launcher.onSuccess { succeed ->
            if (succeed == true) {
                // Scanning adds the copy to the media store, so gallery apps can find it.
                MediaScannerConnection.scanFile(context, arrayOf(saveFile.toString()), null, PhotoSaveScanListener())
            } else {
                ToastUtil.show(fragment, "图片保存失败")
            }
        }
        launcher.onError { ToastUtil.show(fragment, "图片保存失败") }
    }
}

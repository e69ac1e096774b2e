package com.garnetor.photocountscantreasure.module.home_page.extraction

import callback.MediaResultListener
import logging.AppLog
import media.MediaItem

class MediaSelectCallback(
    private val fragment: ExtractionFragment
): MediaResultListener<MediaItem> {
    override fun onCancel() {

    }

    /**
     * A null result does nothing. Each item opens a crop page, and a missing sandboxPath passes an
     * empty string.
     */
    override fun onMediaSelected(result: ArrayList<MediaItem>?) {
        result?.forEach { localMedia ->
            AppLog.e("原图路径:" + localMedia?.originalPath)
            AppLog.e("沙盒路径:" + localMedia?.sandboxPath)
            AppLog.e("文件名:" + localMedia?.fileName)
            AppLog.e("初始路径:" + localMedia?.initialPath)
            AppLog.e("绝对路径:" + localMedia?.absolutePath)
            // 裁剪图片
            CropImageFragment.CropImageNavigator.start(fragment,localMedia?.sandboxPath ?:"")
        }
    }
}

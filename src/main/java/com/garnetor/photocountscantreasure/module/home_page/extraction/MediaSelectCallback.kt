package com.garnetor.photocountscantreasure.module.home_page.extraction

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import logging.AppLog

class MediaSelectCallback(
    private val fragment: ExtractionFragment
): OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {

    }

    /**
     * A null result does nothing. Each item opens a crop page with its sandbox copy, or its own
     * file where no copy was made (below Android Q).
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.forEach { localMedia ->
            AppLog.e("原图路径:" + localMedia?.originalPath)
            AppLog.e("沙盒路径:" + localMedia?.sandboxPath)
            AppLog.e("文件名:" + localMedia?.fileName)
            AppLog.e("初始路径:" + localMedia?.path)
            AppLog.e("绝对路径:" + localMedia?.realPath)
            // 裁剪图片
            CropImageFragment.CropImageNavigator.start(fragment,localMedia?.sandboxPath ?: localMedia?.realPath ?: "")
        }
    }
}

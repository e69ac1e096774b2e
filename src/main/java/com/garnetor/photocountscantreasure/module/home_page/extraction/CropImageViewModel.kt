/*
 * Holds the crop page's state: the image path read from the arguments, and the recognized text as
 * live data.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

/**
 * 裁剪图片
 */
class CropImageViewModel(app: Application) : MYBaseViewModel(app) {

    // 要裁剪的图片地址
    var imagePath = ""

    //识别到的文字
    val ocrTextLiveData = MutableLiveData<String>()



    override fun loadArguments(arguments: Bundle?) {
        // A missing bundle or missing key leaves the path empty instead of null.
        imagePath = arguments?.getString("IMAGE_PATH") ?: ""
    }
}

/*
 * Holds the watermark editor's state as LiveData with defaults, which the fragment binds to its
 * layout. The image list is read from the construction bundle once, in init.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintDataProvider
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

/**
* 这里是该页面所需要展示的数据
*/
class WatermarkViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    val images = MutableLiveData<List<ImageBean>>()
    /**
     * The starting colour is read from DrawPaintDataProvider only once, when the model is created.
     */
    val selectedColor = MutableLiveData<String>(DrawPaintDataProvider.getCurrentUseColor(app))
    val watermarkText = MutableLiveData<String>("添加水印")
    val alpha = MutableLiveData<Int>(100)
    val textSize = MutableLiveData<Int>(18)
    val rotation = MutableLiveData<Int>(0)
    val tiled = MutableLiveData<Boolean>(false)

    init {
        // The bundle must contain this list; if it is missing, the !! throws during construction.
        val list = bundle.getParcelableArrayList<ImageBean>("INTENT_PUZZLE_IMAGEBEAN_LIST")!!
        images.value = list
    }
}

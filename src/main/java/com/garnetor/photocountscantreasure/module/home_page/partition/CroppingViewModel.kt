/*
 * Holds the image list read from the screen's arguments and a bitmap holder for cropping; images
 * stays unset until loadArguments fills it.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

class CroppingViewModel(app: Application) : MYBaseViewModel(app) {

    val images: MutableLiveData<List<ImageBean>> = MutableLiveData()
    @JvmField
    val bitmap: MutableLiveData<Bitmap> = MutableLiveData()

    override fun loadArguments(arguments: Bundle?) {
        // A null bundle or a missing key makes this cast to a non-null List throw.
        images.value = arguments?.getParcelableArrayList<ImageBean>("INTENT_PUZZLE_IMAGEBEAN_LIST") as List<ImageBean>
    }

}

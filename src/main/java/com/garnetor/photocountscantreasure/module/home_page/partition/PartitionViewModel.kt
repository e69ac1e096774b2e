/*
 * Reads the image list from the constructor bundle as soon as the view model is built;
 * partitionIndex starts at 0 and is left for callers to change.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

class PartitionViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    // 图片数据LiveData
    val imageBeans = MutableLiveData<List<ImageBean>>()

    // 分割数据LiveData
    val partitionIndex = MutableLiveData<Int>(0)

    init {
        imageBeans.value = bundle.getParcelableArrayList<ImageBean>("INTENT_PUZZLE_IMAGEBEAN_LIST") as List<ImageBean>
    }

}

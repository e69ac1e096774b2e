/*
 * Holds the images, the chosen grid index and the cut pieces that PartitionPreviewFragment
 * observes and fills.
 */
package com.garnetor.photocountscantreasure.module.home_page.partition

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

class PartitionPreviewViewModel(app: Application) : MYBaseViewModel(app) {

    // 图片数据LiveData
    val imageBeans = MutableLiveData<List<ImageBean>>()

    // 分割数据LiveData
    val partitionIndex = MutableLiveData<Int>(0)

    // 切割后的图片数据
    val bitmapPieces = MutableLiveData<List<Bitmap>>()

    override fun loadArguments(arguments: Bundle?) {
        // Bundle.getInt gives 0 for a missing key, and a null bundle leaves the index null; both
        // end in the 1 by 2 split.
        partitionIndex.value = arguments?.getInt("INTENT_PARTITION_INDEX")
        // The list must be present: a null from a missing key or bundle fails the cast to List.
        imageBeans.value = arguments?.getParcelableArrayList<ImageBean>("INTENT_PUZZLE_IMAGEBEAN_LIST") as List<ImageBean>
    }
}

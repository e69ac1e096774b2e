package com.garnetor.photocountscantreasure.module.home_page

import com.welsalia.base.util.PageStarter
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkFragment
import com.garnetor.photocountscantreasure.util.PhotoSelectorUtil

internal class WatermarkResultHandler(
    private val homePageFragment: HomePageFragment
) : (List<PhotoSelectorUtil.PhotoSelectorResult>) -> Unit {
    override fun invoke(data: List<PhotoSelectorUtil.PhotoSelectorResult>) {
        // requireActivity throws if the fragment is no longer attached.
        val activity = homePageFragment.requireActivity()
        // One ImageBean for the selected photo, carrying only the compressed path.
        val list = data.map { photoResult ->
            ImageBean(
                path = photoResult.compressPath
            )
        }
        val starter = PageStarter(activity)
        // Hand the selected image over to the watermark screen
        starter.put("INTENT_PUZZLE_IMAGEBEAN_LIST", list)
        PageStarter.startInContainer(starter, WatermarkFragment::class.java)
    }
}

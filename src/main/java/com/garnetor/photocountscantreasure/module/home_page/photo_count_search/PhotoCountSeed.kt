package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.content.Context
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import org.litepal.LitePal

/**
 * The countable object types shipped in assets/photo_count.csv (a header line, then
 * tab1,tab2,typeName,modeType,imgName per type; modeType is the counting library's Model id).
 */
object PhotoCountSeed {

    /** Fills the PhotoCountBean table from the file while it is empty, i.e. on the first start. */
    @JvmStatic
    fun load(context: Context) {
        if (LitePal.findAll(PhotoCountBean::class.java).isNotEmpty()) return
        context.assets.open("photo_count.csv").bufferedReader().useLines { lines ->
            lines.drop(1).filter { it.isNotBlank() }.forEach {
                val (tab1, tab2, typeName, modeType, imgName) = it.split(",").map(String::trim)
                PhotoCountBean(tab1, tab2, typeName, modeType.toInt(), imgName).save()
            }
        }
    }
}

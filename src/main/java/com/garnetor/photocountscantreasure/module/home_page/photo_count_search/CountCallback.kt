package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Activity
import android.graphics.Bitmap
import cn.seldenix.open.count.PtCount
import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.util.BitmapFileUtil

/**
 * The host side of a count: a finished count's image is kept in the current album as a count photo
 * (photo type 1) with its number. A cancelled count keeps nothing (its screens close themselves).
 */
class CountCallback(private val activity: Activity) : PtCount.CountCallback {

    override fun onCancel() {}

    override fun onCountCall(bitmap: Bitmap?, count: Int) {
        val path = BitmapFileUtil.saveBitmap(activity, bitmap ?: return)
        PhotoAlbumItem(System.currentTimeMillis(), AlbumHelper.currentAlbumId(), path, 1, count).save()
    }
}

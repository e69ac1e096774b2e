package com.garnetor.photocountscantreasure.module.photo_album

import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One album of a list page: the photos saved on one day (zeroTimestamp, the start of that day). */
data class PhotoAlbum(val zeroTimestamp: Long?, val itemList: List<PhotoAlbumItem>) {

    /** The album's day, as its title. */
    val date: String
        get() = zeroTimestamp?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(it)) } ?: ""
}

package com.garnetor.photocountscantreasure.data.bean

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.litepal.crud.LitePalSupport

/**
 * One photo in the app's album: when it was saved, the album it belongs to (the start of the day it
 * was saved on), its file, its type (1 a count photo, 2 a processed photo) and, for a count photo,
 * the count. select and selectShow are the album page's check state, not stored.
 */
@Parcelize
data class PhotoAlbumItem(
    var timestamp: Long = 0,
    var zeroTimestamp: Long? = null,
    var filePath: String = "",
    var photoType: Int = 0,
    var count: Int = 0
) : LitePalSupport(), Parcelable {

    @IgnoredOnParcel
    val select = ObservableBoolean()

    @IgnoredOnParcel
    val selectShow = ObservableBoolean()
}

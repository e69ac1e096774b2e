/*
 * Builds the list of photos the flow pager shows from its arguments. With a nonzero album
 * timestamp, it loads every stored PhotoAlbumItem through LitePal and keeps those whose type and
 * timestamp match. Otherwise it takes the parcelable list passed under photo_album_list. position
 * is the page to open at.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import android.app.Application
import android.os.Bundle
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import org.litepal.LitePal

class PhotoFlowViewModel(
    app: Application,
    arguments: Bundle?
) : MYBaseViewModel(app) {

    val position = arguments?.getInt("position")
    private val photoType = arguments?.getInt("photo_type")
    /**
     * An absent key reads as 0, the value that selects the passed-in list below.
     */
    private val albumTimestamp = arguments?.getLong("photo_album_timestamp", 0)

    val items = ArrayList<PhotoAlbumItem>()

    init {
        val list = arguments?.getParcelableArrayList<PhotoAlbumItem>("photo_album_list")

        items.addAll((if (albumTimestamp != 0L) {
            LitePal.findAll(PhotoAlbumItem::class.java)
                .filter {
                    it.photoType == photoType && it.zeroTimestamp == albumTimestamp
                }.sortedWith(ItemComparator())
        } else {
            list!!
        }))
    }

    class ItemComparator : Comparator<PhotoAlbumItem> {
        override fun compare(first: PhotoAlbumItem, second: PhotoAlbumItem): Int {
            return 0
        }
    }
}

/*
 * Handles a tap on an album item: while selection boxes are shown, the tap flips the item's
 * selected flag. Otherwise it opens PhotoFlowFragment in a container with the item's timestamp,
 * the tapped position and the list fragment's current photo type.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import android.view.View
import com.welsalia.base.util.PageStarter
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import listener.OnItemClickListener

class PhotoAlbumItemClickListener(private val fragment: PhotoAlbumListFragment) :
    OnItemClickListener<PhotoAlbumItem> {
    override fun onItemClick(itemView: View, clickView: View, item: PhotoAlbumItem, position: Int) {
        item.run {
            if (selectShow.get()) {
                select.set(!select.get())
            } else {
                // Both !! throw if the item has no timestamp or the photo type is unset.
                val timestamp = zeroTimestamp!!
                val type = fragment.viewModel.photoType.value!!
                val intentBuilder = PageStarter(fragment)
                intentBuilder.put("photo_album_timestamp", timestamp)
                intentBuilder.put("position", position)
                intentBuilder.put("photo_type", type)
                PageStarter.startInContainer(intentBuilder, PhotoFlowFragment::class.java)
            }
        }
    }
}

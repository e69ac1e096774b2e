package com.garnetor.photocountscantreasure.module.photo_album

import android.view.View
import com.welsalia.base.util.d
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import listener.OnItemClickListener

class PhotoAlbumItemClickListener(private val fragment: PhotoAlbumListFragment) :
    OnItemClickListener<PhotoAlbumItem> {
    override fun onItemClick(itemView: View, clickView: View, item: PhotoAlbumItem, position: Int) {
        item.run {
            // In selection mode a tap only toggles the item's check, and otherwise it opens the
            // pager.
            if (selectShow.get()) {
                select.set(!select.get())
            } else {
                val timestamp = zeroTimestamp!!
                val type = fragment.viewModel.photoType.value!!
                val intentBuilder = d(fragment)
                // These keys must match what PhotoFlowViewModel reads. A non-zero timestamp makes
                // it load from LitePal.
                intentBuilder.b("photo_album_timestamp", timestamp)
                intentBuilder.b("position", position)
                intentBuilder.b("photo_type", type)
                d.a(intentBuilder, PhotoFlowFragment::class.java)
            }
        }
    }
}

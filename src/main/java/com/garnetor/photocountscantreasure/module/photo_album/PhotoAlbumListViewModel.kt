package com.garnetor.photocountscantreasure.module.photo_album

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.module.base.MYBaseListViewModel
import event.TabChangeEvent
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

/** An album list page: the saved photos of one type (argument "photo_type"), in albums by day. */
class PhotoAlbumListViewModel(app: Application) : MYBaseListViewModel<PhotoAlbum>(app) {

    val photoType = MutableLiveData<Int>()

    /** Manage mode: the photos show their checks and the delete button shows. */
    val manageMode = MutableLiveData(false)

    val albums: List<PhotoAlbum>
        get() = items.value.orEmpty()

    override fun loadArguments(arguments: Bundle?) {
        photoType.value = arguments?.getInt("photo_type")
    }

    /** The photos of the page's type, grouped by zeroTimestamp, oldest album first; saved order within one. */
    override fun loadList(): Any? {
        return LitePal.where("phototype = ?", photoType.value.toString()).find(PhotoAlbumItem::class.java)
            .sortedWith(PhotoAlbumTimestampComparator<PhotoAlbumItem>())
            .groupBy { it.zeroTimestamp }
            .map { PhotoAlbum(it.key, it.value) }
    }

    /** Turns manage mode on or off; off clears the checks. */
    fun setManage(on: Boolean) {
        manageMode.value = on
        albums.forEach { album ->
            album.itemList.forEach {
                it.selectShow.set(on)
                if (!on) it.select.set(false)
            }
        }
    }

    /** Loads the albums again after a delete, which ends manage mode here and on the tab. */
    fun reload() {
        setManage(false)
        refreshList()
        EventBus.getDefault().post(TabChangeEvent(false))
    }
}

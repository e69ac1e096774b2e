package com.garnetor.photocountscantreasure.module.photo_album

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoAlbumListViewModelTest {

    @Test
    fun aPageListsOnlyItsTypeInAlbumsByDayOldestFirstInSavedOrder() {
        PhotoAlbumItem(1, 2000L, "a", 1, 4).save()
        PhotoAlbumItem(2, 1000L, "b", 1, 0).save()
        PhotoAlbumItem(3, 1000L, "c", 2, 0).save()
        PhotoAlbumItem(4, 2000L, "d", 1, 7).save()
        val viewModel = PhotoAlbumListViewModel(ApplicationProvider.getApplicationContext())
        viewModel.loadArguments(Bundle().apply { putInt("photo_type", 1) })

        @Suppress("UNCHECKED_CAST")
        val albums = viewModel.a() as List<PhotoAlbum>

        assertEquals(listOf(1000L, 2000L), albums.map { it.zeroTimestamp })
        assertEquals(listOf(listOf("b"), listOf("a", "d")), albums.map { album -> album.itemList.map { it.filePath } })
    }
}

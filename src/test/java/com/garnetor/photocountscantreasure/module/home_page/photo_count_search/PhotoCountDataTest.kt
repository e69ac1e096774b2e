package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import cn.seldenix.open.count.model.Model
import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoCountDataTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Suppress("UNCHECKED_CAST")
    private fun names(list: Any?) = (list as List<PhotoCountBean>).map { it.typeName }

    @Test
    fun theSeededTypesBrowseByCategoryAndSubCategory() {
        PhotoCountSeed.load(app) // a second start adds nothing
        val rows = LitePal.findAll(PhotoCountBean::class.java)
        assertEquals(Model.models.map { it.id }.sorted(), rows.map { it.modeType }.sorted())
        rows.forEach { assertNotEquals(it.imgName, 0, app.resources.getIdentifier(it.imgName, "drawable", app.packageName)) }

        assertEquals(listOf("建材", "木材", "其他"), PhotoCountTab1ViewModel(app).tabNames)
        val tab2 = PhotoCountTab2ViewModel(app, Bundle().apply { putInt("position", 1) })
        assertEquals(listOf("木料"), tab2.typeNames)
        val list = PhotoCountListViewModel(app, Bundle().apply { putString("tab2", tab2.typeNames[0]) })
        assertEquals(listOf("方木", "圆木"), names(list.a()))
    }

    @Test
    fun aKeywordNarrowsTheSearchToTheTypesNamedWithIt() {
        val search = PhotoCountSearchListViewModel(app)
        search.searchKeyword.value = "木"
        assertEquals(listOf("方木", "圆木"), names(search.a()))
    }

    @Test
    fun aFinishedCountIsKeptInTheCurrentAlbumAsACountPhoto() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CountCallback(activity).onCountCall(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 5)
        val item = LitePal.findAll(PhotoAlbumItem::class.java).single()
        assertEquals(listOf<Any?>(1, 5, AlbumHelper.currentAlbumId()), listOf(item.photoType, item.count, item.zeroTimestamp))
        assertTrue(File(item.filePath).isFile)
    }
}

package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.activity.PtCameraActivity
import cn.seldenix.open.count.model.Model
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.databinding.FragmentTabHomeBinding
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabActivity
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumListFragment
import com.google.android.material.tabs.TabLayout
import com.welsalia.base.arch.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The photo count jobs as the app joins them, from the home page's entry to the album's count page. */
@RunWith(RobolectricTestRunner::class)
class PhotoCountScreenTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun waitUntil(check: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The home tab screen; its photo count entry, through the gate, starts the photo count screen. */
    private fun openFromHome(): Pair<HomeTabActivity, FragmentActivity> {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.entryPhotoCount).performClick()
        val intent = shadowOf(home).nextStartedActivity
        return home to Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().visible().get()
    }

    private fun resumed(fragments: List<Fragment>) = fragments.single { it.isResumed }
    private fun tab1(page: FragmentActivity) = resumed(resumed(page.supportFragmentManager.fragments).childFragmentManager.fragments)
    private fun grid(page: FragmentActivity) =
        resumed(resumed(tab1(page).childFragmentManager.fragments).childFragmentManager.fragments).requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)

    private fun tabs(tabLayout: TabLayout) = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!! }
        .map { (it.text ?: (it.customView as TextView).text).toString() }

    private fun cells(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }

    /** Waits (loads run off the main thread) until the list shows these types' names. */
    private fun assertShows(expected: List<String>, list: RecyclerView) {
        fun names() = cells(list).map { (it.getChildAt(1) as TextView).text.toString() }
        runCatching { waitUntil { names() == expected } }
        assertEquals(expected, names())
    }

    /** Taps the second type of the first grid (建材/管材: 方管). */
    private fun tapASecondType(page: FragmentActivity) {
        val grid = grid(page)
        assertShows(listOf("钢管", "方管"), grid)
        cells(grid)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEntryShowsTheCategoriesAndTheGridOfTypesFromTheDatabase() {
        PhotoCountSeed.load(app) // a later start adds no rows again
        val (_, page) = openFromHome()
        val categories = tab1(page).requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("建材", "木材", "其他"), tabs(categories))
        val subCategories = resumed(tab1(page).childFragmentManager.fragments).requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("管材", "钢筋", "脚手架"), tabs(subCategories))
        assertShows(listOf("钢管", "方管"), grid(page))
        assertTrue(cells(grid(page)).all { (it.getChildAt(0) as ImageView).drawable != null })

        categories.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertShows(listOf("方木", "圆木"), grid(page))
    }

    @Test
    fun aKeywordNarrowsToTheMatchingTypesAndAnEmptyOneBringsTheTabsBack() {
        val (_, page) = openFromHome()
        val search = resumed(page.supportFragmentManager.fragments) as PhotoCountSearchListFragment
        waitUntil { search.viewModel.items.value != null } // the page's first load, before one types
        val keyword = editText(page.findViewById(android.R.id.content))!!
        keyword.setText("木")
        val results = page.findViewById<View>(R.id.appPageStateContainer).findViewById<RecyclerView>(R.id.recyclerView)
        assertShows(listOf("方木", "圆木"), results)
        assertEquals(View.GONE, page.findViewById<View>(R.id.photoCountTab).visibility)
        assertTrue(results.isShown)

        keyword.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.findViewById<View>(R.id.photoCountTab).isShown)
        assertEquals(View.GONE, page.findViewById<View>(R.id.appPageStateContainer).visibility)
    }

    /** The search box, the page's only EditText. */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    @Test
    fun tappingATypeWithPermissionsOpensTheCountingCameraWithItsTitle() {
        shadowOf(app).grantPermissions(*permissions)
        val (_, page) = openFromHome()
        tapASecondType(page)
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(PtCameraActivity::class.java.name, intent.component!!.className)
        assertEquals(Model(7, "方管"), PtCount.model)
        val camera = Robolectric.buildActivity(PtCameraActivity::class.java, intent).setup().visible().get()
        assertEquals("方管", camera.findViewById<TextView>(R.id.titleBar).text.toString())
    }

    @Test
    fun aFinishedCountLandsInTheAlbumsCountPageWithItsNumber() {
        shadowOf(app).grantPermissions(*permissions)
        val (home, page) = openFromHome()
        tapASecondType(page)
        PtCount.countCallback!!.onCountCall(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 5)
        page.finish()

        val tabs = (home.binding as FragmentTabHomeBinding).tabhost.tabWidget
        tabs.getChildTabViewAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val album = home.supportFragmentManager.fragments.single { it.isVisible }.childFragmentManager.fragments
            .filterIsInstance<PhotoAlbumListFragment>().single { it.viewModel.photoType.value == 1 }
        val days = album.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { days.childCount == 1 }
        val photos = days.getChildAt(0).findViewById<RecyclerView>(R.id.photoList)
        waitUntil { photos.childCount == 1 }
        assertEquals("数量5", ((photos.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun withoutPermissionsTheRationaleShowsAndItsCancelStartsNoCount() {
        val (_, page) = openFromHome()
        tapASecondType(page)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未获得权限,无法继续!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
    }
}

/*
 * Robolectric tests of the photo count screen, reached through PhotoCountStart.openFromHome. They
 * check that the category and sub-category tabs and the grid of types come from the seeded
 * database, that typing a keyword replaces the tabs with a result list and clearing it brings them
 * back, and that cancelling the permission rationale starts nothing. Fragments are found by
 * walking down the single resumed fragment at each level, and lists are checked by polling,
 * because their data loads off the main thread.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart.cells
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart.grid
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart.openFromHome
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart.resumed
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart.tab1
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart.tapASecondType
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The photo count page as the app joins it, from the home page's entry (a count through it to the album: CountFlowTest). */
@RunWith(RobolectricTestRunner::class)
class PhotoCountScreenTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each tab's label comes from its text, or from its custom view when the text is null.
     */
    private fun tabs(tabLayout: TabLayout) = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!! }
        .map { (it.text ?: (it.customView as TextView).text).toString() }

    /** Waits (loads run off the main thread) until the list shows these types' names. */
    private fun assertShows(expected: List<String>, list: RecyclerView) {
        // A cell's second child holds the type's name.
        fun names() = cells(list).map { (it.getChildAt(1) as TextView).text.toString() }
        // The timeout is swallowed so that the assertEquals below reports the names actually
        // shown, rather than only "timed out".
        runCatching { waitUntil { names() == expected } }
        assertEquals(expected, names())
    }

    @Test
    fun theEntryShowsTheCategoriesAndTheGridOfTypesFromTheDatabase() {
        PhotoCountSeed.load(app) // a later start adds no rows again
        val (_, page) = openFromHome()
        val categories = tab1(page).requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("建材", "木材", "其他"), tabs(categories))
        // The sub-category tabs belong to the resumed child fragment of the first category tab.
        val subCategories = resumed(tab1(page).childFragmentManager.fragments).requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("管材", "钢筋", "脚手架"), tabs(subCategories))
        assertShows(listOf("钢管", "方管"), grid(page))
        // A cell's first child is its icon, and every listed type must have one.
        assertTrue(cells(grid(page)).all { (it.getChildAt(0) as ImageView).drawable != null })

        // `grid(page)` walks the resumed fragments again, so after the category switch it finds
        // the newly shown grid.
        categories.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertShows(listOf("方木", "圆木"), grid(page))
    }

    @Test
    fun aKeywordNarrowsToTheMatchingTypesAndAnEmptyOneBringsTheTabsBack() {
        val (_, page) = openFromHome()
        val search = resumed(page.supportFragmentManager.fragments) as PhotoCountSearchListFragment
        // The keyword is typed only after the initial list has loaded.
        waitUntil { search.viewModel.items.value != null } // the page's first load, before one types
        val keyword = editText(page.findViewById(android.R.id.content))!!
        keyword.setText("木")
        val results = page.findViewById<View>(R.id.appPageStateContainer).findViewById<RecyclerView>(R.id.recyclerView)
        assertShows(listOf("方木", "圆木"), results)
        // While a keyword is set, the tab area is gone and the result list is shown instead.
        assertEquals(View.GONE, page.findViewById<View>(R.id.photoCountTab).visibility)
        assertTrue(results.isShown)

        // An empty keyword restores the tabs and removes the result container.
        keyword.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.findViewById<View>(R.id.photoCountTab).isShown)
        assertEquals(View.GONE, page.findViewById<View>(R.id.appPageStateContainer).visibility)
    }

    /** The search box, the page's only EditText. */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    @Test
    fun withoutPermissionsTheRationaleShowsAndItsCancelStartsNoCount() {
        val (_, page) = openFromHome()
        // No permissions are granted, so tapping a type shows the rationale dialog.
        tapASecondType(page)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The idle lets the cancel handler post its toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未获得权限,无法继续!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
    }
}

/*
 * Robolectric test of the home tab screen. It checks the tab titles, that the home page shows
 * first with its count and cumulative result entries, that the cumulative result entry switches to
 * the album tab, and that the third tab shows the Mine page with its version row. Visibility is
 * read from the fragments the activity's manager holds, after idling the main looper at each step.
 */
package com.garnetor.photocountscantreasure.module.home_tab

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.databinding.FragmentTabHomeBinding
import com.garnetor.photocountscantreasure.module.home_page.HomePageFragment
import com.garnetor.photocountscantreasure.module.mine.MineFragment
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabActivityTest {

    @Test
    fun startsOnTheHomePageAndTheCumulativeResultAndTheTabsShowTheAlbumAndMinePages() {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab host is reached through the activity's binding, cast to the home tab layout's
        // binding type.
        val tabs = (activity.binding as FragmentTabHomeBinding).tabhost.tabWidget
        assertEquals(listOf("首页", "相册", "我的"),
            (0 until tabs.tabCount).map { tabs.getChildTabViewAt(it).findViewById<TextView>(android.R.id.title).text.toString() })
        // Returns the classes of the visible top-level fragments, so exactly one page is expected
        // after each switch.
        fun shown() = activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(HomePageFragment::class.java), shown())
        assertTrue(activity.findViewById<View>(R.id.entryPhotoCount).isShown)
        assertTrue(activity.findViewById<View>(R.id.entryCumulativeResult).isShown)

        // The cumulative result is kept in the album: the entry switches to that tab (ChangeTabEvent).
        activity.findViewById<View>(R.id.entryCumulativeResult).performClick()
        // The idle runs the tab switch the click triggered.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PhotoAlbumTabFragment::class.java), shown())

        tabs.getChildTabViewAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MineFragment::class.java), shown())
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The Mine list's first row holds two TextViews: the label and the version.
        val row = mine.binding.mineList.getChildAt(0) as ViewGroup
        assertEquals(listOf("版本", "1.0"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })
    }
}

package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.databinding.FragmentTabHomeBinding
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabActivity
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumListFragment
import com.welsalia.base.arch.ContainerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The photo count page as a user reaches it from the home page, its grid, and the album's count page. */
object PhotoCountStart {

    fun waitUntil(check: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The home tab screen; its photo count entry, through the gate, starts the photo count screen. */
    fun openFromHome(): Pair<HomeTabActivity, FragmentActivity> {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.entryPhotoCount).performClick()
        val intent = shadowOf(home).nextStartedActivity
        return home to Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().visible().get()
    }

    fun resumed(fragments: List<Fragment>) = fragments.single { it.isResumed }
    fun tab1(page: FragmentActivity) = resumed(resumed(page.supportFragmentManager.fragments).childFragmentManager.fragments)
    fun grid(page: FragmentActivity) =
        resumed(resumed(tab1(page).childFragmentManager.fragments).childFragmentManager.fragments).requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)

    fun cells(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }

    /** Taps the second type of the first grid (建材/管材: 方管) once the grid lists it. */
    fun tapASecondType(page: FragmentActivity) {
        val grid = grid(page)
        waitUntil { cells(grid).size > 1 }
        cells(grid)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the shown rationale and grants what the activity then asks the system for, as a user does; returns it. */
    fun grantAsked(activity: Activity): List<String> {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        shadowOf(Looper.getMainLooper()).idle()
        return asked.requestedPermissions.toList()
    }

    /** The album tab's count page (photo type 1): the label of its one photo, once it lists one. */
    fun albumCountLabel(home: HomeTabActivity): String {
        (home.binding as FragmentTabHomeBinding).tabhost.tabWidget.getChildTabViewAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val album = home.supportFragmentManager.fragments.single { it.isVisible }.childFragmentManager.fragments
            .filterIsInstance<PhotoAlbumListFragment>().single { it.viewModel.photoType.value == 1 }
        val days = album.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { days.childCount == 1 }
        val photos = days.getChildAt(0).findViewById<RecyclerView>(R.id.photoList)
        waitUntil { photos.childCount == 1 }
        return ((photos.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString()
    }
}

/*
 * Robolectric tests that save photo records with real bitmap files through LitePal, then drive the
 * home screen's album tab and the photo pager it starts. They check what each page lists, what
 * manage-mode deletion removes from disk and database, and how the pager deletes, shares and
 * saves. Each test builds its state with save, opens the tab through albumTab, and finds a page by
 * photo type with page. It then waits with until, because list diffs, deletions and scanner
 * callbacks finish off the main thread. The view helpers read rows and cells by child position, so
 * they depend on those layouts keeping their child order.
 */
package com.garnetor.photocountscantreasure.module.photo_album

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem
import com.garnetor.photocountscantreasure.databinding.FragmentTabHomeBinding
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabActivity
import com.garnetor.photocountscantreasure.util.BitmapFileUtil
import com.welsalia.base.arch.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The album tab of the home screen and the photo pager it opens, with photos saved as the count and image-tool screens save them. */
@RunWith(RobolectricTestRunner::class)
class PhotoAlbumTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The album id for the current day; yesterday is one day (86,400,000 ms) earlier, so its row
     * is expected before today's.
     */
    private val today = AlbumHelper.currentAlbumId()
    private val yesterday = today - 86_400_000L
    /**
     * Added to the current time on each save, so two saves within the same millisecond still get
     * distinct, rising first values.
     */
    private var saved = 0L
    /**
     * Granted or denied together by the save-to-gallery tests.
     */
    private val storage = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

    /** A photo saved as the count screen (type 1, with its count) or an image tool (type 2) saves it. */
    private fun save(type: Int, album: Long, count: Int = 0) = PhotoAlbumItem(System.currentTimeMillis() + saved++, album,
        BitmapFileUtil.saveBitmap(app, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), type, count).apply { save() }

    /**
     * Polls condition until it holds, failing with "timed out" after 10 s of wall-clock time.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs 20 ms of queued main-looper work per round, so results posted back from
            // background threads get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Real sleep, giving background threads time to make progress between rounds.
            Thread.sleep(10)
        }
    }

    private fun albumTab(): PhotoAlbumTabFragment {
        // setup() takes the activity through create, start and resume, so its tab host exists.
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        (home.binding as FragmentTabHomeBinding).tabhost.tabWidget.getChildTabViewAt(1).performClick()
        // Lets the fragment transaction from the tab click commit; single() then requires exactly
        // one album tab fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.fragments.filterIsInstance<PhotoAlbumTabFragment>().single()
    }

    /**
     * Picks the child page whose view model holds this photo type; single throws if none or more
     * than one match.
     */
    private fun PhotoAlbumTabFragment.page(type: Int) =
        childFragmentManager.fragments.filterIsInstance<PhotoAlbumListFragment>().single { it.viewModel.photoType.value == type }

    /** The page's album rows, once `albums` are shown with their photos (the lists' diffs land off the main thread), as their grids of photo cells. */
    private fun PhotoAlbumListFragment.rows(albums: Int): List<ViewGroup> {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun grids() = (0 until list.childCount).map { list.getChildAt(it).findViewById<RecyclerView>(R.id.photoList) }
        until {
            // Each poll measures and lays out the list at 1080x1920, so the RecyclerView binds
            // rows for the data that has arrived so far.
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            // Each row's grid must hold exactly its album's item list, in order; an unbound grid
            // has a null adapter and fails the comparison. For example, rows(2) returns only once
            // two albums exist and both grids show their photos.
            viewModel.albums.size == albums && grids().map { (it.adapter as ListAdapter<*, *>?)?.currentList } == viewModel.albums.map { it.itemList }
        }
        return grids()
    }

    /**
     * Each direct child of a grid cast to ViewGroup; the cast fails if a cell is not one.
     */
    private fun ViewGroup.cells() = (0 until childCount).map { getChildAt(it) as ViewGroup }

    /** A row as its date and the count texts of its photos. */
    private fun ViewGroup.shown() = ((parent as ViewGroup).getChildAt(0) as TextView).text.toString() + " " +
        cells().map { (it.getChildAt(1) as TextView).let { t -> if (t.visibility == View.VISIBLE) t.text else "-" } }

    /**
     * The check icon's drawable resource when visible, else 0, which the tests read as "not in
     * manage mode".
     */
    private fun ViewGroup.checkIcon() = ((getChildAt(0) as ViewGroup).getChildAt(1) as ImageView).let {
        if (it.visibility == View.VISIBLE) shadowOf(it.drawable).createdFromResId else 0
    }

    /**
     * The same yyyy-MM-dd form the row headers are asserted to show.
     */
    private fun day(album: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(album))

    /**
     * Depth-first search for a TextView with exactly this text. Subtrees that fail are skipped
     * through runCatching, and the search throws NoSuchElementException when nothing matches.
     */
    private fun text(view: View, text: String): TextView = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { text(view.getChildAt(it), text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    private fun confirm(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Runs the work the button click posts before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the photo at `position` of the first album of page `type` and opens the pager it starts. */
    private fun pager(type: Int, position: Int): Pair<Activity, PhotoFlowFragment> {
        val page = albumTab().page(type)
        page.rows(1)[0].cells()[position].performClick()
        // The cell's click only records the intent it starts, so the test builds the
        // ContainerActivity from that intent itself.
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, started).setup().get()
        // The cast fails unless the container hosts a PhotoFlowFragment as its content.
        return activity to activity.supportFragmentManager.findFragmentById(android.R.id.content) as PhotoFlowFragment
    }

    @Test
    fun eachPageListsItsTypeInAlbumsByDayOldestFirstInSavedOrder() {
        // Page 1 gets yesterday's photo (count 3) in one row, and today's count-5 photo and
        // count-0 photo in another. Page 2 gets one today row; count-0 photos show "-" (hidden
        // text).
        save(1, today, 5); save(1, yesterday, 3); save(2, today); save(1, today)
        val tab = albumTab()
        assertEquals(listOf("${day(yesterday)} [数量3]", "${day(today)} [数量5, -]"), tab.page(1).rows(2).map { it.shown() })
        assertEquals(listOf("${day(today)} [-]"), tab.page(2).rows(1).map { it.shown() })
    }

    @Test
    fun manageModeChecksTwoPhotosAndDeletesThemWithTheirFiles() {
        val photos = listOf(save(1, today, 2), save(1, today, 4), save(1, today, 6))
        val tab = albumTab()
        val page = tab.page(1)
        // Found by its label; its text switches between the manage and cancel labels.
        val toggle = text(tab.requireView(), "管理")
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val deleteAction = page.requireView().findViewById<View>(R.id.deleteAction)
        assertEquals("取消", toggle.text.toString())
        assertTrue(deleteAction.isShown)
        val cells = page.rows(1)[0].cells()
        // Checks the first and third cells; the middle one stays unchecked (item_photo_n).
        cells[0].performClick(); cells[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(R.drawable.item_photo_s, R.drawable.item_photo_n, R.drawable.item_photo_s), cells.map { it.checkIcon() })

        // The first one's file is gone already: its record goes all the same.
        File(photos[0].filePath).delete()
        deleteAction.performClick()
        confirm(AlertDialog.BUTTON_POSITIVE)
        // Deletion runs off the main thread, so the test waits until only one photo is left in the
        // album.
        until { page.viewModel.albums.singleOrNull()?.itemList?.size == 1 }
        // Only the unchecked middle photo's file remains.
        assertEquals(listOf(false, true, false), photos.map { File(it.filePath).exists() })
        assertEquals(listOf(photos[1].filePath), LitePal.findAll(PhotoAlbumItem::class.java).map { it.filePath })
        assertEquals(listOf("${day(today)} [数量4]"), page.rows(1).map { it.shown() })
        // A finished deletion leaves manage mode: the label is restored, the delete action hidden
        // and the icons gone (0).
        assertEquals("管理", toggle.text.toString())
        assertFalse(deleteAction.isShown)
        assertEquals(listOf(0), page.rows(1)[0].cells().map { it.checkIcon() })
    }

    @Test
    fun manageModeIsTheShownPagesOwnAndCancellingOrBackEndsIt() {
        save(1, today, 1); save(2, today)
        val tab = albumTab()
        val toggle = text(tab.requireView(), "管理")
        // Taken before manage mode starts, so the same cell view is checked across toggles.
        val cell = tab.page(1).rows(1)[0].cells()[0]
        // Enters manage mode, checks the cell, leaves and re-enters; the cell is then unchecked,
        // so leaving clears the checks.
        toggle.performClick()
        cell.performClick()
        toggle.performClick()
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.item_photo_n, cell.checkIcon())

        // Enters manage mode on page 1, switches to page 2 and toggles there; afterwards only page
        // 2 is in manage mode.
        toggle.performClick()
        tab.binding.viewPager.currentItem = 1
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), listOf(1, 2).map { tab.page(it).viewModel.manageMode.value })

        // back on the home screen leaves manage mode rather than the app
        tab.requireActivity().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, tab.page(2).viewModel.manageMode.value)
        assertFalse(tab.requireActivity().isFinishing)
    }

    @Test
    fun thePagerOpensOnTheTappedPhotoAndDeletesPhotosAfterTheConfirm() {
        // Two type-2 photos and one type-1 photo; the pager opens on the second type-2 photo.
        val photos = listOf(save(2, today), save(2, today), save(1, today))
        val (activity, flow) = pager(2, 1)
        // The pager holds only the first album's photos of the tapped type, in saved order.
        assertEquals(photos.take(2), flow.viewModel.items)
        assertEquals(1, flow.binding.viewPager2.currentItem)

        text(flow.requireView(), "删除").performClick()
        // The negative button cancels, so the shown photo's file stays.
        confirm(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(File(photos[1].filePath).exists())
        text(flow.requireView(), "删除").performClick()
        confirm(AlertDialog.BUTTON_POSITIVE)
        // After the confirmed delete, one photo is left and the pager shows it at position 0.
        until { flow.binding.viewPager2.adapter!!.itemCount == 1 && flow.binding.viewPager2.currentItem == 0 }
        assertFalse(File(photos[1].filePath).exists())
        assertEquals(listOf(photos[0].filePath, photos[2].filePath), LitePal.findAll(PhotoAlbumItem::class.java).map { it.filePath })
        assertFalse(activity.isFinishing)

        // Deleting the last photo finishes the pager's activity; the type-1 photo's record is
        // untouched.
        text(flow.requireView(), "删除").performClick()
        confirm(AlertDialog.BUTTON_POSITIVE)
        until { activity.isFinishing }
        assertEquals(listOf(photos[2].filePath), LitePal.findAll(PhotoAlbumItem::class.java).map { it.filePath })
    }

    @Test
    fun aPageChangeDuringTheDeletionKeepsTheShownPhotosRecordAndPage() {
        val photos = listOf(save(2, today), save(2, today))
        val (_, flow) = pager(2, 1)
        text(flow.requireView(), "删除").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        flow.binding.viewPager2.currentItem = 0
        until { flow.binding.viewPager2.adapter!!.itemCount == 1 }
        // The photo shown when the dialog was confirmed (index 1) is deleted, not the one shown
        // afterwards.
        assertEquals(listOf(true, false), photos.map { File(it.filePath).exists() })
        assertEquals(listOf(photos[0].filePath), LitePal.findAll(PhotoAlbumItem::class.java).map { it.filePath })
        // The pager keeps the photo still on disk.
        assertEquals(listOf(photos[0].filePath), flow.viewModel.items.map { it.filePath })
    }

    @Test
    fun thePagerSharesThePhotoThroughTheFileProvider() {
        val photo = save(1, today, 1)
        val (activity, flow) = pager(1, 0)
        text(flow.requireView(), "分享").performClick()
        // The share goes out as a chooser wrapping an ACTION_SEND intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The receiver must be granted read access to the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI uses this authority, the album path and the photo's file name.
        assertEquals("content://com.garnetor.photocountscantreasure/album/" + File(photo.filePath).name, uri.toString())
        // Reading through the content resolver returns the same bytes as the file.
        assertEquals(File(photo.filePath).readBytes().toList(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toList())
    }

    @Test
    @Config(shadows = [ScannerCallingBack::class])
    fun thePagerSavesACopyInTheGallerysAppFolderWithTheToast() {
        val photo = save(1, today, 1)
        shadowOf(app).grantPermissions(*storage)
        val (_, flow) = pager(1, 0)
        text(flow.requireView(), "保存").performClick()
        // The toast appears only after the scan callback, which comes from another thread, so the
        // test polls for it.
        until { ShadowToast.getTextOfLatestToast() == "照片文件已保存至相册" }
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name))
        val copy = folder.listFiles()!!.single()
        // Only the copy in DCIM/<app name> is handed to the scanner.
        assertEquals(listOf(copy.path), ScannerCallingBack.scanned)
        assertEquals(File(photo.filePath).readBytes().toList(), copy.readBytes().toList())
    }

    @Test
    fun denyingTheStoragePermissionShowsTheDenialToastAndSavesNothing() {
        save(1, today, 1)
        shadowOf(app).denyPermissions(*storage)
        val (_, flow) = pager(1, 0)
        text(flow.requireView(), "保存").performClick()
        // Lets the permission request run, so its dialog is showing for confirm.
        shadowOf(Looper.getMainLooper()).idle()
        // Dismisses the dialog with its negative button; the denial toast follows.
        confirm(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("拒绝将无法正常使用该功能,需要手动开启", ShadowToast.getTextOfLatestToast())
        // With permission denied, not even the app's DCIM folder is created.
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name)).exists())
    }
}

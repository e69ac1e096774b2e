/*
 * Robolectric tests that drive text extraction from the home page's entry to the recognised text.
 * The entry opens ExtractionFragment inside a ContainerActivity. A picked or taken photo then
 * opens CropImageFragment, where a tap on recognise fills ocrTextLiveData and tvSelect, and the
 * text can be copied or selected through the selection helper's popups. Every page start is
 * checked by `started` and built by `open`. Photos are JPEGs drawn by `photo` into the
 * TemporaryFolder. Recognition and the camera's file finish off the main thread, so results are
 * polled with `waitFor`, and each click must be followed by idling the main looper.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.deliverPicture
import com.welsalia.base.arch.ContainerActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Text extraction from the home page's entry: a photo picked or taken, its text recognised, copied and selected. */
@RunWith(RobolectricTestRunner::class)
class ExtractionTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so the generated
     * photos and the missing file are kept per test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Permissions, started activities, toasts and the clipboard are all read through this
     * application context's shadow.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theHomePageEntryOpensTheExtractionPage() {
        // The home entry's view exists only after setup and an idle have attached the home page
        // fragment.
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.entryExtraction).performClick()
        idle()
        // `started` takes the activity the click launched and checks that it is a
        // ContainerActivity naming ExtractionFragment, and `open` then builds that intent into a
        // running page.
        val page = open<ExtractionFragment>(started(ExtractionFragment::class.java))
        assertTrue(page.isVisible && page.binding.camera.isShown)
    }

    @Test
    fun aPickedPhotoOpensTheCropPage() {
        val page = extractionPage()
        // Storage permission is granted before the tap so that the album goes straight to the
        // picker; the next test leaves it out to reach the rationale.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // PictureSelector takes taps in the first 600 ms of the clock for double clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.tap("相册")
        // The picker activity is only recorded as started and never runs, so the test below
        // performs its hand-over itself.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The picker's hand-over: each picked file through the page's sandbox engine, then the list to its callback.
        val config = SelectorProviders.getInstance().selectorConfig
        val picked = LocalMedia().apply { path = photo(*words); mimeType = "image/jpeg" }
        // The callback stores the copy's path as sandboxPath before onResult runs, as the picker
        // would, so the page receives a media item that has both paths.
        config.uriToFileTransformEngine.onUriToFileAsyncTransform(app, picked.path, picked.mimeType) { _, copy -> picked.sandboxPath = copy }
        config.onResultCallListener.onResult(arrayListOf(picked))
        val crop = open<CropImageFragment>(started(CropImageFragment::class.java))
        // The bytes are compared rather than the paths, because the crop page may be handed the
        // sandbox copy instead of the picked file.
        assertArrayEquals(File(picked.path).readBytes(), File(crop.viewModel.imagePath).readBytes())
        assertTrue(crop.showsPhoto())
    }

    @Test
    fun theAlbumWithoutStoragePermissionOpensNoPicker() {
        val page = extractionPage()
        // Waits one second for the same double-click window as in the test above; no storage
        // permission is granted, so the tap opens the rationale dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.tap("相册")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The idle lets the dialog's negative button handler run and post its toasts.
        idle()
        assertTrue(ShadowToast.showedToast("未获得权限无法使用上述功能") && ShadowToast.showedToast("请先授予相机权限"))
        // A null here means the cancel started no activity at all, including the picker.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aTakenPhotoOpensTheCropPage() {
        val page = extractionPage()
        // The camera permission granted by extractionPage lets the tap reach the preview.
        page.tap("拍照")
        val jpeg = File(photo(*words)).readBytes()
        // The bytes are passed to the camera view as its picture. The page writes the file on
        // another thread, so the crop page's start is polled with waitFor instead of being read
        // once.
        page.binding.camera.deliverPicture(jpeg)
        // The polled intent is passed in place of the default `nextStartedActivity`, which could
        // still be null at this point.
        val crop = open<CropImageFragment>(started(CropImageFragment::class.java, waitFor { shadowOf(app).nextStartedActivity }))
        val file = File(crop.viewModel.imagePath)
        // The taken photo is saved directly in the app's external Pictures directory, not in a
        // subfolder of it.
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.parentFile)
        assertArrayEquals(jpeg, file.readBytes())
        assertTrue(crop.showsPhoto())
    }

    @Test
    fun recogniseShowsTheTextReadFromThePhoto() {
        val crop = recognised(*words)
        val text = crop.binding.tvSelect.text.toString()
        // Spaces are removed only for the Chinese line, so the check passes whether or not the
        // recognised text puts spaces between its characters. The Latin line must match with its
        // space. On failure, the text is shown as the message.
        assertTrue(text, text.replace(" ", "").contains("文字识别") && text.contains("Hello World"))
        assertTrue(crop.binding.tvSelect.isShown)
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        val crop = recognised(*words)
        crop.tap("复制")
        // The clipboard must hold exactly the recognised value, not the view's text.
        assertEquals(crop.viewModel.ocrTextLiveData.value, clip())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun longPressSelectsAllTheTextAndShowsTheMenu() {
        val crop = recognised(*words)
        // Idles after the long press so that the helper's popups are shown before they are
        // checked.
        crop.binding.tvSelect.performLongClick()
        idle()
        // The helper exists only once a long press has happened; if it is missing, the `!!` fails
        // the test.
        val helper = crop.selectionHelper!!
        assertEquals(crop.binding.tvSelect.text.toString(), helper.selection.selectedText)
        // All four popups must show: the menu, the mask and both handles.
        assertTrue(popupsOf(crop).all { it })
        // The three menu buttons live in the anchor view that the helper inflated.
        assertTrue(listOf(R.id.btn_ignore_loading, R.id.btn_quick_box, R.id.btn_back_to).all { helper.anchorView.findViewById<View>(it).isShown })
    }

    @Test
    fun theMenuCopiesTheSelectionSelectsAllAndCloses() {
        val crop = recognised(*words)
        val textView = crop.binding.tvSelect
        val text = textView.text.toString()
        // Each press is followed by an idle so that popup changes and toasts are processed before
        // the next assert.
        fun longPress() = textView.performLongClick().also { idle() }
        longPress()
        val helper = crop.selectionHelper!!
        fun press(id: Int) = helper.anchorView.findViewById<View>(id).performClick().also { idle() }

        // Narrows the selection to the first two characters so that select-all has something to
        // widen. The menu stays open after it.
        helper.updateSelection(0, 2)
        press(R.id.btn_quick_box)
        assertEquals(text, helper.selection.selectedText)
        assertTrue(helper.menuPopup.popup.isShowing)

        // Narrows the selection again; otherwise the copy would take the whole text from the step
        // above and could not be told apart.
        helper.updateSelection(0, 2)
        // This button copies only the current selection, so the clip must hold the first two
        // characters, followed by the toast and the closing of all four popups.
        press(R.id.btn_ignore_loading)
        assertEquals(text.substring(0, 2), clip())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertTrue(popupsOf(crop).none { it })

        longPress()
        // This button clears the selection, making selectedText null, and closes every popup.
        press(R.id.btn_back_to)
        assertNull(helper.selection.selectedText)
        assertTrue(popupsOf(crop).none { it })

        // A tap on the text closes the selection too.
        longPress()
        textView.performClick()
        idle()
        assertNull(helper.selection.selectedText)
        assertTrue(popupsOf(crop).none { it })
    }

    @Test
    fun aPhotoWithoutTextShowsTheFailureToast() {
        // With no lines the photo is plain white, so the wait in `recognised` ends on the toast
        // while the LiveData stays null.
        val crop = recognised()
        assertEquals("识别失败，请稍重新识别", ShadowToast.getTextOfLatestToast())
        assertNull(crop.viewModel.ocrTextLiveData.value)
        assertFalse(crop.binding.tvSelect.isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoThatCannotBeReadShowsTheFailureToast() {
        // The path points to a file in the folder that is never created, so the page has no image
        // to read.
        val crop = open<CropImageFragment>(page(CropImageFragment::class.java, "IMAGE_PATH" to File(folder.root, "gone.jpg").path))
        crop.tap("识别文字")
        assertEquals("识别失败，请稍重新识别", ShadowToast.getTextOfLatestToast())
    }

    /**
     * One Chinese line and one Latin line, so `photo` draws with both fonts.
     */
    private val words = arrayOf("文字识别", "Hello World")

    /**
     * Runs only the tasks already due on the main looper and does not move the clock forward,
     * unlike `idleFor` above.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Recognition and the camera's file run on threads of their own: idles the main looper until [value] is there. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Polling gives up after sixty seconds of wall-clock time.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            // A value that is already present returns at once, without sleeping.
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The sleep gives the worker thread time to finish. The idle then runs what it posted
            // to the main looper, and the value is checked again on the next pass.
            Thread.sleep(20)
            idle()
        }
    }

    /** A page-in-a-container start that the app made (the last one), checked to show [page]. */
    private fun started(page: Class<out Fragment>, intent: Intent = shadowOf(app).nextStartedActivity): Intent = intent.also {
        // Every page in these flows is hosted by ContainerActivity, and the hosted fragment is
        // named by the FRAGMENT_CLASS extra.
        assertEquals(ContainerActivity::class.java.name, it.component!!.className)
        assertEquals(page.name, it.getStringExtra(ContainerActivity.FRAGMENT_CLASS))
    }

    /**
     * The caller's type argument is not checked at runtime; a wrong one fails later with a
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> open(intent: Intent): F {
        // `setup` takes the activity through create, start and resume. The idle then lets the
        // fragment transaction attach the page in the content frame.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    /**
     * Builds the same kind of intent the app would send, so a test can open a page directly;
     * extras are string pairs such as IMAGE_PATH.
     */
    private fun page(page: Class<out Fragment>, vararg extras: Pair<String, String>): Intent =
        Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.FRAGMENT_CLASS, page.name)
            .apply { extras.forEach { putExtra(it.first, it.second) } }

    /** The extraction page, its camera allowed (the preview asks for it on start). */
    private fun extractionPage(): ExtractionFragment {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return open(page(ExtractionFragment::class.java))
    }

    /** The crop page of a photo with [lines] printed on it, after a tap on recognise and the result. */
    private fun recognised(vararg lines: String): CropImageFragment {
        // The image path extra tells the crop page which photo to show and recognise.
        val crop = open<CropImageFragment>(page(CropImageFragment::class.java, "IMAGE_PATH" to photo(*lines)))
        crop.tap("识别文字")
        // Either result stops the wait: recognised text means success, and a toast means failure,
        // as in the blank-photo test.
        waitFor { crop.viewModel.ocrTextLiveData.value ?: ShadowToast.getLatestToast() }
        return crop
    }

    /** The page's view that reads or is described as [label]. */
    private fun Fragment.find(label: String): View {
        val found = ArrayList<View>()
        // `findViewsWithText` matches case-insensitive substrings, so the next line keeps only the
        // view whose text or content description equals the label exactly.
        requireView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // `first` throws when no view matches, which fails the test at the missing label.
        return found.first { ((it as? TextView)?.text ?: it.contentDescription).toString() == label }
    }

    private fun Fragment.tap(label: String) = find(label).performClick().also { idle() }

    /** Whether the crop page's image view (empty in its layout) shows a decoded photo. */
    private fun CropImageFragment.showsPhoto() = (find("图片") as ImageView).drawable is BitmapDrawable

    /**
     * The showing flags come back in a fixed order: menu, mask, start handle, end handle.
     */
    private fun popupsOf(crop: CropImageFragment) = crop.selectionHelper!!.run {
        listOf(menuPopup.popup, maskPopup.popup, startHandle.popup, endHandle.popup).map { it.isShowing }
    }

    /**
     * Reads the first item of the primary clip; the `!!` fails the test if nothing was copied.
     */
    private fun clip() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** A white JPEG with each line printed below the last: Chinese in Robolectric's Droid Sans Fallback, Latin in Droid Sans. */
    private fun photo(vararg lines: String): String {
        // A 640 by 240 canvas holds two lines, with baselines at 100 and 180.
        val image = BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        lines.forEachIndexed { i, line ->
            val font = if (line.any { it.code > 0x2000 }) "DroidSansFallback.ttf" else "DroidSans.ttf"
            // The font file is loaded from the test classpath and scaled to 44 points.
            g.font = javaClass.classLoader!!.getResourceAsStream("fonts/$font").use { Font.createFont(Font.TRUETYPE_FONT, it) }.deriveFont(44f)
            g.drawString(line, 40, 100 + 80 * i)
        }
        g.dispose()
        // The temp file is created inside the rule's folder, so it is deleted with that folder.
        val file = File.createTempFile("photo", ".jpg", folder.root)
        ImageIO.write(image, "jpg", file)
        return file.path
    }
}

package com.garnetor.photocountscantreasure.module.home_page

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.module.home_page.montage.MontageFragment
import com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionFragment
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewFragment
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountStart
import com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkFragment
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabActivity
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbum
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumListViewModel
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.welsalia.base.arch.ContainerActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import photoselect.PhotoCropActivity
import java.io.File
import kotlin.math.abs

/** The image tools, each reached from its home page entry and saved into the album's processed page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A PNG in filesDir whose pixel (x, y) has the colour paint(x, y). */
    private fun photo(name: String, width: Int, height: Int, paint: (Int, Int) -> Int): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, paint(x, y))
        return File(app.filesDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    }

    /**
     * Taps a home page entry, confirms the storage rationale, grants the permission, hands the picked
     * photos to the selector's result listener as the selector does, and starts the tool's screen.
     */
    private fun <T : Fragment> open(entry: Int, vararg photos: String = arrayOf(red, blue)): T {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        idle()
        // The selector ignores an open within 600 ms (elapsedRealtime) of its last one; a test's clock starts near 0.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)
        home.findViewById<View>(entry).performClick()
        PhotoCountStart.grantAsked(home)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(photos.map {
            LocalMedia.create().apply { realPath = it; compressPath = it; isCompressed = true }
        }))
        return start(shadowOf(home).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> start(intent: Intent): T {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.fragments[0] as T
    }

    /** The images the album's processed page (photo type 2) lists, after the save's toast. */
    @Suppress("UNCHECKED_CAST")
    private fun saved(): List<Bitmap> {
        assertEquals("图片数据已保存到当前app相册中", ShadowToast.getTextOfLatestToast())
        val page = PhotoAlbumListViewModel(app).apply { loadArguments(Bundle().apply { putInt("photo_type", 2) }) }
        return (page.loadList() as List<PhotoAlbum>).flatMap { it.itemList }.map { BitmapFactory.decodeFile(it.filePath) }
    }

    /** Whether the pixel is the colour, give or take the JPEG's loss. */
    private fun Bitmap.shows(colour: Int, x: Int, y: Int) =
        getPixel(x, y).let { pixel -> listOf(Color::red, Color::green, Color::blue).all { abs(it(colour) - it(pixel)) < 40 } }

    private fun assertColour(expected: Int, bitmap: Bitmap, x: Int, y: Int) =
        assertTrue("($x, $y) is ${Integer.toHexString(bitmap.getPixel(x, y))}", bitmap.shows(expected, x, y))

    private val red by lazy { photo("a.png", 100, 50) { _, _ -> Color.RED } }
    private val blue by lazy { photo("b.png", 100, 80) { _, _ -> Color.BLUE } }

    @Test
    fun theSelectorsCropStepAnswersEachPhotosFramedPartAsTheSelectorReadsIt() {
        val intent = Intent(app, PhotoCropActivity::class.java).putExtra(PhotoCropActivity.EXTRA_SOURCES, arrayListOf(red, blue))
            .putExtra(PhotoCropActivity.EXTRA_OUTPUT, Uri.fromFile(File(app.cacheDir, "crop/out.jpg")))
        val crop = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
        repeat(2) { crop.findViewById<View>(R.id.photoCropDone).performClick() }
        // Two photos: a JSON list under "output", one {outPutPath, imageWidth, imageHeight} a photo, in order.
        val answer = JSONArray(shadowOf(crop).resultIntent.getStringExtra("output"))
        listOf(Color.RED, Color.BLUE).forEachIndexed { i, colour ->
            val piece = BitmapFactory.decodeFile(answer.getJSONObject(i).getString("outPutPath"))
            assertEquals(answer.getJSONObject(i).getInt("imageWidth") to answer.getJSONObject(i).getInt("imageHeight"), piece.width to piece.height)
            // The frame, two thirds of the screen wide, holds less than the photo's width.
            assertTrue(piece.width < 100)
            assertColour(colour, piece, piece.width / 2, piece.height / 2)
        }
    }

    @Test
    fun montageStacksBothPhotosIntoOneSavedImage() {
        val page = open<MontageFragment>(R.id.entryMontage)
        page.binding.view2.getChildAt(2).performClick()
        val image = saved().single()
        // Both fitted to the screen's width (320 px): 160 + 256 high.
        assertEquals(320, image.width)
        assertEquals(416, image.height)
        assertColour(Color.RED, image, 160, 150)
        assertColour(Color.BLUE, image, 160, 170)
    }

    @Test
    fun montageTemplateSavesTheTemplateWithTheFirstPhotoAboveTheSecond() {
        val page = open<MontageFragment>(R.id.entryMontage)
        page.binding.view3.getChildAt(1).performClick()
        page.binding.view2.getChildAt(2).performClick()
        val image = saved().single()
        // The template is 345x480 dp, two slots one above the other.
        assertEquals(345 to 480, image.width to image.height)
        assertColour(Color.RED, image, 172, 120)
        assertColour(Color.BLUE, image, 172, 360)
    }

    @Test
    fun partitionTwoByTwoSavesFourQuarters() {
        val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        val page = open<PartitionFragment>(R.id.entryPartition, photo("p.png", 90, 90) { x, y -> colours[x / 45 + y / 45 * 2] })
        (page.binding.partitionTools.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // The guide lines' frame, where they cross at its centre, spans the image exactly.
        val image = page.binding.imagePartition
        val guides = (image.parent as ViewGroup).getChildAt(1)
        assertEquals(listOf(image.left, image.top, image.right, image.bottom), listOf(guides.left, guides.top, guides.right, guides.bottom))
        page.binding.partitionTools.getChildAt(1).performClick()
        val preview = start<PartitionPreviewFragment>(shadowOf(page.requireActivity()).nextStartedActivity)
        assertTrue(page.requireActivity().isFinishing)
        preview.binding.saveBtn.performClick()
        // The pieces are saved on the IO dispatcher.
        for (wait in 0 until 200) if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(50); idle() }
        val pieces = saved()
        assertEquals(List(4) { 45 to 45 }, pieces.map { it.width to it.height })
        pieces.forEachIndexed { i, piece -> assertColour(colours[i], piece, 22, 22) }
    }

    @Test
    fun freeCropSavesTheFramedPartTurnedAsAsked() {
        // Top half red, bottom half blue, fitted 322 px high: the 300 px high frame holds 370 of its 400 rows.
        val page = open<PartitionFragment>(R.id.entryPartition, photo("c.png", 100, 400) { _, y -> if (y < 200) Color.RED else Color.BLUE })
        (page.binding.partitionTools.getChildAt(0) as ViewGroup).getChildAt(4).performClick()
        page.binding.partitionTools.getChildAt(1).performClick()
        val crop = start<CroppingFragment>(shadowOf(page.requireActivity()).nextStartedActivity)
        crop.binding.cropimageTools.getChildAt(0).performClick()
        crop.binding.cropimageTools.getChildAt(2).performClick()
        val image = saved().single()
        assertEquals(370 to 100, image.width to image.height)
        // Turned right, the top comes to the right.
        assertColour(Color.BLUE, image, 50, 50)
        assertColour(Color.RED, image, 320, 50)
    }

    @Test
    fun watermarkTilesTheTextInTheChosenColour() {
        val page = open<WatermarkFragment>(R.id.entryWatermark, photo("w.png", 320, 320) { _, _ -> Color.WHITE })
        fun dialog() = (page.childFragmentManager.fragments.last() as DialogFragment).requireView()
        fun tap(id: Int) = dialog().findViewById<View>(id).performClick().also { idle() }
        (page.binding.root as ViewGroup).getChildAt(2).performClick()
        idle()
        tap(R.id.addColor)
        val colours = dialog().findViewById<RecyclerView>(R.id.baseColorRecyclerView)
        colours.getChildAt(3).performClick()
        tap(R.id.dialogNotarize)
        tap(R.id.tiledIc)
        page.binding.titleBar.getChildAt(2).performClick()
        val image = saved().single()
        val chosen = Color.parseColor("#FFF44336")
        // The text, in the chosen colour, shows in each quarter of the image.
        for (quarter in 0..3) {
            val x0 = quarter % 2 * image.width / 2
            val y0 = quarter / 2 * image.height / 2
            assertTrue((x0 until x0 + image.width / 2).any { x -> (y0 until y0 + image.height / 2).any { y -> image.shows(chosen, x, y) } })
        }
    }
}

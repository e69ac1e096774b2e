package com.welsalia.ocr

import android.graphics.BitmapFactory
import android.os.Looper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Recognition as the crop page runs it: a JPEG file decoded, recognised, handed to the page's callback. */
@RunWith(RobolectricTestRunner::class)
class OcrRecognitionTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun printedChineseAndLatinWordsAreRead() {
        val result = recognise(photo("文字识别", "Hello World"))
        assertTrue(result.isSuccess)
        assertTrue(result.ocrText, result.ocrText.replace(" ", "").contains("文字识别"))
        assertTrue(result.ocrText, result.ocrText.contains("Hello World"))
    }

    @Test
    fun aPhotoWithoutTextGivesNoText() {
        assertEquals("", recognise(photo()).ocrText)
    }

    /** The crop page's recognise action, from the file path to the result. */
    private fun recognise(path: String): OcrResult {
        var result: OcrResult? = null
        val callback: (OcrResult) -> Unit = { result = it }
        val detector = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
        val task = detector.process(InputImage.fromBitmap(BitmapFactory.decodeFile(path), 0))
        val onSuccess = OcrSuccessHandler(callback, detector)
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<Text> { onSuccess(it) })
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, OcrFailureListener(callback, detector))
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    /** A white photo with the Chinese line and the Latin line printed on it, in Robolectric's Droid fonts. */
    private fun photo(chinese: String = "", latin: String = ""): String {
        val image = BufferedImage(640, 240, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        g.font = font("DroidSansFallback.ttf")
        g.drawString(chinese, 40, 100)
        g.font = font("DroidSans.ttf")
        g.drawString(latin, 40, 180)
        g.dispose()
        val file = File(folder.root, "photo.jpg")
        ImageIO.write(image, "jpg", file)
        return file.path
    }

    private fun font(name: String): Font =
        javaClass.classLoader!!.getResourceAsStream("fonts/$name").use { Font.createFont(Font.TRUETYPE_FONT, it) }.deriveFont(44f)
}

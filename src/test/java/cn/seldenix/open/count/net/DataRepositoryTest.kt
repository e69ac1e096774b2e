package cn.seldenix.open.count.net

import android.app.Activity
import cn.seldenix.open.count.model.IRect
import cn.seldenix.open.count.model.Res
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import recognition.RecognitionServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    private lateinit var server: RecognitionServer
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun startServer() {
        server = RecognitionServer(0)
        Net.baseUrl = server.baseUrl()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun uploadedPhotoGivesTheMainBodyAndOneRectPerObject() = runBlocking {
        // Five dark discs of radius 30 on a light 640x480 photo, spread over x 150..490, y 120..360.
        val centres = listOf(180 to 150, 320 to 150, 460 to 150, 250 to 330, 390 to 330)
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(235, 235, 230)
        g.fillRect(0, 0, 640, 480)
        g.color = Color(40, 40, 45)
        centres.forEach { (x, y) -> g.fillOval(x - 30, y - 30, 60, 60) }
        val file = File.createTempFile("objects", ".jpg")
        ImageIO.write(image, "jpg", file)

        val repository = DataRepository()
        val md5 = repository.calculateMD5(file)
        val voucher = (repository.uploadVoucher(activity, 1, md5, file.length()) as Res.succ).data
        assertTrue(repository.uploadToCOS(voucher.cos, file.path, md5))
        val link = voucher.cos!!.file_link

        val box = (repository.mainBody(activity, link) as Res.succ).data
        assertTrue(box.x in 130..150 && box.y in 100..120 && box.x + box.w in 490..510 && box.y + box.h in 360..380)

        val rects = (repository.distinguish(activity, link, 1, box) as Res.succ).data
        val found = rects.map { (box.x + it.x + it.w / 2) to (box.y + it.y + it.h / 2) }.sortedBy { it.second * 1000 + it.first }
        assertEquals(centres.size, found.size)
        found.zip(centres).forEach { (f, c) ->
            assertTrue("$f vs $c", Math.abs(f.first - c.first) <= 2 && Math.abs(f.second - c.second) <= 2)
        }
    }

    @Test
    fun serverErrorIsToastedAndFails() = runBlocking {
        val result = DataRepository().distinguish(activity, server.baseUrl() + "upload/none.jpg", 1, IRect(0, 0, 10, 10))
        assertEquals("文件不存在", (result as Res.fail).exception.message)
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Geometry and file helpers: RectF scaling through an android Matrix, conversion between RectF
 * corners and IRect origin plus size, a wall-clock read, and saving a bitmap to a file as JPEG by
 * default.
 */
package cn.seldenix.open.count

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import cn.seldenix.open.count.model.IRect
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Scales in place about the pivot (x, y); for example, scaleX 2 about x 0 turns left 1, right 3
 * into left 2, right 6.
 */
fun RectF.scale(scaleX: Float, scaleY: Float, x: Float, y: Float) {
    val matrix = Matrix()
    matrix.setScale(scaleX, scaleY, x, y)
    matrix.mapRect(this)
}

/**
 * The pivot is the rect's own center, so the center stays fixed: 0..4 at scale 2 becomes -2..6.
 */
fun RectF.centerScale(scaleX: Float, scaleY: Float) {
    val matrix = Matrix()
    matrix.setScale(scaleX, scaleY, centerX(), centerY())
    matrix.mapRect(this)
}

/**
 * Returns a square of side size centered on the point; cx 10 and size 4 give left 8 and right 12.
 */
fun cx2RectF(cx: Float, cy: Float, size: Float): RectF {
    val r = size / 2
    return RectF(cx - r, cy - r, cx + r, cy + r)
}

/**
 * toInt truncates, and the width comes from the float difference, so left 1.7 and right 4.2 give x
 * 1 and w 2.
 */
fun RectF.toIRect(): IRect = IRect(left.toInt(), top.toInt(), (right - left).toInt(), (bottom - top).toInt())

fun IRect.toRectF() = RectF(x.toFloat(), y.toFloat(), (x + w).toFloat(), (y + h).toFloat())

fun now() = System.currentTimeMillis()

fun Bitmap.save(filePath: String, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 100, recycle: Boolean = true) {
    save(File(filePath), compressFormat, quality, recycle)
}

/**
 * Returns false on IOException or when compress fails. By default the bitmap is recycled once
 * compress returns, so it must not be drawn afterwards.
 */
fun Bitmap.save(file: File, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 100, recycle: Boolean = true): Boolean {
    var stream: OutputStream? = null
    try {
        if (!file.exists()) file.createNewFile()
        val os = BufferedOutputStream(FileOutputStream(file))
        stream = os
        val compressed = compress(compressFormat, quality, os)
        // The bitmap is recycled even when compress returns false.
        if (recycle && !isRecycled) this.recycle()
        return compressed
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        stream?.apply {
            try {
                close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    // Reached only after an IOException, since the try block otherwise returns.
    return false
}

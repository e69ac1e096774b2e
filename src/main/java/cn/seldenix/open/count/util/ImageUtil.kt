package cn.seldenix.open.count.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import cn.seldenix.open.count.now
import cn.seldenix.open.count.save
import java.io.File

object ImageUtil {

    private const val MAX_SIDE = 2048

    /**
     * Writes an upright JPEG copy of the image at path into the cache, at most MAX_SIDE pixels on
     * its longer side, since later steps read pixels as decoded and ignore EXIF. An image that
     * cannot be decoded is handed back as it is.
     */
    fun compress(context: Context, path: String): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return File(path)
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        val upright = if (degrees == 0f) bitmap else
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { setRotate(degrees) }, true)
        val file = File(context.cacheDir, "${now()}.jpg")
        return if (upright.save(file, quality = 90)) file else File(path)
    }
}

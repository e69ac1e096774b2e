package com.garnetor.photocountscantreasure.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapFileUtil {

    /** Writes the bitmap as a JPEG into the app's album folder and returns the file's path. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): String {
        val dir = File(context.filesDir, "album").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}_${System.nanoTime() % 1000000}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.path
    }
}

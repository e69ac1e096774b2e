package cn.seldenix.open.count.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import cn.seldenix.open.count.now
import java.io.File

object UriUtil {

    /**
     * A file: uri is its own file; any other uri is copied into the cache. Null when it cannot be
     * read.
     */
    fun uri2File(context: Context, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it) }
        return try {
            val file = File(context.cacheDir, "pick_${now()}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: Exception) {
            Logger.e("uri2File: ${e.message}")
            null
        }
    }
}

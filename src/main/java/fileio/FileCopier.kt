package fileio

import java.io.File
import java.io.IOException
import java.io.InputStream

object FileCopier {

    /** Writes the stream into file (replacing it) and closes the stream; false when writing fails. */
    @JvmStatic
    fun writeFromStream(file: File, input: InputStream): Boolean = try {
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        true
    } catch (e: IOException) {
        false
    }
}

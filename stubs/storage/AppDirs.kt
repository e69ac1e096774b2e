// Stand-in for the storage folders of an outside module that no registry serves: only the HTTP log
// folder, which a click listener clears.
package storage

import java.io.File

object AppDirs {
    /** In the app's cache folder (java.io.tmpdir on Android). */
    val httpLogDir: File
        get() = File(System.getProperty("java.io.tmpdir"), "http_log")
}

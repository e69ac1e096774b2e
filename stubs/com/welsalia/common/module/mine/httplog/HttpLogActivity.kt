// Stand-in for the HTTP log screen of an outside module that no registry serves: a plain screen
// listing the files of AppDirs.httpLogDir; refresh() lists them again.
package com.welsalia.common.module.mine.httplog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import storage.AppDirs

open class HttpLogActivity : AppCompatActivity() {

    private lateinit var list: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = TextView(this)
        setContentView(list)
        refresh()
    }

    fun refresh() {
        list.text = AppDirs.httpLogDir.list()?.sorted()?.joinToString("\n").orEmpty()
    }
}

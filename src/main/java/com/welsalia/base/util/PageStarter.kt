package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.ContainerActivity

/**
 * Starts a fragment class in ContainerActivity, or an activity, from host (an Activity or a
 * Fragment), with the extras given to put as the fragment's arguments (the activity's extras).
 */
class PageStarter(private val host: Any) {

    val extras = Bundle()

    /** Puts one extra (a String, Int, Long, or a List as a parcelable ArrayList). */
    fun put(key: String, value: Any?): PageStarter {
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is String -> extras.putString(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is List<*> -> extras.putParcelableArrayList(key, ArrayList(value as List<Parcelable>))
        }
        return this
    }

    fun startActivity(clazz: Class<out Activity>, options: Bundle?) {
        start(Intent(context(), clazz).putExtras(extras), options)
    }

    private fun context(): Context = if (host is Fragment) host.requireContext() else host as Context

    private fun start(intent: Intent, options: Bundle?) {
        if (host is Fragment) host.startActivity(intent, options) else context().startActivity(intent, options)
    }

    companion object {
        /** Starts clazz in ContainerActivity with the starter's extras as its arguments. */
        @JvmStatic
        fun startInContainer(starter: PageStarter, clazz: Class<out Fragment>) {
            starter.start(
                Intent(starter.context(), ContainerActivity::class.java)
                    .putExtras(starter.extras)
                    .putExtra(ContainerActivity.FRAGMENT_CLASS, clazz.name), null
            )
        }
    }
}

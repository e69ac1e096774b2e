package com.welsalia.common.util

/** App-wide switches. This build blocks no screenshots and shows no ads. */
object AhzyUtil {
    fun isSecureMode(): Boolean = false

    /** Whether the ad placed under key is on. */
    fun isAdEnabled(key: String): Boolean = false
}

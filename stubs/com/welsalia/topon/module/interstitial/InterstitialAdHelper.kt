// Stand-in for the TopOn interstitial ad wrapper (an ad service, not rebuilt): no ad is shown, the
// load callback goes on at once, as when ads are off.
package com.welsalia.topon.module.interstitial

import android.app.Activity
import com.welsalia.common.topon.TopOnLoadCallback
import com.welsalia.common.topon.TopOnShowCallback

object InterstitialAdHelper {
    fun show(activity: Activity, placementId: String, timeoutMs: Long, load: TopOnLoadCallback, show: TopOnShowCallback) {
        load.onDone()
    }
}

/*
 * Reacts to every tab change by logging the tab id and then running an AdSuccessAction whose
 * follow-up is NoOpAction. When the "all_inter" ad is enabled, the action is handed to the
 * interstitial ad helper. Otherwise it runs at once.
 */
package com.garnetor.photocountscantreasure.module.home_tab

import android.widget.TabHost
import com.welsalia.common.topon.TopOnLoadCallback
import com.welsalia.common.topon.TopOnShowCallback
import com.welsalia.common.util.AhzyUtil
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.NoOpAction
import com.garnetor.photocountscantreasure.util.AdSuccessAction
import logging.AppLog

class HomeTabChangeListener(private val activity: HomeTabActivity) : TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) {
        with(AppLog) {
            d("onTabChanged() called with: tabId = [$tabId]")
        }
        // show the interstitial ad when enabled, otherwise run the action right away
        val successAction = AdSuccessAction("all_inter", NoOpAction)
        if (AhzyUtil.isAdEnabled("all_inter")) {
            // The same success action goes to both the load and the show callbacks, with the
            // placement id and 5000L passed through as given.
            InterstitialAdHelper.show(
                activity,
                "your_topon_placement_id",
                5000L,
                TopOnLoadCallback(null, null, successAction),
                TopOnShowCallback(null, successAction)
            )
        } else {
            successAction.invoke()
        }
    }
}

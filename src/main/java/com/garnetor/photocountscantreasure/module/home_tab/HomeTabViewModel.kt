/*
 * Receives ChangeTabEvent posts from EventBus for as long as the view model lives. It forwards
 * each index to the registered tab action on the main thread.
 */
package com.garnetor.photocountscantreasure.module.home_tab

import android.app.Application
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import event.ChangeTabEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabViewModel(app: Application) : MYBaseViewModel(app) {

    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        tabAction?.onChangeTab(changeTabEvent.index)
    }

    /**
     * Set by HomeTabActivity; while null, incoming events are dropped.
     */
    var tabAction: TabActionCallback? = null

    /**
     * HomeTabActivity implements it to register as tabAction.
     */
    interface TabActionCallback {
        fun onChangeTab(index: Int)
    }
}

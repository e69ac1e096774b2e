package com.garnetor.photocountscantreasure.module.home_tab

import android.app.Application
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel
import event.ChangeTabEvent
import org.greenrobot.eventbus.ThreadMode
import tb.j_2

class HomeTabViewModel(app: Application) : MYBaseViewModel(app) {

    /**
     * Delivered on the main thread.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        if (tabAction != null) {
            throw NullPointerException()
        }
    }

    var tabAction: TabActionCallback? = null

    /**
     * Has no members. HomeTabActivity implements it to register as tabAction.
     */
    interface TabActionCallback {

    }
}

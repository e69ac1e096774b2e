package com.garnetor.photocountscantreasure.module.home_tab

import androidx.test.core.app.ApplicationProvider
import event.ChangeTabEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabViewModelTest {

    @Test
    fun aChangeTabEventReachesTheTabCallbackWithItsIndex() {
        val viewModel = HomeTabViewModel(ApplicationProvider.getApplicationContext())
        var switchedTo = -1
        viewModel.tabAction = object : HomeTabViewModel.TabActionCallback {
            override fun onChangeTab(index: Int) {
                switchedTo = index
            }
        }
        EventBus.getDefault().post(ChangeTabEvent(2))
        assertEquals(2, switchedTo)
        EventBus.getDefault().unregister(viewModel)
    }
}

/*
 * Action that, when invoked, records an event and opens the PtCount counting screen for one bean's
 * mode and type name, using the hosting list fragment's activity.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.graphics.Color
import cn.seldenix.open.count.PtCount
import cn.seldenix.open.count.model.Model
import com.garnetor.photocountscantreasure.data.bean.PhotoCountBean
import com.rainy.ktx.logEvent

class StartCountTask(private val listFragment: PhotoCountListFragment, private val bean: PhotoCountBean) : () -> Unit {
    override fun invoke() {
        logEvent("photo_count_free")
        val activity = listFragment.requireActivity()
        val modeType = bean.modeType
        val typeName = bean.typeName
        // 配置计数 SDK 并启动计数页面
        PtCount.printLogEnable(false)
        PtCount.setThemeColor(Color.BLUE)
        PtCount.setMainBodyEnabled(true)
        PtCount.setPointStylesEnabled(true)
        PtCount.syncSignature("YOUR_PT_COUNT_APP_KEY", "YOUR_PT_COUNT_APP_SECRET")
        PtCount.startCount(activity, Model(modeType, typeName), true, CountCallback(activity))
    }
}

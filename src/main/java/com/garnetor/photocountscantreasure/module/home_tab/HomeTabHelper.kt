package com.garnetor.photocountscantreasure.module.home_tab

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import tab.TabHelper

/**
 * Both nullable arguments are forced with !!, so a null tab host or fragment manager throws. Every
 * id array holds three entries in tab order.
 */
class HomeTabHelper(fragmentTabHost: StableFragmentTabHost?, supportFragmentManager: FragmentManager?, context: Context) :
    TabHelper(fragmentTabHost!!, supportFragmentManager!!, context) {

    /**
     * 高亮色
     */
    override val highlightColor: Int = Color.parseColor("#FFDCFB8A")

    /**
     * 选中状态的图标
     */
    override val selectedIconIds: Array<Int> = arrayOf(2131166511, 2131166518, 2131166520)

    /**
     * 未选中状态的图标
     */
    override val unselectedIconIds: Array<Int> = arrayOf(2131166510, 2131166517, 2131166519)

    /**
     * 名称
     */
    override val labelIds: Array<Int> = arrayOf(2131821310, 2131821311, 2131821312)
}

/*
 * Configures the shared TabHelper for the home tabs with a highlight color, selected and
 * unselected icons, and labels. Each array lists home, album and mine in that order, matching the
 * fragment order HomeTabActivity uses.
 */
package com.garnetor.photocountscantreasure.module.home_tab

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.garnetor.photocountscantreasure.R
import com.welsalia.base.widget.tab.StableFragmentTabHost
import tab.TabHelper

/**
 * Both nullable arguments are forced with !!, so passing null throws NullPointerException at
 * construction.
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
    override val selectedIconIds: Array<Int> = arrayOf(R.drawable.ic_tab_home_selected, R.drawable.ic_tab_album_selected, R.drawable.ic_tab_mine_selected)

    /**
     * 未选中状态的图标
     */
    override val unselectedIconIds: Array<Int> = arrayOf(R.drawable.ic_tab_home_unselected, R.drawable.ic_tab_album_unselected, R.drawable.ic_tab_mine_unselected)

    /**
     * 名称
     */
    override val labelIds: Array<Int> = arrayOf(R.string.tab_home, R.string.tab_album, R.string.tab_mine)
}

/*
 * Hosts the app's three main tabs: home, album and mine. On setup it builds a HomeTabHelper, adds
 * one tab per index with an indicator view and a fragment class, and selects the default tab. It
 * then attaches change and click handlers. It registers itself as the view model's tab action, so
 * tab-change events routed through HomeTabViewModel reach onChangeTab and switch the host's
 * current tab.
 */
package com.garnetor.photocountscantreasure.module.home_tab

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.util.AhzyUtil
import com.garnetor.photocountscantreasure.databinding.FragmentTabHomeBinding
import com.garnetor.photocountscantreasure.module.home_page.HomePageFragment
import com.garnetor.photocountscantreasure.module.mine.MineFragment
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tab.TabViewClickListener
import statusbar.StatusBarUtil

class HomeTabActivity : AhzyMainActivity(), HomeTabViewModel.TabActionCallback {

    override fun getVM(): BaseViewModel = tabViewModel

    var helper: HomeTabHelper? = null

    private val tabViewModel: HomeTabViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {

        // FLAG_SECURE makes the window's content secure, blocking screenshots and non-secure
        // displays, but only when secure mode is on.
        if (AhzyUtil.isSecureMode()) window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        StatusBarUtil.setTranslucentStatus(this)

        (binding as FragmentTabHomeBinding).run {
            lifecycleOwner = this@HomeTabActivity
            page = this@HomeTabActivity
        }

        (binding as FragmentTabHomeBinding).run {
            viewModel = tabViewModel
            tabViewModel.tabAction = this@HomeTabActivity

            // The helper is built and the tabs are added only once per activity instance, and the
            // helper is stored only after every tab is wired.
            if (helper == null) {
                val tabHelper = HomeTabHelper(tabhost, supportFragmentManager, this@HomeTabActivity)
                val tabHost = tabHelper.mTabHost
                tabHost.setup(tabHost.context, tabHelper.fragmentManager)

                val labelIds: Array<Int>? = tabHelper.labelIds
                val iconIds: Array<Int>? = tabHelper.selectedIconIds
                // The three passes match the three entries of each helper array and of the
                // fragment class array, by index. HomeTabHelper defines both labels and selected
                // icons, so the last branch wins and each tab shows a label and an icon.
                for (index in 0 until 3) {
                    // the tab view shows the label, the icon or both, whichever is configured
                    var tabView: View? = if (labelIds != null) tabHelper.createTabView(labelIds[index], null) else null
                    if (iconIds != null) tabView = tabHelper.createTabView(null, iconIds[index])
                    if (labelIds != null && iconIds != null) tabView =
                        tabHelper.createTabView(labelIds[index], iconIds[index])
                    // Tags are the index as text, "0", "1" and "2". The same tag is later used to
                    // find a restored fragment.
                    val tabSpec = tabHost.newTabSpec(index.toString()).setIndicator(tabView)
                    val fragmentClass = arrayOf(
                        HomePageFragment::class.java,
                        PhotoAlbumTabFragment::class.java,
                        MineFragment::class.java
                    )[index]
                    tabSpec.setContent(StableFragmentTabHost.DummyTabFactory(tabHost.mContext))
                    val tag = tabSpec.tag
                    val tabInfo = StableFragmentTabHost.TabInfo(tag, fragmentClass)
                    // When the host is already attached, a fragment with this tag that is still
                    // attached is detached with its arguments cleared before the tab is added.
                    if (tabHost.mAttached) {
                        // detach a fragment restored from a previous state before the tab is added
                        val fragment = tabHost.mFragmentManager?.findFragmentByTag(tag)
                        tabInfo.fragment = fragment
                        if (fragment != null && !fragment.isDetached) {
                            val transaction = tabHost.mFragmentManager!!.beginTransaction()
                            tabInfo.fragment!!.arguments = null
                            transaction.detach(tabInfo.fragment!!)
                            transaction.commit()
                        }
                    }
                    // The TabInfo must be in mTabs before addTab, so the host can map the tag to
                    // its fragment class.
                    tabHost.mTabs!!.add(tabInfo)
                    tabHost.addTab(tabSpec)
                }

                tabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
                tabHost.setOnTabChangedListener(tabHelper.internalTabChangeListener)
                val currentTab = tabHelper.defaultTab
                tabHost.currentTab = currentTab
                val unselectedIconIds: Array<Int>? = tabHelper.unselectedIconIds
                // HomeTabHelper supplies unselected icons, so switchTabIcon runs here;
                // highlightTab is used only when no unselected icons exist but selected icons do.
                if (unselectedIconIds.isNullOrEmpty()) {
                    if (!iconIds.isNullOrEmpty()) tabHelper.highlightTab(currentTab, true)
                } else {
                    tabHelper.switchTabIcon(currentTab, true)
                }

                // The app-level change listener is attached after the default tab has been set.
                tabHelper.onTabChangeListener = HomeTabChangeListener(this@HomeTabActivity)
                val clickAction = HomeTabClickAction(this@HomeTabActivity)
                val childCount = tabHost.tabWidget.childCount
                // Each tab view gets its own click listener carrying its position, the shared
                // click action and the helper.
                for (position in 0 until childCount) {
                    tabHost.tabWidget.getChildTabViewAt(position)
                        .setOnClickListener(TabViewClickListener(clickAction, position, tabHelper, 0))
                }
                helper = tabHelper
            }
        }

    }

    /**
     * Does nothing until initView has stored the helper.
     */
    override fun onChangeTab(index: Int) {
        helper?.mTabHost?.currentTab = index
    }

    companion object {
        const val initialTab = 0
    }
}

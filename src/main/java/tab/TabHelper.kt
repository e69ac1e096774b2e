package tab

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * The tab bar of a StableFragmentTabHost: builds each tab's view (label and icon) and marks the
 * current tab, by swapping to its selected icon when unselected icons are given, else by tinting
 * it with highlightColor. The label of the current tab takes highlightColor in both cases.
 */
abstract class TabHelper(val mTabHost: StableFragmentTabHost, val fragmentManager: FragmentManager, val context: Context) {

    open val highlightColor: Int = Color.WHITE
    open val selectedIconIds: Array<Int>? = null
    open val unselectedIconIds: Array<Int>? = null
    open val labelIds: Array<Int>? = null
    open val defaultTab: Int = 0

    /** Called after the tab bar is updated for a tab change. */
    var onTabChangeListener: TabHost.OnTabChangeListener? = null

    val internalTabChangeListener = TabHost.OnTabChangeListener { tabId ->
        if (unselectedIconIds.isNullOrEmpty()) {
            for (i in 0 until mTabHost.tabWidget.childCount) highlightTab(i, i == mTabHost.currentTab)
        } else {
            switchTabIcon(mTabHost.currentTab, true)
        }
        onTabChangeListener?.onTabChanged(tabId)
    }

    /** A vertical tab view: the icon above the label, each only when given. */
    fun createTabView(labelId: Int?, iconId: Int?): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(0, 12, 0, 12)
        if (iconId != null) addView(ImageView(context).apply { id = android.R.id.icon; setImageResource(iconId) })
        if (labelId != null) addView(TextView(context).apply {
            id = android.R.id.title
            setText(labelId)
            setTextColor(UNSELECTED_COLOR)
            gravity = Gravity.CENTER
        })
    }

    fun highlightTab(index: Int, selected: Boolean) {
        val tab = mTabHost.tabWidget.getChildTabViewAt(index)
        val color = if (selected) highlightColor else UNSELECTED_COLOR
        tab.findViewById<ImageView>(android.R.id.icon)?.setColorFilter(color)
        tab.findViewById<TextView>(android.R.id.title)?.setTextColor(color)
    }

    /** Gives the tab at index its selected (or unselected) icon and every other tab its unselected one. */
    fun switchTabIcon(index: Int, selected: Boolean) {
        for (i in 0 until mTabHost.tabWidget.childCount) {
            val on = selected && i == index
            val ids = (if (on) selectedIconIds else unselectedIconIds) ?: return
            val tab = mTabHost.tabWidget.getChildTabViewAt(i)
            tab.findViewById<ImageView>(android.R.id.icon)?.setImageResource(ids[i])
            tab.findViewById<TextView>(android.R.id.title)?.setTextColor(if (on) highlightColor else UNSELECTED_COLOR)
        }
    }

    companion object {
        val UNSELECTED_COLOR = Color.parseColor("#FFB0B0B0")
    }
}

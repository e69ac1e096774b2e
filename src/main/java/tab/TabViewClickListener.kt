package tab

import android.view.View

/** A tap on the tab at position: the tab is selected when action lets it (kind 0 is the only kind). */
class TabViewClickListener(
    private val action: (Int) -> Boolean,
    private val position: Int,
    private val helper: TabHelper,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (action(position)) helper.mTabHost.currentTab = position
    }
}

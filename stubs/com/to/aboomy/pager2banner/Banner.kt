// Stand-in for the Banner of pager2banner (com.to.aboomy.pager2banner, not served): a ViewPager2
// showing an adapter's pages, with an optional indicator over its bottom. Only the members the app
// calls; the app turns auto play off, so the pages here turn only by hand.
package com.to.aboomy.pager2banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val viewPager2 = ViewPager2(context)
    private var indicator: Indicator? = null

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }
        })
    }

    /** The app passes false: the pages turn only by hand. */
    fun setAutoPlay(autoPlay: Boolean) {}

    /** Puts indicator over the bottom of the banner (replacing the one before). */
    fun setIndicator(indicator: Indicator) {
        this.indicator?.let { removeView(it.getView()) }
        this.indicator = indicator
        addView(indicator.getView(), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        indicator.initIndicatorCount(viewPager2.adapter?.itemCount ?: 0, viewPager2.currentItem)
    }

    /** Shows the adapter's pages; the app hands it already filled. */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager2.adapter = adapter
        indicator?.initIndicatorCount(adapter.itemCount, viewPager2.currentItem)
    }

    /** A page indicator: shows pagerCount pages with the current one marked. */
    interface Indicator {
        fun getView(): View
        fun initIndicatorCount(pagerCount: Int, currentPosition: Int)
        fun onPageSelected(position: Int)
    }
}

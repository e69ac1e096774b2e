// Stand-in for the Banner of pager2banner (com.to.aboomy.pager2banner, not served): a ViewPager2
// showing an adapter's pages, an optional indicator over its bottom, and auto play. Only the members
// the app calls.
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
    private var autoPlay = true
    private val next = Runnable { turnPage() }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }
        })
    }

    /** Whether the pages turn by themselves (every 3 s, back to the first after the last). */
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        schedule()
    }

    /** Puts indicator over the bottom of the banner (replacing the one before). */
    fun setIndicator(indicator: Indicator) {
        this.indicator?.let { removeView(it.getView()) }
        this.indicator = indicator
        addView(indicator.getView(), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        indicator.initIndicatorCount(viewPager2.adapter?.itemCount ?: 0, viewPager2.currentItem)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager2.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = countChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = countChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = countChanged()
        })
        countChanged()
    }

    private fun countChanged() {
        indicator?.initIndicatorCount(viewPager2.adapter?.itemCount ?: 0, viewPager2.currentItem)
        schedule()
    }

    private fun schedule() {
        removeCallbacks(next)
        if (autoPlay && (viewPager2.adapter?.itemCount ?: 0) > 1) postDelayed(next, 3000)
    }

    private fun turnPage() {
        val count = viewPager2.adapter?.itemCount ?: 0
        if (count > 1) viewPager2.currentItem = (viewPager2.currentItem + 1) % count
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    /** A page indicator: shows pagerCount pages with the current one marked. */
    interface Indicator {
        fun getView(): View
        fun initIndicatorCount(pagerCount: Int, currentPosition: Int)
        fun onPageSelected(position: Int)
    }
}

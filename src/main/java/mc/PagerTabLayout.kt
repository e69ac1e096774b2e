/*
 * Replaces each existing tab's view with a TextView built from the provider's title, colours and
 * optional icon. Only min(tabCount, provider count) tabs are touched, so extra titles are dropped.
 * Sizes from the provider are in dp and are multiplied by the display density.
 */
package mc

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tabs a [PagerTabProvider] draws: call setTabAdapter after setupWithViewPager.
 * The icon stands at the start, top or bottom of the title for those gravities, else after it.
 */
class PagerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    fun setTabAdapter(provider: PagerTabProvider) {
        val density = resources.displayMetrics.density
        provider.getIndicator()?.let { setSelectedTabIndicatorHeight((it.height * density).toInt()) }
        val icon = provider.getIcon()
        for (position in 0 until minOf(tabCount, provider.getCount())) {
            val title = provider.getTitleView(position)
            getTabAt(position)?.customView = TextView(context).apply {
                text = title.text
                // setTextSize reads this value as sp.
                textSize = title.textSize.toFloat()
                gravity = Gravity.CENTER
                // Selected tabs take selectedColor; the empty state set matches every state, so it
                // must come second or it would always win.
                setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(title.selectedColor, title.normalColor)))
                if (icon != null) {
                    val size = (icon.size * density).toInt()
                    // setCompoundDrawables needs bounds, so the drawable is sized to size × size
                    // pixels; e.g. icon size 20 at density 3 gives 60.
                    val drawable = ContextCompat.getDrawable(context, icon.resId)?.apply { setBounds(0, 0, size, size) }
                    when (icon.gravity) {
                        Gravity.START, Gravity.LEFT -> setCompoundDrawables(drawable, null, null, null)
                        Gravity.TOP -> setCompoundDrawables(null, drawable, null, null)
                        Gravity.BOTTOM -> setCompoundDrawables(null, null, null, drawable)
                        else -> setCompoundDrawables(null, null, drawable, null)
                    }
                    compoundDrawablePadding = (4 * density).toInt()
                }
            }
        }
    }
}

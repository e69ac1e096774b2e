/*
 * Gives a pager tab strip its tab count, tab titles, an arrow icon and a 5f-high indicator. Both
 * the count and the titles are read from the fragment view model's typeNames, so they match only
 * while that list stays the same between calls. getBackground is left empty.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import android.graphics.Color
import android.view.Gravity
import com.garnetor.photocountscantreasure.R
import mc.PagerTabProvider
import nc.IconConfig
import nc.IndicatorConfig
import nc.TitleViewConfig

class PhotoCountTabProvider(val fragment: PhotoCountTab2Fragment) : PagerTabProvider {

    override fun getIcon(): IconConfig? {
        return IconConfig.Builder().apply {
            resId = R.drawable.ic_title_arrow
            gravity = Gravity.NO_GRAVITY
            size = 13
        }.create()
    }

    override fun getBackground() {}

    /**
     * The tab count comes from typeNames, so any position passed to getTitleView must be below
     * this size.
     */
    override fun getCount(): Int = fragment.viewModel.typeNames.size

    override fun getIndicator(): IndicatorConfig? {
        return IndicatorConfig.Builder().height(5f).create()

    }

    override fun getTitleView(position: Int): TitleViewConfig {
        return TitleViewConfig.Builder().setTextSize(14).setColor(Color.parseColor("#FF333333"), Color.parseColor("#FF555555")).setText(fragment.viewModel.typeNames[position]).build()
    }
}

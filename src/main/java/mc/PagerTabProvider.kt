package mc

import nc.IconConfig
import nc.IndicatorConfig
import nc.TitleViewConfig

/** Describes the tabs of a [PagerTabLayout]: how many, each one's title, their icon and indicator. */
interface PagerTabProvider {
    fun getIcon(): IconConfig?

    fun getBackground()

    fun getCount(): Int

    fun getIndicator(): IndicatorConfig?

    fun getTitleView(position: Int): TitleViewConfig
}

package com.garnetor.photocountscantreasure.module.home_tab

/** Answers whether a tapped tab may be selected: every tab may. */
class HomeTabClickAction(private val activity: HomeTabActivity) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean = true
}

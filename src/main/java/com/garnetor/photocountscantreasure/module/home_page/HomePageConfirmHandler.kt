/*
 * Yes/no callback; only a true answer makes the home page display its cumulative result.
 */
package com.garnetor.photocountscantreasure.module.home_page

internal class HomePageConfirmHandler(
    private val homePageFragment: HomePageFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            homePageFragment.displayCumulativeResult()
        }
    }
}

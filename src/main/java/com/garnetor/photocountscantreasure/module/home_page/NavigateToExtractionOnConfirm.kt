/*
 * Yes/no callback that opens ExtractionFragment in a container, started from the home page
 * fragment, only when the answer is true; false does nothing.
 */
package com.garnetor.photocountscantreasure.module.home_page

import com.welsalia.base.util.PageStarter
import com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionFragment

internal class NavigateToExtractionOnConfirm(
    private val homePageFragment: HomePageFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            PageStarter.startInContainer(PageStarter(homePageFragment), ExtractionFragment::class.java)
        }
    }
}

/*
 * Yes/no callback that opens PhotoCountSearchListFragment in a container, started from the home
 * page fragment, only on a true answer; a false answer does nothing.
 */
package com.garnetor.photocountscantreasure.module.home_page

import com.welsalia.base.util.PageStarter
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListFragment

internal class NavigateToPhotoCountSearch(
    private val homePageFragment: HomePageFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            PageStarter.startInContainer(PageStarter(homePageFragment), PhotoCountSearchListFragment::class.java)
        }
    }
}

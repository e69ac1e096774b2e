/*
 * No-argument action that starts MeasurementManagementFragment from the home page fragment,
 * passing 1 as its first argument.
 */
package com.garnetor.photocountscantreasure.module.home_page

import com.tools.module.measurement_management.MeasurementManagementFragment

internal class OpenMeasurementAction(
    private val homePageFragment: HomePageFragment
) : () -> Unit {
    override fun invoke() {
        MeasurementManagementFragment.start(1, homePageFragment)
    }
}

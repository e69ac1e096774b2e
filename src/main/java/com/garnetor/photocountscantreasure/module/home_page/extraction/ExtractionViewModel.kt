/*
 * Holds the extraction page's permission flag, which starts out false.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.app.Application
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

class ExtractionViewModel(app: Application) : MYBaseViewModel(app) {

    @JvmField
    var permissionGranted = false
}

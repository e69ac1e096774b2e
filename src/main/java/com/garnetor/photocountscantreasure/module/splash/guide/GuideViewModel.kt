package com.garnetor.photocountscantreasure.module.splash.guide

import android.app.Application
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel

/** The guide page's view model; the page keeps no state of its own. */
class GuideViewModel(app: Application) : MYBaseViewModel(app)

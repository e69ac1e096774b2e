package com.welsalia.common.module.main

import com.garnetor.photocountscantreasure.R
import com.welsalia.base.arch.BaseVMActivity

/** The app's main screen: the tab layout fragment_tab_home. */
abstract class AhzyMainActivity : BaseVMActivity(R.layout.fragment_tab_home)

package com.garnetor.photocountscantreasure.module.test_tab.test_list

import android.app.Application
import com.garnetor.photocountscantreasure.data.bean.Test
import com.garnetor.photocountscantreasure.module.base.MYBaseListViewModel

/**
 * The test list's view model. The template names no source for its items, so a load gives an
 * empty list.
 */
class TestListViewModel(app: Application) : MYBaseListViewModel<Test>(app)

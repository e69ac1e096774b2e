package com.garnetor.photocountscantreasure.module.base

import android.app.Application
import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel

/** The app's view model base. MYBaseFragment hands it the fragment's arguments in onCreate. */
open class MYBaseViewModel(app: Application) : BaseViewModel(app) {

    /** Reads the page's arguments; the default reads nothing. */
    open fun loadArguments(arguments: Bundle?) {}
}

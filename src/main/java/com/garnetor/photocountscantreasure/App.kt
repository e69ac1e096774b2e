package com.garnetor.photocountscantreasure

import android.app.Application
import app.core.AppGlobals
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The application: keeps its context in AppGlobals and starts Koin with appModule. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.context = this
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}

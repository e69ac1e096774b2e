package com.garnetor.photocountscantreasure

import android.app.Application
import app.core.AppGlobals
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSeed
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.litepal.LitePal

/** The application: keeps its context in AppGlobals, opens the database (seeding the countable types on the first start) and starts Koin with appModule. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.context = this
        LitePal.initialize(this)
        PhotoCountSeed.load(this)
        // Each new Application (as each Robolectric test makes) starts Koin afresh.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}

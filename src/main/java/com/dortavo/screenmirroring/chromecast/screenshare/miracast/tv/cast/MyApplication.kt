package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast

import android.app.Application
import android.content.Context
import app.settings.settingsModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application. Keeps its context for the media loaders, which query the content resolver
 * outside any screen, and starts Koin with the settings module.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        startKoin { modules(settingsModule(this@MyApplication)) }
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }

    companion object {
        lateinit var appContext: Context
    }
}

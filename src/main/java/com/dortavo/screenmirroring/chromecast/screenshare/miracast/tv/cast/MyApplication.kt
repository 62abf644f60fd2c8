package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast

import android.app.Application
import android.content.Context

/**
 * The application. Keeps its context for the media loaders, which query the content resolver
 * outside any screen.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {
        lateinit var appContext: Context
    }
}

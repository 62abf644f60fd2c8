/*
 * Reacts to a broadcast by first reading the sharing setting from the injected settings
 * repository, ending the whole app process when sharing is off. Otherwise, for a boot-completed or
 * quick-boot action, it starts ScreenMirroringIntentExtra.Boot.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.mirroring.ScreenMirroringIntentExtra
import app.settings.Settings
import app.settings.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CastBootReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Koin resolves the repository lazily, on its first use inside onReceive.
     */
    private val repository: SettingsRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // runBlocking holds the receiving thread until the suspend read returns.
        val isShareEnable = runBlocking { Settings.readShareEnabled(repository.settingFlow()) }
        // The whole process is stopped while sharing is turned off
        if (!isShareEnable) {
            // exitProcess does not return, so the action check below never runs.
            kotlin.system.exitProcess(0)
        }
        val action = intent.action
        if (action == Intent.ACTION_BOOT_COMPLETED || action == "android.intent.action.QUICKBOOT_POWERON") {
            ScreenMirroringIntentExtra.Boot.start(context)
        }
    }

}

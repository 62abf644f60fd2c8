package app.settings

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module: one DataStore file "settings" and the SettingsImpl on it, handed out as
 * Settings and as SettingsRepository.
 */
fun settingsModule(context: Context) = module {
    single { PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") } }
    single { SettingsImpl(get()) } bind Settings::class bind SettingsRepository::class
}

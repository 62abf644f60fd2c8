package app.settings

import kotlinx.coroutines.flow.Flow

/**
 * What Koin hands to the boot receiver: the flow of the sharing switch.
 */
interface SettingsRepository {
    fun settingFlow(): Flow<Boolean>
}

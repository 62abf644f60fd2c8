package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The app's settings, each a flow of its stored value or its default. The sharing switch
 * (`enabled`) is what the repository hands out.
 */
interface Settings : SettingsRepository {
    val autoConnect: Flow<Boolean>
    val darkTheme: Flow<Boolean>
    val showTips: Flow<Boolean>
    val guestMode: Flow<Boolean>
    val port: Flow<Int>
    val sound: Flow<Boolean>
    val rememberChoice: Flow<Boolean>
    val autoRotate: Flow<Boolean>
    val enabled: Flow<Boolean>
    val vibrate: Flow<Boolean>
    val showHints: Flow<Boolean>
    val lockScreen: Flow<Boolean>
    val analytics: Flow<Boolean>
    val backgroundColor: Flow<Int>
    val volume: Flow<Int>
    val brightness: Flow<Int>
    val resolution: Flow<Int>
    val fps: Flow<Int>
    val bitrate: Flow<Int>
    val highQuality: Flow<Boolean>
    val quality: Flow<Int>
    val threshold: Flow<Int>
    val offset: Flow<Int>
    val delayMs: Flow<Int>
    val fullscreen: Flow<Boolean>
    val subtitles: Flow<Boolean>
    val wifiOnly: Flow<Boolean>
    val experimental: Flow<Boolean>
    val pin: Flow<String>
    val rememberPin: Flow<Boolean>

    suspend fun setPin(value: String)

    override fun settingFlow(): Flow<Boolean> = enabled

    companion object {
        /** The sharing switch as it stands now. */
        suspend fun readShareEnabled(flow: Flow<Boolean>): Boolean = flow.first()
    }
}

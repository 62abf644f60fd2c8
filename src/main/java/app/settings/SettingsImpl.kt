/*
 * Exposes each app setting as a Flow read from one Preferences DataStore, with a fixed default for
 * any key never written. Every property is built once at construction by createSetting, which maps
 * the store's data stream to a single key. Writes go through setValue, which edits the store so
 * that any flow collecting that key then emits the new value.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

class SettingsImpl(
    private val dataStore: DataStore<Preferences>
) : Settings {

    /**
     * Initializers run in declaration order after dataStore is assigned, so each can call
     * createSetting. Each property holds a cold flow that reads the store only when collected.
     */
    override val autoConnect:         Flow<Boolean> = createSetting(SettingKeys.autoConnect, true)
    override val darkTheme:           Flow<Boolean> = createSetting(SettingKeys.darkTheme,  false)
    override val showTips:            Flow<Boolean> = createSetting(SettingKeys.showTips,   false)
    override val guestMode:           Flow<Boolean> = createSetting(SettingKeys.guestMode,  false)
    override val port:                Flow<Int>     = createSetting(SettingKeys.port,       8080)
    override val sound:               Flow<Boolean> = createSetting(SettingKeys.sound,      false)

    override val rememberChoice:      Flow<Boolean> = createSetting(SettingKeys.rememberChoice, false)

    override val autoRotate:   Flow<Boolean> = createSetting(SettingKeys.autoRotate, false)
    override val enabled:      Flow<Boolean> = createSetting(SettingKeys.enabled, false)
    override val vibrate:      Flow<Boolean> = createSetting(SettingKeys.vibrate, false)
    override val showHints:    Flow<Boolean> = createSetting(SettingKeys.showHints, true)
    override val lockScreen:   Flow<Boolean> = createSetting(SettingKeys.lockScreen, false)
    override val analytics:    Flow<Boolean> = createSetting(SettingKeys.analytics, true)

    /**
     * 0xFF000000 is above Int.MAX_VALUE, so it is a Long literal. toInt keeps the low 32 bits,
     * giving -16777216, which is opaque black as an ARGB colour.
     */
    override val backgroundColor:     Flow<Int>     = createSetting(SettingKeys.backgroundColor, 0xFF000000.toInt())

    override val volume:              Flow<Int>     = createSetting(SettingKeys.volume,     0)
    override val brightness:          Flow<Int>     = createSetting(SettingKeys.brightness, 0)
    override val resolution:          Flow<Int>     = createSetting(SettingKeys.resolution, 0)
    override val fps:                 Flow<Int>     = createSetting(SettingKeys.fps,        0)
    override val bitrate:             Flow<Int>     = createSetting(SettingKeys.bitrate,    0)
    override val highQuality:         Flow<Boolean> = createSetting(SettingKeys.highQuality, false)

    override val quality:     Flow<Int> = createSetting(SettingKeys.quality,    80)
    override val threshold:   Flow<Int> = createSetting(SettingKeys.threshold,  50)
    override val offset:      Flow<Int> = createSetting(SettingKeys.offset,     0)
    override val delayMs:     Flow<Int> = createSetting(SettingKeys.delayMs,     30)

    override val fullscreen:  Flow<Boolean> = createSetting(SettingKeys.fullscreen,  false)
    override val subtitles:   Flow<Boolean> = createSetting(SettingKeys.subtitles,   true)
    override val wifiOnly:    Flow<Boolean> = createSetting(SettingKeys.wifiOnly,    true)
    override val experimental:Flow<Boolean> = createSetting(SettingKeys.experimental,false)

    override val pin:         Flow<String>  = createSetting(SettingKeys.pin,        "0000")
    override val rememberPin: Flow<Boolean> = createSetting(SettingKeys.rememberPin, true)

    init {
        createSetting(SettingKeys.hiddenInt,  SettingDefaults.hiddenInt)
        createSetting(SettingKeys.hiddenBool, false)
        createSetting(SettingKeys.hiddenLong, 0L)
    }

    /**
     * Returns a flow that emits the key's value, or the default, on every change to the store.
     * Separate calls for the same key give independent flows over the same data.
     */
    fun <T> createSetting(key: Preferences.Key<T>, default: T): Flow<T> {
        // A read failure of the store is treated as empty preferences
        val flow = dataStore.data.catch {
            // Any other exception still reaches the collector and ends the flow.
            if (it is IOException) emit(emptyPreferences())
            else throw it
        }
        // A missing key reads as null, so the default fills in: port emits 8080 until some value
        // is saved.
        return flow.map { it[key] ?: default }
    }

    /**
     * The value is written in one edit of the store. An IOException is caught and dropped, so the
     * call returns normally and the flows keep the previous value.
     */
    suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        try {
            dataStore.edit { it[key] = value }
        } catch (e: IOException) { /* ignore */ }
    }

    override suspend fun setPin(value: String) {
        // Collectors of pin see the new value through the store's data stream.
        setValue(SettingKeys.pin, value)
    }

}

/*
 * Each key pairs a stored name with a value type. DataStore looks values up by these objects, so
 * renaming a name string leaves values saved under the old name unread.
 */
package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The DataStore key of each setting.
 */
object SettingKeys {
    val autoConnect = booleanPreferencesKey("autoConnect")
    val darkTheme = booleanPreferencesKey("darkTheme")
    val showTips = booleanPreferencesKey("showTips")
    val guestMode = booleanPreferencesKey("guestMode")
    /**
     * An Int key: nothing here limits it to a valid port range.
     */
    val port = intPreferencesKey("port")
    val sound = booleanPreferencesKey("sound")
    val rememberChoice = booleanPreferencesKey("rememberChoice")
    val autoRotate = booleanPreferencesKey("autoRotate")
    /**
     * Same name as Settings.enabled, the flow settingFlow() hands out.
     */
    val enabled = booleanPreferencesKey("enabled")
    val vibrate = booleanPreferencesKey("vibrate")
    val showHints = booleanPreferencesKey("showHints")
    val lockScreen = booleanPreferencesKey("lockScreen")
    val analytics = booleanPreferencesKey("analytics")
    val backgroundColor = intPreferencesKey("backgroundColor")
    val volume = intPreferencesKey("volume")
    val brightness = intPreferencesKey("brightness")
    val resolution = intPreferencesKey("resolution")
    val fps = intPreferencesKey("fps")
    val bitrate = intPreferencesKey("bitrate")
    val highQuality = booleanPreferencesKey("highQuality")
    val quality = intPreferencesKey("quality")
    val threshold = intPreferencesKey("threshold")
    val offset = intPreferencesKey("offset")
    val delayMs = intPreferencesKey("delayMs")
    val fullscreen = booleanPreferencesKey("fullscreen")
    val subtitles = booleanPreferencesKey("subtitles")
    val wifiOnly = booleanPreferencesKey("wifiOnly")
    val experimental = booleanPreferencesKey("experimental")
    /**
     * The PIN is kept as a plain string preference.
     */
    val pin = stringPreferencesKey("pin")
    val rememberPin = booleanPreferencesKey("rememberPin")
    /**
     * The hidden keys have no matching flow in Settings; SettingDefaults holds a 0 under this
     * one's name.
     */
    val hiddenInt = intPreferencesKey("hiddenInt")
    val hiddenBool = booleanPreferencesKey("hiddenBool")
    /**
     * The only Long key; the others are Boolean, Int or String.
     */
    val hiddenLong = longPreferencesKey("hiddenLong")
}

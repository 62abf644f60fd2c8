package app.settings

/**
 * Defaults that SettingsImpl does not write inline.
 */
object SettingDefaults {
    const val hiddenInt: Int = 0
}

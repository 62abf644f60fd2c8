package app.models

// One row of the languages screen: the locale code to apply, the flag drawable's name and
// whether the row is the chosen one.
class Language(
    @JvmField val type: Int,
    @JvmField val displayName: String,
    @JvmField val code: String,
    @JvmField val iconName: String,
    @JvmField var selected: Boolean
)

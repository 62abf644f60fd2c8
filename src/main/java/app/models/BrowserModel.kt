package app.models

// One row of the browsers screen: an icon, a name and whether opening it needs premium.
class BrowserModel(@JvmField val icon: Int, @JvmField val name: String, @JvmField val premium: Boolean)

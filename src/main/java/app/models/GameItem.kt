package app.models

import android.graphics.drawable.Drawable

// One installed game: its launcher icon and the package that is launched on a tap.
class GameItem(@JvmField val icon: Drawable, @JvmField val packageName: String)

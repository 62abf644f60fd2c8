package app.prefs

import android.os.Build

/**
 * State shared between screens: which media the media files screen shows, and the device facts
 * the feedback mail carries.
 */
object PermissionState {

    // 0 shows photos, 1 shows videos
    @JvmField
    var mediaType = 0

    @JvmStatic
    fun getBrand(): String = Build.BRAND
}

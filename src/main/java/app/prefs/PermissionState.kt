package app.prefs

import android.content.Context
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

    // Keeps which media the casting hub last chose in the "PermissionState" preferences
    @JvmStatic
    fun save(context: Context) {
        context.getSharedPreferences("PermissionState", Context.MODE_PRIVATE).edit()
            .putInt("mediaType", mediaType).commit()
    }
}

/*
 * Holds app-wide helpers, mainly a runtime permission request. That request sorts permissions into
 * required and optional sets and runs them through a linked chain of steps on a PermissionX
 * PermissionBuilder. The other helpers are a click-listener wrapper with a 1200 ms window, an
 * MD5-derived device id and a network check. requestPermissions pins the screen orientation while
 * the request runs and passes the caller's callback to PermissionResultCallback. Because this is
 * an object, each list it holds is a single instance kept for the life of the process.
 */
package app.prefs

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.permission.InstallPackagesPermissionStep
import app.permission.LocationPermissionStep
import app.permission.NormalPermissionStep
import app.permission.NotificationPermissionStep2
import app.permission.OverlayPermissionStep
import app.permission.SensorsPermissionStep
import app.permission.StoragePermissionStep
import app.permission.WriteSettingsPermissionStep
import callbacks.PermissionCallbacks
import callbacks.ExplainReasonDialogCallback
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo
import app.models.AudioModel
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder
import callbacks.PermissionResultCallback
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object AppUtils {

    @JvmField
    val permissionNames = ArrayList<String>()

    val pendingRequests = ArrayList<AudioModel>()

    // Paths of the media list the viewer and the video casting screen step through
    @JvmField
    val videoPaths = ArrayList<String>()

    /**
     * permissionType only matters on API 33 and higher. Below that, or for a type not matched,
     * only READ_EXTERNAL_STORAGE is requested. For example, "PERMISSION_MEDIA" on API 34 requests
     * READ_MEDIA_VIDEO and READ_MEDIA_IMAGES, while the same call on API 32 requests
     * READ_EXTERNAL_STORAGE.
     */
    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity,
        permissionType: String,
        callback: (Boolean) -> Unit
    ) {
        val permissions: MutableList<String> = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (permissionType) {
                "PERMISSION_AUDIO" -> {
                    // Clearing first replaces the default storage permission instead of adding to
                    // it.
                    permissions.clear()
                    permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
                "PERMISSION_NOTIFICATION" -> {
                    permissions.clear()
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                "PERMISSION_MEDIA" -> {
                    permissions.clear()
                    permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
        }

        val requiredPermissions = LinkedHashSet<String>()
        val optionalPermissions = LinkedHashSet<String>()
        // targetSdk is the app's declared target and sdk is the device level. They can differ, and
        // the moves below check both.
        val targetSdk = activity.applicationInfo.targetSdkVersion
        val sdk = Build.VERSION.SDK_INT

        // Permissions listed in allSpecialPermissions become optional and the rest required. The
        // linked sets keep request order and drop duplicates.
        for (permission in permissions) {
            if (allSpecialPermissions.contains(permission))
                optionalPermissions.add(permission)
            else
                requiredPermissions.add(permission)
        }

        // On API 29, and on API 30 below target 30, background location is requested with the others
        if (optionalPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (sdk == 29 || (sdk == 30 && targetSdk < 30)) {
                // In every other case background location stays in the optional set.
                optionalPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                requiredPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        // When both the device and the target are API 33 or higher, notifications are requested with the others
        if (optionalPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            if (sdk >= Build.VERSION_CODES.TIRAMISU && targetSdk >= Build.VERSION_CODES.TIRAMISU) {
                optionalPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                requiredPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Callbacks are attached after construction and before the chain starts, so each one is in
        // place before any step runs.
        val request = PermissionBuilder(activity, null, requiredPermissions, optionalPermissions)
        request.explainReasonCallback = ExplainReasonDialogCallback()
        request.forwardToSettingsCallback = PermissionCallbacks(3)
        request.requestCallback = PermissionResultCallback(callback, activity)

        // Keep the screen in its current orientation while the request runs
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // On API 26 exactly, orientation is left untouched. When the request ends, the builder
            // sets the orientation back to unspecified.
            val currentOrientation = request.activity.resources.configuration.orientation
            // Only portrait and landscape are pinned. Any other reported orientation leaves
            // requestedOrientation unchanged.
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                request.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                request.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }

        // Each step hands over to its next one; the first step starts the chain
        val firstStep = NormalPermissionStep(request)
        val locationStep = LocationPermissionStep(request)
        // Steps run in link order: normal permissions, location, overlay, write settings, storage,
        // install packages, notifications, sensors. Relinking changes that order.
        firstStep.next = locationStep
        val overlayStep = OverlayPermissionStep(request)
        locationStep.next = overlayStep
        val writeSettingsStep = WriteSettingsPermissionStep(request)
        overlayStep.next = writeSettingsStep
        val storageStep = StoragePermissionStep(request)
        writeSettingsStep.next = storageStep
        val installPackagesStep = InstallPackagesPermissionStep(request)
        storageStep.next = installPackagesStep
        val notificationStep = NotificationPermissionStep2(request)
        installPackagesStep.next = notificationStep
        notificationStep.next = SensorsPermissionStep(request)
        // All links are set before this call, so each step already has its successor when the
        // chain starts.
        firstStep.request()
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, action: () -> Unit) {
        // Every view gets the same 1200 ms window, and setOnClickListener replaces any listener
        // the view already had.
        view.setOnClickListener(DebouncedClickListener(1200L, action))
    }

    /**
     * Hashes the device's ANDROID_ID with MD5 and returns it as uppercase hex, or an empty string
     * when MD5 is not available.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(activity: ActivitySplashDortavo?): String {
        val id = Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        var md: MessageDigest
        var digest: ByteArray
        try {
            md = MessageDigest.getInstance("MD5")
            digest = md.digest(id.toByteArray())
            val sb = StringBuffer()
            for (b in digest) {
                // Masking with 0xFF turns the signed byte into 0..255. toHexString does not pad,
                // so byte 0x0A gives "a" and 0xFF gives "ff". Together they form "aff", which
                // means the result can be shorter than 32 characters.
                sb.append(Integer.toHexString(0xFF and b.toInt()))
            }
            // Uppercasing uses the default locale, turning "aff" into "AFF".
            return (sb.toString()).uppercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A network that is still connecting counts as available, so the result is true before the
        // connection completes. With no active network the result is false.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

}

package app.casting2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.wifi.WifiManager
import android.widget.ProgressBar
import app.server.MediaServer
import com.connectsdk.device.ConnectableDevice
import com.samsung.multiscreen.Service
import java.util.Locale

/**
 * The cast state the casting screens share: the chosen TV, the local server that feeds it, the
 * Samsung service picked with it and the loading dialog shown while the TV buffers.
 */
class CastSession {
    companion object {
        @JvmField
        var connectedDevice: ConnectableDevice? = null

        @JvmField
        var mediaServer: MediaServer? = null

        @JvmField
        var samsungService: Service? = null

        @JvmField
        var loadingDialog: Dialog? = null

        // Whether a TV is connected, and which: the names MediaItemClickListener reads
        val connected: Boolean
            get() = connectedDevice?.isConnected == true

        val device: ConnectableDevice?
            get() = connectedDevice

        /**
         * Shows the shared loading dialog on activity, unless one is already showing.
         */
        @JvmStatic
        fun showLoadingDialog(activity: Activity) {
            if (activity.isFinishing || loadingDialog?.isShowing == true) return
            val dialog = Dialog(activity)
            dialog.setContentView(ProgressBar(activity))
            dialog.setCancelable(false)
            dialog.show()
            loadingDialog = dialog
        }

        /**
         * Milliseconds as "mm:ss".
         */
        @JvmStatic
        fun formatTime(millis: Double): String {
            val seconds = (millis / 1000).toLong()
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }

        /**
         * The phone's Wi-Fi IPv4 address, which the TV uses to reach the local server.
         */
        @JvmStatic
        fun getIpAddress(context: Context): String {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ip = wifiManager.connectionInfo.ipAddress
            return String.format(Locale.US, "%d.%d.%d.%d", ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff, ip shr 24 and 0xff)
        }
    }

    // The address helper under the name MediaItemClickListener calls it by
    object Network {
        @JvmStatic
        fun getIpAddress(context: Context) = CastSession.getIpAddress(context)
    }
}

package app.mirroring

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import service.ScreenMirroringService

/**
 * What an intent asks the mirroring screen to do. Mirroring to a TV goes through the system's
 * cast screen.
 */
sealed class ScreenMirroringIntentExtra : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    /**
     * Sent by the mirroring notification: start mirroring.
     */
    class ScreenMirroringAction : ScreenMirroringIntentExtra() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScreenMirroringAction> {
                override fun createFromParcel(source: Parcel): ScreenMirroringAction = ScreenMirroringAction()

                override fun newArray(size: Int): Array<ScreenMirroringAction?> = arrayOfNulls(size)
            }

            val handler = object : Handler {
                override fun handle(activity: Activity) {
                    Launcher.open(activity)
                }
            }
        }
    }

    /**
     * After boot with sharing on: starts the mirroring service, which serves the stream until a
     * capture is consented.
     */
    object Boot {
        fun start(context: Context) = ScreenMirroringService.start(context, Activity.RESULT_CANCELED, null)
    }

    interface Handler {
        fun handle(activity: Activity)
    }

    /**
     * Opens the system's cast screen, where the phone's screen is mirrored to a TV.
     */
    object Launcher {
        fun open(context: Context) {
            context.startActivity(Intent(Settings.ACTION_CAST_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

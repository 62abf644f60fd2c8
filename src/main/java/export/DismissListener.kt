package export

import android.content.DialogInterface
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo

/**
 * When the whiteboard's text dialog closes, by OK or by Cancel, the board switches to writing
 * text (mode 7): the next touch on the board places the text.
 */
class DismissListener(private val activity: ActivityWhiteboardDortavo) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.applyDrawMode(7)
    }
}

package export

import android.view.View
import android.widget.EditText
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo

/**
 * OK in the whiteboard's text dialog: the typed text becomes the board's text and the dialog
 * closes.
 */
class SaveClickListener(
    private val etFileName: EditText?,
    private val activity: ActivityWhiteboardDortavo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.drawBoardView.setDrawText(etFileName?.text?.toString() ?: "")
        activity.dialog?.dismiss()
    }
}

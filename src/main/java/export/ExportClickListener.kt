package export

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.export.SaveBoardImageCoroutine
import com.connectsdk.service.webos.lgcast.common.utils.e_2
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo
import databinding.ActivityWhiteboardBinding
import kotlinx.coroutines.launch

/**
 * The whiteboard's save button: writes the board as a PNG into Pictures/ScreenMirroring, then goes
 * through the interstitial, after which the editor says it saved and closes.
 */
class ExportClickListener(
    private val binding: ActivityWhiteboardBinding,
    private val activity: ActivityWhiteboardDortavo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.lifecycleScope.launch {
            // A failed save says so and leaves the editor open with the board on it
            if (SaveBoardImageCoroutine(activity, binding).save() != null)
                AdManager.getInstance().showAd(activity, e_2(0, activity))
        }
    }
}

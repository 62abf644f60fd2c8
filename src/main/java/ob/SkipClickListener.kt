package ob

import android.view.View
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding.ActivityGuideDortavo

// Kind 0: skip leaves the guide as back does.
class SkipClickListener(val kind: Int, val activity: ActivityGuideDortavo) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

package ob

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding.ActivityGuideDortavo

// Next: shows the page after the one in slot 0; on the last page it leaves the guide as back does.
class NextPageClickListener(val currentPage: IntArray, val activity: ActivityGuideDortavo, val pager: ViewPager) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (currentPage[0] + 1 < pager.adapter!!.count) pager.currentItem = currentPage[0] + 1 else activity.onBackPressed()
    }
}

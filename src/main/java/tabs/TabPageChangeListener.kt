/*
 * Swaps the two tab button backgrounds when the mirroring pager lands on a page. Page 0 gives the
 * TV button the enabled drawable and the web button the disabled one, and page 1 the reverse.
 */
package tabs

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring.ActivityScreenMirroringDortavo

/**
 * On a swipe of the mirroring pager, shows the TV (page 0) or web (page 1) tab as the enabled one.
 */
class TabPageChangeListener(private val activity: ActivityScreenMirroringDortavo) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Both drawables are loaded again on each page change, so each button gets its own
        // Drawable object.
        val enabled = ContextCompat.getDrawable(activity, R.drawable.bg_tab_enabled)
        val disabled = ContextCompat.getDrawable(activity, R.drawable.bg_tab_disabled)
        // Any position other than 0 or 1 leaves both backgrounds unchanged.
        when (position) {
            0 -> {
                activity.binding.tvBtn.background = enabled
                activity.binding.webBtn.background = disabled
            }
            1 -> {
                activity.binding.tvBtn.background = disabled
                activity.binding.webBtn.background = enabled
            }
        }
    }
}

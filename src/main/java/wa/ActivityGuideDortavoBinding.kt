/*
 * Holds the guide screen's views. inflate builds the layout detached and finds the pager, the worm
 * dots indicator, the next area and the skip button by id.
 */
package wa

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

// View binding of R.layout.activity_guide_dortavo.
class ActivityGuideDortavoBinding(
    val root: ConstraintLayout,
    val pager: ViewPager,
    val wormDotsIndicator: WormDotsIndicator,
    val layoutNext: View,
    val btnSkip: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityGuideDortavoBinding {
            val root = inflater.inflate(R.layout.activity_guide_dortavo, null, false) as ConstraintLayout
            // Each !! throws NullPointerException when its id is absent from the layout, so a
            // layout mismatch fails at inflate rather than on first use.
            return ActivityGuideDortavoBinding(
                root, root.findViewById(R.id.pager)!!, root.findViewById(R.id.wormDotsIndicator)!!,
                root.findViewById(R.id.layoutNext)!!, root.findViewById(R.id.btnSkip)!!
            )
        }
    }
}

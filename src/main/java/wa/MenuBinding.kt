package wa

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

// View binding of R.layout.activity_menu_dortavo (built by ActivityMenuDortavo).
class MenuBinding(
    val root: RelativeLayout,
    val btnFeedback: RelativeLayout,
    val btnHowToUse: RelativeLayout,
    val btnLanguages: RelativeLayout,
    val btnPremium: RelativeLayout,
    val btnPrivacy: RelativeLayout,
    val btnRate: RelativeLayout,
    val btnShare: RelativeLayout,
    val imgBack: ImageView,
    val txtUpgrade: TextView
)

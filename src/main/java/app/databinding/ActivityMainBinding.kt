package app.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

// View binding of R.layout.activity_main (built by MainActivity).
class ActivityMainBinding(
    val root: ConstraintLayout,
    val btnAudio: LinearLayout,
    val btnBrowser: LinearLayout,
    val btnPremium: LottieAnimationView,
    val btnScreenCasting: CardView,
    val btnScreenMirroring: LinearLayout,
    val btnWhiteboard: LinearLayout,
    val gameBtn: LinearLayout,
    val imgMenu: ImageView,
    val layoutAd: LinearLayout,
    val layoutBottomAd: RelativeLayout,
    val layoutShimmer: ShimmerLayoutBinding,
    val pictureBtn: LinearLayout,
    val videoBtn: LinearLayout
)

package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

// View binding of R.layout.activity_languages_dortavo (built by ActivityLanguagesDortavo).
class LanguageBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnBack: ImageView,
    @JvmField val recycleView: RecyclerView,
    @JvmField val titleText: TextView
)

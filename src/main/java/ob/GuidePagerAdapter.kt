package ob

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

// Inflates one R.layout.item_guide_page per guide page.
class GuidePagerAdapter(val context: Context, val pages: ArrayList<GuidePage>) : PagerAdapter() {
    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_guide_page, container, false)
        view.findViewById<ImageView>(R.id.imgGuide)!!.setImageResource(pages[position].image)
        view.findViewById<TextView>(R.id.txtGuideTitle)!!.text = pages[position].title
        view.findViewById<TextView>(R.id.txtGuideDesc)!!.text = pages[position].desc
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

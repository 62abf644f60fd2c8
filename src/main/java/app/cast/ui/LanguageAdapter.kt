/*
 * Shows the language choices as flag rows and highlights the one whose index is stored under
 * selectedLanguagePosition in prefs. When the network was up at construction and the user is
 * neither premium nor subscribed, a native ad row follows every six languages. getItemCount,
 * getItemViewType and onBindViewHolder each rerun that same test, so they agree on the row count,
 * the row type and the shift from adapter position back to list index. Ad rows show nativeAd,
 * which the caller assigns, and each language row hands its click to a LanguageClickListener.
 */
package app.cast.ui

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.models.Language
import app.prefs.AppUtils
import app.prefs.PrefHelper
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

class LanguageAdapter(
    val context: Context,
    val languages: ArrayList<Language>,
    @JvmField val prefs: SharedPreferences,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Updated during binding to the list index of the row that matches the stored choice, so it
     * reflects only rows that have already been bound.
     */
    @JvmField var selectedPosition = 0
    /**
     * Must be assigned before ad rows bind; while it is null, an ad row's bind returns early and
     * leaves the holder's views as they were inflated.
     */
    @JvmField var nativeAd: NativeAd? = null

    @JvmField var languageCallback: ((String, Int)-> Unit)? = null

    // Read once, so that the row count, the row types and the index shift keep to the rows shown
    // when the network drops or comes back
    @JvmField val online = AppUtils.isNetworkAvailable(context)

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val layoutParent = itemView.findViewById<ConstraintLayout>(R.id.layoutParent)!!
        val flag: ImageView = itemView.findViewById(R.id.ivFlag)!!
        val nameText: TextView = itemView.findViewById(R.id.tvLanguage)!!
        @JvmField val background: ImageView = itemView.findViewById(R.id.imgBackground)!!
    }

    /**
     * Both views are looked up inside nativeLayout, so if that layout is absent both stay null and
     * the later safe calls on them do nothing.
     */
    inner class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val shimmer: ShimmerFrameLayout?
        val adFrame: FrameLayout?

        init {
            val nativeLayout: ConstraintLayout? = itemView.findViewById(R.id.nativeLayout)
            shimmer = nativeLayout?.findViewById(R.id.shimmerContainerSetting)
            adFrame = nativeLayout?.findViewById(R.id.adFrame)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItemViewType, onBindViewHolder and getItemCount share online and each reread premium
        // state. They must agree, or the index shift in onBindViewHolder uses the wrong offset.
        return if (!online) {
            0
        } else if (!PrefHelper.getInstance(context).isPremium()
            && (!PrefHelper.getInstance(context).isSubscribed())) {

            // Positions 6, 13, 20 and so on give type 1, the ad row; every other position is a
            // language row.
            if ((position + 1) % 7 == 0) 1 else 0
        } else {
            0
        }

    }

    /**
     * Type 0 inflates a language row; any other type inflates the ad container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.design_language_dortavo, parent, false)
            LanguageViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.design_ad_view, parent, false)
            NativeAdViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position1: Int) {

        if (holder is LanguageViewHolder) {

            var position = position1
            // Counts the ad slots before this position: position 9 gives 1, so the row shows
            // language index 8.
            val position2 = (position1) / 7

            // Every seventh slot holds an ad, so shift back to the list index
            if (online &&
                (!PrefHelper.getInstance(context).isPremium() && (
                        !PrefHelper.getInstance(context).isSubscribed()))) {

                position -= position2
            }

            val language = languages[position]
            // getIdentifier returns 0 when no drawable has that name; getDrawable then throws and
            // the catch falls back to the ur drawable.
            val flagId = context.resources.getIdentifier(
                language.iconName, "drawable", context.packageName)

            val flag = try {
                AppCompatResources.getDrawable(context, flagId)
            } catch (e: Exception) {
                e.printStackTrace()
                ContextCompat.getDrawable(context, R.drawable.ur)
            }

            holder.flag.setImageDrawable(flag)

            holder.nameText.text = language.displayName
            // Compared with the list index, not the adapter position; with nothing stored the
            // default 1 highlights the second language.
            if (position == prefs.getInt("selectedLanguagePosition", 1)) {
                selectedPosition = position
                holder.background.setImageResource(R.drawable.bg_language_selected)
            } else {
                holder.background.setImageResource(R.drawable.bg_language_unselected)
            }

            // The listener receives the list index boxed in an IntRef, together with the adapter,
            // the language and the holder.
            holder.layoutParent.setOnClickListener(LanguageClickListener(Ref.IntRef().also { it.element = position }, this, language, holder))

        } else if (holder is NativeAdViewHolder) {

            val inflater = LayoutInflater.from(context)
            // Inflated without a parent; it is attached to adFrame at the end of this branch.
            val adView = inflater.inflate(R.layout.native_ad_layout_mini_small, null) as NativeAdView


            if (nativeAd == null) return

            val adHeadline = adView.findViewById<View>(R.id.app_des)
            val adStars = adView.findViewById<View>(R.id.ratingbar)
            val adCall = adView.findViewById<View>(R.id.button)
            val adIcon = adView.findViewById<View>(R.id.app_icon)
            val adProgress = adView.findViewById<View>(R.id.tvAd)

            adView.headlineView = adHeadline
            adView.starRatingView = adStars
            adView.callToActionView = adCall
            adView.iconView = adIcon
            adView.advertiserView = adProgress

            // 1. Set Headline
            (adView.headlineView as TextView).text = nativeAd!!.headline

            // 2. Set Button
            if (nativeAd!!.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd!!.callToAction
            }

            // 3. Set Ad Icon
            if (adView.iconView != null) {
                if (nativeAd!!.icon?.drawable != null) {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd!!.icon?.drawable)
                }
            }

            // 4. Set Headline again and show headline, icon and advertiser
            (adView.headlineView as TextView).text = nativeAd!!.headline
            adView.iconView?.visibility = View.VISIBLE
            adView.headlineView?.visibility = View.VISIBLE
            adView.advertiserView?.visibility = View.VISIBLE

            // 5. Set Stars / Rating
            if (nativeAd!!.starRating != null) {
                val starRating = nativeAd!!.starRating
                if (starRating != null) {
                    adView.starRatingView?.visibility = View.VISIBLE
                    (adView.starRatingView as RatingBar).setRating(starRating.toFloat())
                } else {
                    adView.starRatingView?.visibility = View.GONE
                }
            }

            adView.setNativeAd(nativeAd)

            // Hides the loading shimmer and replaces whatever adFrame held before, so a recycled
            // holder never stacks two ad views.
            holder.shimmer?.apply {
                stopShimmer()
                visibility = View.GONE
            }
            holder.adFrame?.visibility = View.VISIBLE
            holder.adFrame?.removeAllViews()
            holder.adFrame?.addView(adView)
        }

    }

    /**
     * Adds one ad row for every six languages when ads are shown. With 12 languages
     * the count is 14, and the ads sit at 6 and 13.
     */
    override fun getItemCount(): Int {
        var size = languages.size
        if (online &&
            (!PrefHelper.getInstance(context).isPremium() && (
                    !PrefHelper.getInstance(context).isSubscribed()))) {

            // size / 6 rounds down: 5 languages get no ad row, and 6 languages give a count of 7
            // with the ad at position 6.
            size += size / 6
        }

        return size
    }
}

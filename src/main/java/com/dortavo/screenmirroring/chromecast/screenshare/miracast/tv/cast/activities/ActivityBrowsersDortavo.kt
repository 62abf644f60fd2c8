/*
 * Shows a fixed list of nine apps in a RecyclerView, each opening the matching app or its website
 * when tapped. onCreate builds the list, loads a bottom banner ad only when the network is up and
 * no purchase is recorded, and wires the back button and the adapter. A row tap sends users
 * without a subscription or lifetime purchase to the purchase screen. Other users get the tapped
 * position mapped to a package name and fallback URL. The installed app is launched if it can be,
 * otherwise the URL is opened, and a toast is shown if either launch throws.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import app.cast.ui.BrowsersAdapter
import app.ads.AdLoader
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityBrowsersDortavoBinding
import listeners.CastButtonListener
import app.models.BrowserModel
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import app.prefs.PrefHelper

class ActivityBrowsersDortavo : AppCompatActivity() {

    lateinit var binding: ActivityBrowsersDortavoBinding
    /**
     * Order matters: the adapter reports a row's index in this list, and the tap handler's when
     * maps that index to a package. Reordering one without the other opens the wrong app.
     */
    lateinit var listBrowsers: ArrayList<BrowserModel>
    lateinit var adapterBrowserDortavo: BrowsersAdapter
    lateinit var prefsPurchaseDortavo: PrefHelper
    var bannerAd: AdLoader? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdsInitializer.initialize(this)
        binding = ActivityBrowsersDortavoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listBrowsers = ArrayList()

        listBrowsers.add(BrowserModel(R.drawable.icon_utube, "Youtube", true))
        listBrowsers.add(BrowserModel(R.drawable.icon_netflix, "Netflix",true))
        listBrowsers.add(BrowserModel(R.drawable.icon_gogle, "Google", true))
        listBrowsers.add(BrowserModel(R.drawable.icon_whapp, "WhatsApp", false))
        listBrowsers.add(BrowserModel(R.drawable.icon_fb, "Facebook", false))
        listBrowsers.add(BrowserModel(R.drawable.icon_buzz, "Buzz Video", false))
        listBrowsers.add(BrowserModel(R.drawable.icon_vimeo, "Vimeo", false))
        listBrowsers.add(BrowserModel(R.drawable.icon_yahoo, "Yahoo", false))
        listBrowsers.add(BrowserModel(R.drawable.icon_drive, "G Drive", true))


        // The purchase checks are called again on every tap rather than cached here.
        prefsPurchaseDortavo = PrefHelper(this)

        // Created unconditionally; it is only used when the ad branch below runs.
        bannerAd = AdLoader(this)
        // Ads are shown only when online and without a purchase
        if (AppUtils.isNetworkAvailable(this) && !prefsPurchaseDortavo.isSubscribed() && !prefsPurchaseDortavo.isLifetime()) {
            bannerAd!!.loadBanner(binding.layoutBottomAd, binding.layoutAd, binding.layoutShimmer.root)
        } else {
            // Hides the whole bottom ad area so subscribers and offline users see no empty slot.
            binding.layoutBottomAd.visibility = View.GONE
        }

        binding.backBtn.setOnClickListener(CastButtonListener(1,this))

        // The lambda gets the tapped model and its position; only the position is used to choose
        // the target.
        adapterBrowserDortavo = BrowsersAdapter(this, listBrowsers){ model, int ->
            if (!prefsPurchaseDortavo.isSubscribed() && !prefsPurchaseDortavo.isLifetime()) {
                startActivity(Intent(this,ActivityPurchaseDortavo::class.java))
            } else {


                val packageName: String
                val fallbackUrl: String

                when (int) {
                    0 -> {
                        packageName = "com.google.android.youtube"
                        fallbackUrl = "https://www.youtube.com"
                    }

                    1 -> {
                        packageName = "com.netflix.mediaclient"
                        fallbackUrl = "https://www.netflix.com"
                    }

                    2 -> {
                        packageName = "com.google.android.googlequicksearchbox"
                        fallbackUrl = "https://www.google.com"
                    }

                    3 -> {
                        packageName = "com.whatsapp"
                        fallbackUrl = "https://web.whatsapp.com"
                    }

                    4 -> {
                        packageName = "com.facebook.katana"
                        fallbackUrl = "https://www.facebook.com"
                    }

                    5 -> {
                        packageName = "com.topfreegames.buzzvideo"
                        fallbackUrl = "https://www.buzzvideo.com"
                    }

                    6 -> {
                        packageName = "com.vimeo.android.videoapp"
                        fallbackUrl = "https://vimeo.com"
                    }

                    7 -> {
                        packageName = "com.yahoo.mobile.client.android.mail"
                        fallbackUrl = "https://www.yahoo.com"
                    }

                    8 -> {
                        packageName = "com.google.android.apps.docs"
                        fallbackUrl = "https://drive.google.com"
                    }

                    else -> return@BrowsersAdapter
                }


                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity visible to this app, so null selects the web fallback.
                if (packageManager.getLaunchIntentForPackage(packageName) != null) {
                    try {
                        // The launch intent is fetched a second time here; any exception from
                        // starting it becomes a toast instead of a crash.
                        startActivity(packageManager.getLaunchIntentForPackage(packageName))
                    } catch (e: Exception) {
                        Toast.makeText(this, getString(R.string.error_opening_app), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    try {
                        // ACTION_VIEW on an https Uri is handled by whatever browser is installed;
                        // having no handler throws, which the catch turns into a toast.
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))
                        startActivity(browserIntent)
                    } catch (e: Exception) {
                        Toast.makeText(this, getString(R.string.error_opening_browser), Toast.LENGTH_SHORT).show()
                    }
                }


            }

        }

        // Vertical list of the rows built above.
        binding.recycleView.layoutManager = (LinearLayoutManager(this))
        binding.recycleView.adapter = (adapterBrowserDortavo)


    }

    /**
     * Finishes directly without calling super, so back always closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }
}

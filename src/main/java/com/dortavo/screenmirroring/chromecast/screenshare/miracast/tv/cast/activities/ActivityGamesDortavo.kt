/*
 * Lists the installed games. On every creation it scans installed applications and replaces the
 * shared GameRepository list with those marked as games. It then publishes that list through
 * GameRepository's LiveData and shows a banner ad only when online and no purchase is recorded.
 * The scan runs synchronously on the main thread before the layout's listeners are wired. The list
 * reaches the screen through a ListObserver registered after publishing. LiveData hands its
 * current value to a newly active observer, so the earlier publish is not lost.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import app.cast.ui.GamesAdapter
import app.ads.AdLoader
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityGamesDortavoBinding
import app.handlers.ActivityClickListener
import app.handlers.ListObserver
import app.models.GameItem
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import utils.GameRepository
import app.prefs.PrefHelper

class ActivityGamesDortavo : AppCompatActivity() {

    lateinit var binding: ActivityGamesDortavoBinding
    lateinit var gamesAdapter: GamesAdapter
    lateinit var prefsPurchaseDortavo: PrefHelper
    var bannerAd: AdLoader? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdsInitializer.initialize(this)
        binding = ActivityGamesDortavoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var listGames: ArrayList<GameItem> = ArrayList()

            Log.d("appTest", "check")
            // Resetting the shared list first keeps repeated visits from appending duplicate
            // entries.
            GameRepository.games = ArrayList()
            val packageManager = packageManager
            val applications: List<ApplicationInfo> = packageManager.getInstalledApplications(0)
            Log.d("appTest", "installedApps : " + applications.size.toString())
            for (appinfo in applications) {
                // From API 29 the category field marks games; older releases use the FLAG_IS_GAME
                // bit instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (appinfo.category == ApplicationInfo.CATEGORY_GAME) {
                        GameRepository.games?.add(
                            GameItem(
                                appinfo.loadIcon(packageManager),
                                appinfo.packageName
                            )
                        )
                    }
                } else {
                    // Masking flags with the bit and comparing to the bit is true only when that
                    // bit is set.
                    if (appinfo.flags and ApplicationInfo.FLAG_IS_GAME == ApplicationInfo.FLAG_IS_GAME) {
                        GameRepository.games?.add(
                            GameItem(
                                appinfo.loadIcon(packageManager),
                                appinfo.packageName
                            )
                        )
                    }
                }
            }
            // setValue must run on the main thread, which onCreate satisfies.
            GameRepository.gamesLiveData.value = GameRepository.games




        binding.backBtn.setOnClickListener(ActivityClickListener(0, this))

        prefsPurchaseDortavo = PrefHelper(this)

        bannerAd = AdLoader(this)
        // Ads are shown only when online and without a purchase
        if (AppUtils.isNetworkAvailable(this) && !prefsPurchaseDortavo.isSubscribed() && !prefsPurchaseDortavo.isLifetime()) {
            bannerAd!!.loadBanner(binding.layoutBottomAd, binding.layoutAd, binding.layoutShimmer.root)
        } else {
            binding.layoutBottomAd.visibility = View.GONE
        }

        // The observation is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        GameRepository.gamesLiveData.observe(this, ListObserver(this, 0))


    }

    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Shows a four-page setup guide in a ViewPager with a worm-dot indicator and wires its next and
 * skip controls. A one-element page array is shared by reference: PageChangeListener writes the
 * selected index into it, and NextPageClickListener receives the same array. On back press, a
 * launch that did not come from settings records that the guide was shown and opens the splash
 * screen; the activity then finishes in both cases.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo
import androidx.appcompat.app.AppCompatActivity
import ob.GuidePage
import ob.GuidePagerAdapter
import ob.NextPageClickListener
import ob.SkipClickListener
import app.prefs.AdsInitializer
import wa.ActivityGuideDortavoBinding

class ActivityGuideDortavo : AppCompatActivity() {

    private lateinit var binding: ActivityGuideDortavoBinding

    //Shared Preferences
    private var preferences: SharedPreferences? = null

    //From Settings
    private var fromSettings: Boolean = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AdsInitializer.initialize(this)
        binding = ActivityGuideDortavoBinding.inflate(layoutInflater);
        setContentView(binding.root)

        //Shared Preferences
        preferences = getSharedPreferences("prefScreenCasting", 0)
        // Defaults to false, so a launch without this extra is treated as first-run onboarding by
        // onBackPressed.
        fromSettings = intent.getBooleanExtra("fromSettings", false)
        // An array rather than an Int so both listeners built below share one mutable slot; index
        // 0 is the first page.
        val currentPage = intArrayOf(0)
        // The order of the add calls below sets the page order, so the Wi-Fi page is index 0 and
        // the browse-media page is index 3.
        val guideList = arrayListOf<GuidePage>()
        guideList.add(
            GuidePage(
                getString(R.string.same_wifi_network), getString(R.string.guide1_desc), R.drawable.ic_guide1
            )
        )
        guideList.add(
            GuidePage(
                getString(R.string.enable_miracast_guide), getString(R.string.guide2_desc), R.drawable.ic_guide2
            )
        )
        guideList.add(
            GuidePage(
                getString(R.string.connect_to_tv_guide), getString(R.string.guide3_desc), R.drawable.ic_guide3
            )
        )
        guideList.add(
            GuidePage(
                getString(R.string.browse_phone_media_guide), getString(R.string.guide4_desc), R.drawable.ic_guide4
            )
        )
        //use pager
        binding.pager.adapter = GuidePagerAdapter(this, guideList)
        binding.pager.addOnPageChangeListener(PageChangeListener(currentPage,this))
        binding.wormDotsIndicator.setViewPager(binding.pager)
        Log.d("pageTesting", "current page : " + currentPage[0])
        binding.layoutNext.setOnClickListener(NextPageClickListener(currentPage, this, binding.pager))
        binding.btnSkip.setOnClickListener(SkipClickListener(0, this))
    }

    /**
     * Only a non-settings launch persists "isGuideShown" and goes to the splash screen; a settings
     * launch simply closes and returns to the caller.
     */
    override fun onBackPressed() {
        if (!fromSettings) {
            // apply() writes asynchronously; the safe calls skip the write if preferences is still
            // null.
            preferences?.edit()?.putBoolean("isGuideShown", true)?.apply()
            startActivity(Intent(this, ActivitySplashDortavo::class.java))
        }
        finish()
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
        }
    }

    override fun onStart() {
        super.onStart()
        paused = true
    }

    private var paused = true

    /**
     * Only onPageSelected does anything; scroll and state callbacks are left empty.
     */
    class PageChangeListener(val currentPage: IntArray,val context: ActivityGuideDortavo) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            // The position is zero-based, so selecting the third page stores 2.
            currentPage[0] = position
        }
    }
}

/*
 * One click handler on the activity serves the back button and the three tabs. Pages change either
 * by a tab tap or by swiping, and AudioTabPageListener hears changes from both sources.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles

import adapters.AudioPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AdsInitializer
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityAudioFilesDortavoBinding
import ui.callbacks.AudioTabPageListener

/**
 * Audio files screen, opened from the home screen's audio tile: three pages (all songs, albums,
 * artists) behind three tabs; AudioTabPageListener keeps the tab backgrounds in step.
 */
class ActivityAudioFilesDortavo : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityAudioFilesDortavoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces left-to-right layout, so under a right-to-left locale the tab row is not mirrored
        // and firstTab stays on the left beside page 0.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        AdsInitializer.initialize(this)
        binding = ActivityAudioFilesDortavoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = AudioPagerAdapter(supportFragmentManager, lifecycle)
        // ViewPager2 calls this callback for pages set by setCurrentItem in onClick as well as for
        // swipes.
        binding.viewPager.registerOnPageChangeCallback(AudioTabPageListener(this))
        binding.imgBack.setOnClickListener(this)
        binding.firstTab.setOnClickListener(this)
        binding.secondTab.setOnClickListener(this)
        binding.thirdTab.setOnClickListener(this)
    }

    /**
     * Each tab has a fixed page index: firstTab is 0, secondTab is 1 and thirdTab is 2. Any other
     * id does nothing. ViewPager2's setCurrentItem scrolls smoothly to the page.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> finish()
            R.id.firstTab -> binding.viewPager.setCurrentItem(0)
            R.id.secondTab -> binding.viewPager.setCurrentItem(1)
            R.id.thirdTab -> binding.viewPager.setCurrentItem(2)
        }
    }
}

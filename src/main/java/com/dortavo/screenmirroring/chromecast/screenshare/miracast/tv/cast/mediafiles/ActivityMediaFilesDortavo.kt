/*
 * Shows a two-page pager of photos or videos, chosen by PermissionState.mediaType, with a banner
 * ad only when the network is up, ads are enabled and the user is neither premium nor lifetime.
 * onCreate inflates the layout, sets up the ad area, click handlers and header, then calls
 * setImageVideoViewPager. That method builds the pager adapter off the main thread and registers a
 * page callback that swaps the tab backgrounds. The tab clicks, the back press and the page
 * callback all work through binding.viewPager's current item, 0 or 1. onResume toggles a manage
 * panel from the API 34+ media permissions, and the result for request 108 recreates the activity.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import app.handlers.ActivityClickListener
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import app.prefs.PermissionState
import app.prefs.PrefHelper

import com.connectsdk.service.webos.lgcast.common.connection.e_2
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

import androidx.appcompat.app.AppCompatActivity

import listeners.CastButtonListener

import app.ads.BannerAdLoader

import databinding.MediaFilesBinding

import adapters.MediaPagerAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so the two tab views, all and album, route their clicks to
 * onClick.
 */
class ActivityMediaFilesDortavo : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: MediaFilesBinding;

    private lateinit var prefHelper: PrefHelper
    /**
     * Assigned inside the coroutine in setImageVideoViewPager, so reading it before that block has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: MediaPagerAdapter;
    companion object {
        /**
         * Page index used for the photo case, while the video case passes 1 directly.
         */
        const val DEFAULT_TAB = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces left-to-right layout regardless of locale, keeping page 0's tab on the left and
        // page 1's tab on the right.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        AdsInitializer.initialize(this)
        binding = MediaFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefHelper = PrefHelper(this)

        // The banner loads only when all four checks pass; every other branch hides both the
        // shimmer placeholder and the ad frame, so no empty ad area is left on screen.
        if (AppUtils.isNetworkAvailable(this@ActivityMediaFilesDortavo)) {
            if (prefHelper.isAdsEnabled()) {
                if (!prefHelper.isPremium()) {
                    if (!prefHelper.isLifetime()) {
                        BannerAdLoader().load(
                            this,
                            binding.frameLayout,
                            binding.shimmer,
                            false
                        )
                    } else {
                        binding.shimmer.visibility = View.GONE
                        binding.frameLayout.visibility = View.GONE
                    }
                } else {
                    binding.shimmer.visibility = View.GONE
                    binding.frameLayout.visibility = View.GONE
                }
            } else {
                binding.shimmer.visibility = View.GONE
                binding.frameLayout.visibility = View.GONE
            }

        }else{
            binding.shimmer.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
        }


        binding.btnManage.setOnClickListener(
            CastButtonListener(
                3,
                this
            )
        )
        binding.imgBack.setOnClickListener(
            ActivityClickListener(
                1,
                this
            )
        )
        binding.all.setOnClickListener(this)
        binding.album.setOnClickListener(this)

        // A mediaType of 0 selects photos and page 0, and 1 selects videos and page 1; any other
        // value leaves the header, the icon and the pager unset, and no adapter is created.
        if (PermissionState.mediaType == 0) {
            binding.headerTitle.text = resources.getString(R.string.photo)
            binding.picIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_tab_image
                )
            )
            setImageVideoViewPager(DEFAULT_TAB)
        }else if (PermissionState.mediaType == 1) {
            binding.picIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_tab_video
                )
            )
            binding.headerTitle.text = resources.getString(R.string.video)

            setImageVideoViewPager(1)

        }


    }

    fun setImageVideoViewPager(tab: Int) {
        // Creates the pager adapter on a background dispatcher, then posts the follow-up to the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // The adapter is built on the IO dispatcher, and the Handler post sends the follow-up
            // to the main looper because view work must run on that thread.
            async(Dispatchers.IO) {
                pagerAdapter = MediaPagerAdapter(
                    supportFragmentManager,
                    lifecycle,
                    tab
                )
                Handler(Looper.getMainLooper()).post(
                    e_2(2, this@ActivityMediaFilesDortavo)
                )
            }
        }.start()

        // Registered straight away in the calling thread, without waiting for the coroutine, so
        // the callback is already in place whenever pages appear.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only positions 0 and 1 are handled; for example, selecting position 1 gives
                // album the enabled background and all the disabled one.
                when (position) {
                    0 -> {
                        binding.all.background = ContextCompat.getDrawable(
                            this@ActivityMediaFilesDortavo,
                            R.drawable.bg_tab_enabled
                        )
                        binding.album.background = ContextCompat.getDrawable(
                            this@ActivityMediaFilesDortavo,
                            R.drawable.bg_tab_disabled
                        )
                    }

                    1 -> {
                        binding.all.background = ContextCompat.getDrawable(
                            this@ActivityMediaFilesDortavo,
                            R.drawable.bg_tab_disabled
                        )
                        binding.album.background = ContextCompat.getDrawable(
                            this@ActivityMediaFilesDortavo,
                            R.drawable.bg_tab_enabled
                        )
                    }
                }
            }
        })

    }

    override fun onBackPressed() {
        // On page 1, back returns to page 0 instead of leaving; only from page 0 does the default
        // back handling run.
        if (binding.viewPager.currentItem == 1) {
            binding.viewPager.currentItem =0
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> finish()
            // all and album are the views registered with this listener in onCreate, and their ids
            // select pages 0 and 1.
            R.id.all -> binding.viewPager.setCurrentItem(0)
            R.id.album -> binding.viewPager.setCurrentItem(1)
            else -> {}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on request code 108 on API 34 or higher. The toast appears if either full
        // video or full image access is granted, and recreate runs in every such case so that
        // onCreate rebuilds the screen under the new access state.
        if (Build.VERSION.SDK_INT >= 34 && requestCode == 108) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_VIDEO
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    this,
                    "Storage Media Permission Granted Successfully",
                    Toast.LENGTH_SHORT
                ).show()
            }
            Log.d("myTest", "hit")
            recreate()
        }
    }

    override fun onResume() {

        super.onResume()
        // Shows layoutManage only when selected-media access is granted but neither full image nor
        // full video access is. For example, a partial grant with both full permissions denied
        // shows it, while a full image grant hides it. The check sits in onResume so it is
        // re-evaluated each time the activity returns to the foreground.
        if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.layoutManage.visibility = View.VISIBLE


        } else {
            binding.layoutManage.visibility = View.GONE
        }
    }

}

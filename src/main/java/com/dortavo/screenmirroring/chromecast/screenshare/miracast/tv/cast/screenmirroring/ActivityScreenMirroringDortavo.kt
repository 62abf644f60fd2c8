/*
 * Shows a two-page pager switched by TV and web tab buttons, with a banner ad area whose
 * visibility depends on network state and stored purchase and ad preferences. onCreate builds the
 * layout, decides the ads, attaches the pager adapter and page-change listener, wires the buttons,
 * and then obtains the view model. Service messages from the base activity are passed on through
 * that view model's serviceMessages live data. A "EXTRA_PARCELABLE" extra holding a
 * ScreenMirroringAction runs the shared action handler, both on first launch and when a new intent
 * reaches this instance.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.AdsInitializer
import app.prefs.PrefHelper
import app.prefs.AppUtils
import databinding.ActivityScreenMirroringBinding
import app.gallery.ScreenMirroringViewModel
import helper.ScreenMirroringServiceHelper
import app.mirroring.ScreenMirroringIntentExtra
import app.ads.BannerAdLoader
import tabs.TabPageChangeListener
import base.ScreenMirroringBaseActivity
import service.ServiceMessage

@SuppressLint("SetTextI18n")
class ActivityScreenMirroringDortavo : ScreenMirroringBaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityScreenMirroringBinding
    private lateinit var model: ScreenMirroringViewModel
    private lateinit var serviceHelper: ScreenMirroringServiceHelper
    private lateinit var prefHelper: PrefHelper

    override fun onServiceMessage(msg: ServiceMessage) {
        super.onServiceMessage(msg)
        // postValue may be called from any thread, and observers receive the value later on the
        // main thread; if several messages are posted before that happens, only the last one is
        // delivered.
        model.serviceMessages.postValue(msg)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_btn -> {
                super.onBackPressed()
            }

            R.id.tv_btn -> {
                // Page 0 is the TV page and page 1 is the web page, and each branch swaps the two
                // backgrounds so that only the selected tab is drawn as enabled.
                binding.viewPager.currentItem = 0
                binding.tvBtn.background = resources.getDrawable(R.drawable.bg_tab_enabled)
                binding.webBtn.background = resources.getDrawable(R.drawable.bg_tab_disabled)
            }

            R.id.web_btn -> {
                binding.viewPager.currentItem = 1
                binding.tvBtn.background = resources.getDrawable(R.drawable.bg_tab_disabled)
                binding.webBtn.background = resources.getDrawable(R.drawable.bg_tab_enabled)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        AdsInitializer.initialize(this)
        binding = ActivityScreenMirroringBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefHelper = PrefHelper(this)
        // The banner loads only if all four checks pass: a network is available, ads are enabled,
        // and the user is neither premium nor lifetime. For example, a premium user who is online
        // with ads enabled fails the third check, so both the shimmer and the frame are hidden.
        if (AppUtils.isNetworkAvailable(this) && prefHelper.isAdsEnabled() && !prefHelper.isPremium() && !prefHelper.isLifetime()) {
            BannerAdLoader().load(this, binding.frameLayout, binding.shimmer, false)
        } else {
            binding.shimmer.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
        }
        // A second pass on the main thread hides the ad views again when the user is lifetime or
        // ads are disabled; it does not check premium.
        CoroutineScope(Dispatchers.Main).launch {
            if (prefHelper.isLifetime() || !prefHelper.isAdsEnabled()) {
                binding.frameLayout.visibility = View.GONE
                binding.shimmer.visibility = View.GONE
            }
        }.start()
        binding.viewPager.adapter = MirroringPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(TabPageChangeListener(this))

        binding.backBtn.setOnClickListener(this)
        binding.tvBtn.setOnClickListener(this)
        binding.webBtn.setOnClickListener(this)

        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        model = ViewModelProvider(this)[ScreenMirroringViewModel::class.java]

        // The handler runs only for a ScreenMirroringAction; a missing extra or any other
        // ScreenMirroringIntentExtra subtype is ignored.
        val notificationAction = intent?.getParcelableExtra<ScreenMirroringIntentExtra>("EXTRA_PARCELABLE")
        if (notificationAction != null && notificationAction is ScreenMirroringIntentExtra.ScreenMirroringAction) {
            ScreenMirroringIntentExtra.ScreenMirroringAction.handler.handle(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This reads the newly delivered intent parameter, not the activity's original intent, so
        // a notification tap reaches an instance that is already open.
        val notificationAction = intent?.getParcelableExtra<ScreenMirroringIntentExtra>("EXTRA_PARCELABLE")
        if (notificationAction != null && notificationAction is ScreenMirroringIntentExtra.ScreenMirroringAction) {
            ScreenMirroringIntentExtra.ScreenMirroringAction.handler.handle(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

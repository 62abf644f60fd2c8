package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.handlers.BillingSplashCallback
import app.handlers.ConsentUpdateListener
import app.handlers.InAppPurchaseQueryListener
import app.handlers.SubscriptionQueryListener
import app.prefs.PrefHelper
import com.android.billingclient.api.BillingClient
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding.ActivityGuideDortavo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

// The launcher: the first run goes through the consent screen and the guide; later runs restore
// the purchases, ask for ad consent and then open the purchase screen or home.
class ActivitySplashDortavo : AppCompatActivity() {

    lateinit var prefs: SharedPreferences
    lateinit var prefHelper: PrefHelper
    lateinit var consentInformation: ConsentInformation
    private val billingClients = ArrayList<BillingClient>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_dortavo)
        prefs = getSharedPreferences("prefScreenCasting", MODE_PRIVATE)
        prefHelper = PrefHelper.getInstance(this)
        if (prefs.getBoolean("firstTimeInside", true)) {
            startActivity(Intent(this, ActivityUserConsentDortavo::class.java))
            finish()
            return
        }
        if (!prefs.getBoolean("isGuideShown", false)) {
            startActivity(Intent(this, ActivityGuideDortavo::class.java))
            finish()
            return
        }

        // Each query has its own client: a second connection on a client that is still
        // connecting is refused
        val subsClient = BillingClient.newBuilder(this).setListener { _, _ -> }.enablePendingPurchases().build()
        subsClient.startConnection(SubscriptionQueryListener(subsClient, this))
        val inAppClient = BillingClient.newBuilder(this).setListener { _, _ -> }.enablePendingPurchases().build()
        inAppClient.startConnection(InAppPurchaseQueryListener(inAppClient, this))
        billingClients.add(subsClient)
        billingClients.add(inAppClient)

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, ConsentUpdateListener(this))
        }, { requestConsentError ->
            Log.d("consentTest", String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
            initAndLoadAds()
        })
    }

    // Shows the splash ad where one may be shown; the callback then routes on.
    fun initAndLoadAds() {
        AdManager.getInstance().showAd(this, BillingSplashCallback(this, 1))
    }

    override fun onDestroy() {
        billingClients.forEach { it.endConnection() }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

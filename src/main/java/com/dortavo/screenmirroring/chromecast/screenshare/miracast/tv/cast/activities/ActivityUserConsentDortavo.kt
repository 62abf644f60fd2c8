/*
 * The privacy policy text and the continue button each get a listener that is built with this
 * screen and calls back into it.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.handlers.NavigationClickListener
import app.handlers.PopupClickListener
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

// First-run screen: the user reads the privacy policy and accepts before the guide.
class ActivityUserConsentDortavo : AppCompatActivity() {

    @JvmField
    var prefs: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_consent_dortavo)
        // This is the same preferences file the splash screen reads its firstTimeInside and
        // isGuideShown flags from.
        prefs = getSharedPreferences("prefScreenCasting", MODE_PRIVATE)
        // The !! throws NullPointerException if either id is absent from the layout.
        findViewById<View>(R.id.txtPrivacyPolicy)!!.setOnClickListener(NavigationClickListener(this, 1))
        findViewById<View>(R.id.btnContinue)!!.setOnClickListener(PopupClickListener(this, 0))
    }

    fun openPrivacyPolicy() {
        // If no app handles the view intent, startActivity throws ActivityNotFoundException; the
        // catch logs it, and the screen stays as it was.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/2024/05/privacy-policy.html")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Shows a language picker: onCreate fills a fixed list of twelve Language entries, marks the one
 * whose index equals the saved "selectedLanguagePosition", and shows them in a three-column grid
 * through LanguageAdapter. The layout is inflated lazily through BindingInitializer, so the first
 * read of binding, in setContentView, builds it. When the network check returns true and
 * PrefHelper reports neither premium nor lifetime, a native ad request is also started. The
 * adapter is attached to the grid before its languageCallback is set, and back navigation may
 * first reopen MainActivity.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.models.Language
import app.handlers.ControllerClickListener
import app.handlers.LanguageNativeAdCallback
import app.handlers.LanguageSelectedAction
import app.handlers.LanguagesSpanSizeLookup
import app.cast.ui.LanguageAdapter
import ta.NativeAdEventListener
import ta.NativeAdLoadedHandler
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import app.prefs.PrefHelper
import app.binding.LanguageBinding

class ActivityLanguagesDortavo : AppCompatActivity() {
    companion object {
        const val INITIAL_COUNT: Int = 0
    }

    /**
     * Inflation runs on first access, which happens in onCreate after super.onCreate and
     * AdsInitializer.initialize, so layoutInflater is ready by then.
     */
    private val binding by lazy(BindingInitializer())
    /**
     * Passed as the first argument of every Language entry built in onCreate.
     */
    private val languageType: Int = 1
    /**
     * Public JVM fields with no accessors, so other classes can read and write them directly.
     */
    @JvmField var selectedCode: String = ""
    @JvmField var position: Int = INITIAL_COUNT
    private val languages: ArrayList<Language> = ArrayList()
    lateinit var adapter: LanguageAdapter
    lateinit var prefSettings: SharedPreferences

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When AdsInitializer.restartRequired is set, a new MainActivity is started before this
        // screen finishes. Otherwise back only closes this screen.
        if (AdsInitializer.restartRequired) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdsInitializer.initialize(this)
        setContentView(binding.root)
        prefSettings = getSharedPreferences("prefScreenCasting", MODE_PRIVATE)

        val isFromSplash = intent.getStringExtra("data").toString() == "fromSplash"
        val fromSettings = intent.getBooleanExtra("fromSettings", false)
        binding.apply {

            // Defaults to 1 when nothing is saved, so English is marked; a saved 3 marks only
            // Spanish, since each entry compares its own index to this value.
            val code = prefSettings.getInt("selectedLanguagePosition", 1)
            // Clearing first keeps the list at twelve entries even if onCreate runs again on the
            // same instance.
            languages.clear()
            languages.add(Language(languageType, "Hindi", "hi", "hi", code == 0))
            languages.add(Language(languageType, "English", "en", "en", code == 1))
            languages.add(Language(languageType, "Chinese", "zh", "ma", code == 2))
            languages.add(Language(languageType, "Spanish", "es", "es", code == 3))
            languages.add(Language(languageType, "French", "fr", "fr", code == 4))
            languages.add(Language(languageType, "Portuguese", "pt", "pt", code == 5))
            languages.add(Language(languageType, "German", "de", "de", code == 6))
            languages.add(Language(languageType, "Urdu", "ur", "ur", code == 7))
            languages.add(Language(languageType, "Japanese", "ja", "jp", code == 8))
            languages.add(Language(languageType, "Russian", "ru", "ru", code == 9))
            languages.add(Language(languageType, "Arabic", "ar", "ar", code == 10))
            languages.add(Language(languageType, "Bengali", "bn", "bn", code == 11))

            adapter =
                LanguageAdapter(
                    this@ActivityLanguagesDortavo, languages, prefSettings
                )

            // Each row has three columns, and LanguagesSpanSizeLookup, built with this activity,
            // sets how many columns each item spans.
            val layoutManager = GridLayoutManager(this@ActivityLanguagesDortavo, 3)
            recycleView.setHasFixedSize(false)
            layoutManager.spanSizeLookup = LanguagesSpanSizeLookup(this@ActivityLanguagesDortavo)

            recycleView.layoutManager = layoutManager
            recycleView.adapter = adapter
            // A null result skips the ad block just like false, because let runs only on a
            // non-null value.
            AppUtils.isNetworkAvailable(this@ActivityLanguagesDortavo)?.let {
                if (it) {
                    if (!PrefHelper.getInstance(this@ActivityLanguagesDortavo).isPremium()) {
                        if (!PrefHelper.getInstance(this@ActivityLanguagesDortavo).isLifetime()) {
                            val nativeId =
                                resources.getString(R.string.native_advance_id)
                            val callback =
                                LanguageNativeAdCallback(this@ActivityLanguagesDortavo)
                            // Logged at error level under the tag "NativeAd" before the request is
                            // even sent.
                            Log.e("NativeAd", "Preloaded Ad")
                            // One holder object is shared by the load handler and the event
                            // listener, so a NativeAd stored by one can be read by the other.
                            val container = Ref.ObjectRef<NativeAd>()
                            val adLoader = AdLoader.Builder(this@ActivityLanguagesDortavo, nativeId)
                                .forNativeAd(
                                    NativeAdLoadedHandler(this@ActivityLanguagesDortavo, container)
                                )
                                .withNativeAdOptions(
                                    NativeAdOptions.Builder()
                                        .setVideoOptions(
                                            VideoOptions.Builder().setStartMuted(true).build()
                                        )
                                        .build()
                                )
                                .withAdListener(NativeAdEventListener(container, callback, null))
                                .build()
                            // The request is asynchronous; the grid is shown without waiting for
                            // the ad.
                            adLoader.loadAd(AdRequest.Builder().build())
                        }
                    }
                }
            }
            // Uses the same key and default as the marking above, so the grid opens at the marked
            // language's index.
            recycleView.scrollToPosition(prefSettings.getInt("selectedLanguagePosition", 1))

            // LanguageSelectedAction gets both the activity and this binding.
            adapter.languageCallback =
                LanguageSelectedAction(
                    this@ActivityLanguagesDortavo,
                    this,
                )

            btnBack.setOnClickListener(ControllerClickListener(this@ActivityLanguagesDortavo, 0))
        }
    }

    private inner class BindingInitializer : () -> LanguageBinding {
        override fun invoke(): LanguageBinding {
            val layoutInflater = layoutInflater
            // Inflated with no parent and attachToRoot false; the root gets its layout params when
            // setContentView attaches it.
            val root = layoutInflater.inflate(R.layout.activity_languages_dortavo, null, false)

            // Looks up a required child view and fails with its resource name when it is absent
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(root, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(id)
                    )

            val imageView = requireChild<ImageView>(R.id.btnBack)
            // Only checked to exist; a missing view throws here, before any binding is returned.
            requireChild<RelativeLayout>(R.id.layoutTitle)
            val recyclerView = requireChild<RecyclerView>(R.id.recycleView)
            val textView = requireChild<TextView>(R.id.title)
           // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
           return LanguageBinding(
                root as ConstraintLayout,
                imageView,
                recyclerView,
                textView
            )
        }
    }
}

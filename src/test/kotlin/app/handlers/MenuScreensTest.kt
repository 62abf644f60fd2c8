/*
 * Exercises the menu screen and the language and guide screens it leads to, using Robolectric.
 * Each test opens the menu with a plain intent, taps a row through row(), and checks the intent it
 * started or the dialog it showed. Ratings, feedback and language choices end up in named shared
 * preference files, which the tests read back through prefs(). AdsInitializer.restartRequired and
 * the default locale are both global, so they are reset around every test.
 */
package app.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AdsInitializer
import app.prefs.PrefHelper
import app.start.open
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding.ActivityGuideDortavo
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * A fresh application for each test means the preference files start out empty.
 */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The locale is captured when the test instance is built, that is, before any language is
     * picked, so restore() can put it back.
     */
    private val locale = Locale.getDefault()
    /**
     * Set by openMenu(); row() and the dialog checks read it.
     */
    private lateinit var menu: ActivityMenuDortavo

    @Before
    fun reset() {
        // The instance is created only for its effect on the helper's shared state; the object
        // itself is dropped.
        PrefHelper(app)
        // A language pick sets this flag, so it is cleared both before and after each test.
        AdsInitializer.restartRequired = false
    }

    @After
    fun restore() {
        AdsInitializer.restartRequired = false
        // Picking French can change the JVM default locale, and that change would otherwise leak
        // into later tests.
        Locale.setDefault(locale)
    }

    // The home screen's menu icon opens the menu with a plain intent
    private fun openMenu() = (open(Intent(app, ActivityMenuDortavo::class.java)) as ActivityMenuDortavo).also { menu = it }

    /** Taps the row and returns the intent it started, if any. */
    private fun row(id: Int): Intent? {
        // requireViewById throws if the row's id is missing from the layout, so a renamed row
        // fails loudly.
        menu.requireViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
        // Reading the next started intent consumes it, so null means this tap started nothing.
        return shadowOf(menu).nextStartedActivity
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun rowsOpenLanguagesGuidePrivacyAndShare() {
        openMenu()
        // A non-paying user does not see the premium row.
        assertEquals(View.GONE, menu.requireViewById<View>(R.id.btnPremium).visibility)
        var intent = row(R.id.btnLanguages)!!
        assertEquals(ActivityLanguagesDortavo::class.java.name, intent.component?.className)
        // The Languages and How to use rows both pass fromSettings, which changes how those
        // screens close.
        assertTrue(intent.getBooleanExtra("fromSettings", false))
        intent = row(R.id.btnHowToUse)!!
        assertEquals(ActivityGuideDortavo::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("fromSettings", false))
        intent = row(R.id.btnPrivacy)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The privacy row opens an https page in a viewer.
        assertEquals("https", intent.data?.scheme)
        intent = row(R.id.btnShare)!!
        // Share goes through a chooser that wraps the real ACTION_SEND intent as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        @Suppress("DEPRECATION")
        val share = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text carries the store link built from the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + app.packageName))
        // The back icon finishes the menu.
        menu.requireViewById<View>(R.id.img_back).performClick()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun premiumRowShowsForAPayer() {
        // This is the same prefHelper flag that hides the badge on the home screen, and here it
        // shows the premium row.
        prefs("prefHelper").edit().putBoolean("premiumPurchase", true).commit()
        openMenu()
        assertEquals(View.VISIBLE, menu.requireViewById<View>(R.id.btnPremium).visibility)
    }

    @Test
    fun rateWithFourStarsOpensTheStorePage() {
        openMenu()
        // Rate starts nothing and shows a dialog instead.
        assertNull(row(R.id.btnRate))
        val dialog = ShadowDialog.getLatestDialog()
        // The rate dialog is the one held in the menu's loadingDialog field.
        assertTrue(dialog === menu.loadingDialog && dialog.isShowing)
        assertEquals(4f, dialog.requireViewById<MaterialRatingBar>(R.id.rateStars).rating)
        // As on the home screen, four stars lead to the store and to rateUsClicked in the "rating"
        // file.
        dialog.requireViewById<View>(R.id.rateUsAllow).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs("rating").getBoolean("rateUsClicked", false))
        val store = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=" + app.packageName))
    }

    @Test
    fun rateBelowFourStarsOpensTheFeedbackDialog() {
        openMenu()
        row(R.id.btnRate)
        val rate = ShadowDialog.getLatestDialog()
        // With two stars the rate dialog closes and starts nothing.
        rate.requireViewById<MaterialRatingBar>(R.id.rateStars).rating = 2f
        rate.requireViewById<View>(R.id.rateUsAllow).performClick()
        assertFalse(rate.isShowing)
        assertNull(shadowOf(menu).nextStartedActivity)
        val feedback = ShadowDialog.getLatestDialog()
        // The dialog that follows is the one held in feedbackDialog.
        assertTrue(feedback === menu.feedbackDialog && feedback.isShowing)
    }

    @Test
    fun noStarsTurnsTheButtonIntoNoThanksWhichOnlyCloses() {
        openMenu()
        row(R.id.btnRate)
        val rate = ShadowDialog.getLatestDialog()
        // Setting zero stars relabels the submit button at once, before it is tapped.
        rate.requireViewById<MaterialRatingBar>(R.id.rateStars).rating = 0f
        val button = rate.requireViewById<TextView>(R.id.rateUsAllow)
        assertEquals(app.getString(R.string.no_thanks), button.text.toString())
        button.performClick()
        assertFalse(rate.isShowing)
        // The latest dialog is still the rate dialog, which shows that no feedback dialog was
        // opened.
        assertTrue(ShadowDialog.getLatestDialog() === rate)
        assertNull(shadowOf(menu).nextStartedActivity)
    }

    @Test
    fun feedbackRowSendsTheMessageByMail() {
        openMenu()
        // The Feedback row opens the feedback dialog directly, with no rating step first.
        assertNull(row(R.id.btnFeedback))
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog === menu.feedbackDialog && dialog.isShowing)
        // The dismiss view closes it without sending anything.
        dialog.requireViewById<View>(R.id.dismiss).performClick()
        assertFalse(dialog.isShowing)

        // The row is tapped again to get a fresh dialog for the send checks.
        row(R.id.btnFeedback)
        dialog = ShadowDialog.getLatestDialog()
        val send = dialog.requireViewById<View>(R.id.btnSend)
        // An empty message only shows a toast.
        send.performClick()
        assertEquals("Provide your valuable feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.requireViewById<EditText>(R.id.etMessage).setText("works well")
        send.performClick()
        assertFalse(dialog.isShowing)
        val mail = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The typed text is percent-encoded in the mailto URI.
        assertTrue(mail.dataString!!.contains("works%20well"))
    }

    @Test
    fun pickingALanguageSavesItAndBackReopensHome() {
        openMenu()
        // The intent the row started is passed to open(), which returns the language screen.
        val languages = open(row(R.id.btnLanguages)!!) as ActivityLanguagesDortavo
        val list = languages.requireViewById<RecyclerView>(R.id.recycleView)
        fun pick(position: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<View>(R.id.layoutParent).performClick()
        // English (row 1) is the saved choice by default: tapping it changes nothing
        pick(1)
        // Re-picking the saved language sets neither the restart flag nor the stored position.
        assertFalse(AdsInitializer.restartRequired)
        assertFalse(prefs("prefScreenCasting").contains("selectedLanguagePosition"))
        // French is row 4
        pick(4)
        // A new pick stores its row position, 4 for French.
        assertEquals(4, prefs("prefScreenCasting").getInt("selectedLanguagePosition", -1))
        // The chosen locale is applied to this activity's own resources configuration.
        assertEquals("fr", languages.resources.configuration.locales[0].language)
        // restartRequired is set only when the language actually changes.
        assertTrue(AdsInitializer.restartRequired)
        languages.requireViewById<View>(R.id.btnBack).performClick()
        assertTrue(languages.isFinishing)
        // After a change, back both finishes and reopens the home screen.
        assertEquals(MainActivity::class.java.name, shadowOf(languages).nextStartedActivity?.component?.className)
    }

    /**
     * The short 400dp window keeps the list from fitting on screen, so the last rows are bound
     * only after a scroll.
     */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    fun theLanguageListScrollsToItsEndAfterTheNetworkDrops() {
        openMenu()
        val languages = open(row(R.id.btnLanguages)!!) as ActivityLanguagesDortavo
        val list = languages.requireViewById<RecyclerView>(R.id.recycleView)
        // A null active network makes the device appear offline while the list scrolls.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // 10,000 pixels is more than the list's height, so the scroll stops at the end.
        list.scrollBy(0, 10_000)
        ShadowLooper.idleMainLooper()
        // Position 12 is where the test expects the last row, and it must be bound after the
        // scroll.
        val last = list.findViewHolderForAdapterPosition(12)!!.itemView
        assertEquals("Bengali", last.requireViewById<TextView>(R.id.tvLanguage).text.toString())
    }

    @Test
    fun backFromLanguagesWithoutAChoiceOnlyCloses() {
        openMenu()
        val languages: Activity = open(row(R.id.btnLanguages)!!)
        languages.requireViewById<View>(R.id.btnBack).performClick()
        assertTrue(languages.isFinishing)
        // With no pick made, back only finishes and does not reopen home, unlike the case after a
        // change.
        assertNull(shadowOf(languages).nextStartedActivity)
    }

    @Test
    fun guideFromSettingsClosesWithoutMarkingItShown() {
        openMenu()
        val guide = open(row(R.id.btnHowToUse)!!)
        // Opened from settings, Skip only closes the guide.
        guide.requireViewById<View>(R.id.btnSkip).performClick()
        assertTrue(guide.isFinishing)
        assertNull(shadowOf(guide).nextStartedActivity)
        // The guide-shown flag stays unwritten on this route.
        assertFalse(prefs("prefScreenCasting").contains("isGuideShown"))
    }
}

/*
 * Follows the app's start from the launcher through consent, the guide, the purchase screen and
 * home. Shared preferences mark a user as started before, and BillingClient's static product and
 * purchase lists supply store data. Each launch call starts again from the launcher intent.
 * Whether a launch ends on the purchase screen or home depends on the run and on a restored
 * purchase, as the tests trace.
 */
package app.start

import android.content.Context
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityUserConsentDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding.ActivityGuideDortavo
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

@RunWith(RobolectricTestRunner::class)
class StartRouteTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The product and purchase lists are static and outlive a test, so they are emptied after each
     * one.
     */
    @After
    fun clearStore() {
        BillingClient.products.clear()
        BillingClient.purchases.clear()
    }

    /**
     * Marks the guide as shown and the first start as past, but leaves premiumCounter unset,
     * unlike launchHome.
     */
    private fun startedBefore() {
        app.getSharedPreferences("prefScreenCasting", Context.MODE_PRIVATE).edit()
            .putBoolean("firstTimeInside", false).putBoolean("isGuideShown", true).commit()
    }

    @Test
    fun freshInstallGoesThroughConsentAndGuideThenPurchaseScreenOrHomeAsTheCounterSays() {
        // A fresh install opens on the consent screen.
        var screen = launch()
        assertTrue(screen is ActivityUserConsentDortavo)
        // tap finds btnContinue by its id name, clicks it and follows the screens it starts.
        screen = tap(screen, "btnContinue")
        assertTrue(screen is ActivityGuideDortavo)
        val pager = screen.findViewById<ViewPager>(R.id.pager)!!
        // Three taps on next move the pager from page 0 to page 3. tap hands back the same guide
        // activity while it starts nothing, so pager stays valid.
        for (page in 0 until 3) {
            assertEquals(page, pager.currentItem)
            screen = tap(screen, "layoutNext")
        }
        assertEquals(3, pager.currentItem)
        // next on the last page marks the guide as shown and goes back to the splash, which
        // routes: run 0 shows the purchase screen
        screen = tap(screen, "layoutNext")
        assertTrue(screen is ActivityPurchaseDortavo)
        // later starts: home on runs 1 and 2, the purchase screen again on run 3
        assertTrue(launch() is MainActivity)
        assertTrue(launch() is MainActivity)
        assertTrue(launch() is ActivityPurchaseDortavo)
    }

    @Test
    fun homeScreenShowsItsTiles() {
        // launchHome sets premiumCounter to 1, so this start ends on home.
        val home = launchHome()
        assertTrue(home is MainActivity)
        // Each of these tiles must be visible on home.
        for (id in listOf(R.id.btnScreenMirroring, R.id.btnScreenCasting, R.id.pictureBtn, R.id.video_btn,
                R.id.btnAudio, R.id.btnBrowser, R.id.game_btn, R.id.btnWhiteboard, R.id.imgMenu)) {
            assertEquals(View.VISIBLE, home.findViewById<View>(id)!!.visibility)
        }
    }

    @Test
    fun restoredLifetimePurchaseSkipsThePurchaseScreen() {
        startedBefore()
        // BillingClient's lists get the lifetime product and an acknowledged purchase of it.
        BillingClient.products.add(ProductDetails("""{"productId":"mirror_lifetime_purchase_id","type":"inapp"}"""))
        BillingClient.purchases.add(Purchase("""{"productId":"mirror_lifetime_purchase_id","purchaseToken":"t1","purchaseState":0,"acknowledged":true}""", ""))
        // premiumCounter 0 would show the purchase screen to a non-payer
        assertTrue(launch() is MainActivity)
    }
}

/*
 * Checks the purchase screen against a billing client whose static lists supply the product
 * offers, the owned purchases and the result of the next purchase flow. offerPlans() loads three
 * offers, two subscriptions and one lifetime in-app product, which the screen reads when it opens.
 * The tests then check the shown prices, the plan selection, the saved premium flags,
 * acknowledgement of purchases and where closing the screen leads. Because the billing lists and
 * MainActivity.premiumUnlocked are static, they are cleared after every test.
 */
package app.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import app.prefs.PrefHelper
import app.start.follow
import app.start.launchHome
import app.start.open
import app.start.tap
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import androidx.test.platform.app.InstrumentationRegistry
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
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric runs each test against a fresh application, but not against fresh static billing
 * state.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Points the helper's shared preferences at this test's application
        PrefHelper(app)
        // Starts each test with premium still locked.
        MainActivity.premiumUnlocked = false
    }

    @After
    fun clearStore() {
        // Products, owned purchases and the queued purchase are all static, so a test left
        // uncleared would affect the next one.
        BillingClient.products.clear()
        BillingClient.purchases.clear()
        // With no purchase queued, the purchase flow completes without buying anything, which is
        // the case the cancel test relies on.
        BillingClient.nextPurchase = null
        MainActivity.premiumUnlocked = false
    }

    // The home screen's premium badge opens the screen with this extra
    private fun fromHome() = open(Intent(app, ActivityPurchaseDortavo::class.java).putExtra("fromMainActivity", true)) as ActivityPurchaseDortavo

    /**
     * Builds a subscription with one offer and one pricing phase, priced in micros as the billing
     * library uses them (4_990_000 is 4.99).
     */
    private fun sub(id: String, price: String, micros: Long) = ProductDetails(
        """{"productId":"$id","type":"subs","subscriptionOfferDetails":[{"offerIdToken":"$id-offer",
           "pricingPhases":[{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD"}]}]}"""
    )

    /**
     * The product IDs must match the ones the screen asks for, or its price labels stay unfilled.
     */
    private fun offerPlans() {
        BillingClient.products.add(sub("mirror_subs_monthly", "$4.99", 4_990_000))
        BillingClient.products.add(sub("mirror_subs_yearly", "$29.99", 29_990_000))
        // The lifetime product is a one-time in-app offer priced at 49.99.
        BillingClient.products.add(ProductDetails(
            """{"productId":"mirror_lifetime_purchase_id","type":"inapp","oneTimePurchaseOfferDetails":
               {"formattedPrice":"$49.99","priceAmountMicros":49990000,"priceCurrencyCode":"USD"}}"""
        ))
    }

    /**
     * The purchase starts out unacknowledged, so the acknowledgement assertions show the screen
     * itself acknowledged it.
     */
    private fun bought(id: String, token: String) =
        Purchase("""{"productId":"$id","purchaseToken":"$token","purchaseState":0,"acknowledged":false}""", "")

    /**
     * Reads a boolean from the "prefHelper" file, where a missing key counts as false.
     */
    private fun flag(key: String) = app.getSharedPreferences("prefHelper", Context.MODE_PRIVATE).getBoolean(key, false)

    /**
     * The drawable resource the view's background was created from is what tells a selected card
     * from an unselected one.
     */
    private fun backgroundOf(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun planCardsSelectOnePlanAndNameTheButton() {
        val b = fromHome().binding
        val cards = listOf(b.btnPlan1, b.btnPlan2, b.btnPlan3)
        val expected = listOf(
            b.btnPlan1 to app.getString(R.string.continues),
            b.btnPlan2 to app.getString(R.string._3_day_free_trial),
            b.btnPlan3 to app.getString(R.string.continues),
        )
        for ((card, text) in expected) {
            // Each click selects exactly one card and resets the others.
            card.performClick()
            for (other in cards) {
                assertEquals(if (other === card) R.drawable.bg_offer_selected else R.drawable.bg_offer_unselected, backgroundOf(other))
            }
            // Only the middle plan renames the button to the free-trial text; the other two use
            // "continue".
            assertEquals(text, b.btnPurchase.text.toString())
        }
    }

    @Test
    fun storePricesShowWithTheYearlyDiscount() {
        offerPlans()
        val b = fromHome().binding
        assertEquals("$4.99", b.txtMonthAmount.text.toString())
        assertEquals("$29.99", b.txtYearAmount.text.toString())
        // 12 × 4.99 = 59.88 a year on the monthly plan; 1 − 29.99 / 59.88 ≈ 0.499, shown as 49.9%
        // with one decimal.
        assertEquals("49.9% Discount", b.txtDiscount.text.toString())
        // 29.99 / 12 ≈ 2.499, shown rounded to 2.5 with the currency code in front.
        assertEquals("USD 2.5 /Month", b.txtYearPerMonth.text.toString())
    }

    @Test
    fun buyingTheYearlyPlanAcknowledgesItSavesPremiumAndCloses() {
        offerPlans()
        val screen = fromHome()
        val purchase = bought("mirror_subs_yearly", "y1")
        // The queued purchase is what the purchase flow hands back once the button is tapped.
        BillingClient.nextPurchase = purchase
        // The yearly card is selected when the screen opens
        val after = tap(screen, "btnPurchase")
        // Acknowledging the subscription and saving premiumPurchase both happen before the screen
        // closes.
        assertTrue(purchase.isAcknowledged)
        assertTrue(flag("premiumPurchase"))
        // A subscription leaves the lifetime flag unset.
        assertFalse(flag("getAppPurchasedLifetime"))
        assertTrue(PrefHelper.getInstance(app).isSubscribed())
        assertEquals(app.getString(R.string.premium_unlocked_enjoy), ShadowToast.getTextOfLatestToast())
        // Setting the static tells the home screen that premium was just unlocked.
        assertTrue(MainActivity.premiumUnlocked)
        assertTrue(screen.isFinishing)
        // Opened from home, closing goes back to it without starting another screen
        assertTrue(after === screen)
    }

    @Test
    fun fromTheStartTheBadgeShowsTheLifetimePriceAndBuyingItEndsHomeWithoutTheBadge() {
        offerPlans()
        // The test enters through the app's normal start route and then reaches the purchase
        // screen from the home badge.
        val home = launchHome() as MainActivity
        val screen = tap(home, "btnPremium") as ActivityPurchaseDortavo
        // The lifetime price is filled in from the in-app offer.
        assertEquals("$49.99", screen.binding.txtLifeTimeAmount.text.toString())
        BillingClient.nextPurchase = bought("mirror_lifetime_purchase_id", "l1")
        // The third card selects the lifetime plan before the purchase.
        screen.binding.btnPlan3.performClick()
        tap(screen, "btnPurchase")
        assertTrue(flag("getAppPurchasedLifetime"))
        // A lifetime purchase sets only its own flag and leaves premiumPurchase unset.
        assertFalse(flag("premiumPurchase"))
        assertEquals(app.getString(R.string.premium_unlocked_enjoy), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // Home, in front again, starts itself anew without the badge
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home)
        // On resume the home screen starts a new instance of itself, which follow() returns.
        val newHome = follow(home) as MainActivity
        assertTrue(newHome !== home)
        // The new home hides the badge once the lifetime purchase is saved.
        assertEquals(View.GONE, newHome.binding.btnPremium.visibility)
    }

    @Test
    fun aCancelledPurchaseUnlocksNothingAndStays() {
        offerPlans()
        val screen = fromHome()
        // No purchase is queued, so the flow returns nothing.
        tap(screen, "btnPurchase")
        assertTrue(BillingClient.purchases.isEmpty())
        assertFalse(flag("premiumPurchase"))
        assertFalse(PrefHelper.getInstance(app).isPremium())
        assertFalse(MainActivity.premiumUnlocked)
        // No toast at all shows that no unlock message was shown.
        assertNull(ShadowToast.getTextOfLatestToast())
        // The screen stays open so the user can pick again.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anUnacknowledgedSubscriptionFoundOnOpeningIsAcknowledgedAndUnlocks() {
        offerPlans()
        val owned = bought("mirror_subs_monthly", "m1")
        // The subscription is already owned before the screen opens.
        BillingClient.purchases.add(owned)
        val screen = fromHome()
        // The screen acknowledges and unlocks owned purchases as it starts up, with no tap needed.
        assertTrue(owned.isAcknowledged)
        assertTrue(flag("premiumPurchase"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closeFromTheSplashOpensHomeAndFromHomeJustCloses() {
        // Opened with fromSplash, the screen's dismiss leads on to home.
        val splashRoute = open(Intent(app, ActivityPurchaseDortavo::class.java).putExtra("fromSplash", true))
        splashRoute.requireViewById<View>(R.id.iconDismiss).performClick()
        assertTrue(splashRoute.isFinishing)
        // Closing on the splash route starts the home screen.
        assertEquals(MainActivity::class.java.name, shadowOf(splashRoute).nextStartedActivity?.component?.className)

        val homeRoute = fromHome()
        homeRoute.requireViewById<View>(R.id.iconDismiss).performClick()
        assertTrue(homeRoute.isFinishing)
        // Closing on the home route only finishes, because home is still underneath.
        assertNull(shadowOf(homeRoute).nextStartedActivity)
    }
}

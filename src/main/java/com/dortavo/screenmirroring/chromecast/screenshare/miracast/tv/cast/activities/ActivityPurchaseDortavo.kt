/*
 * Runs a purchase screen that offers three plans and talks to Google Play Billing. onCreate builds
 * the view binding on first access, creates and stores the billing client, starts its connection
 * and wires the plan, purchase and dismiss clicks to handler objects that receive this activity.
 * The plan product details and the client sit in public fields, so those handlers can read and set
 * them. Every onResume queries the user's subscription purchases, and acknowledgePurchase
 * acknowledges one completed purchase through the stored client. onDestroy ends a ready connection
 * and cancels the auto-dismiss task, and back navigation may open MainActivity before finishing.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import androidx.viewbinding.ViewBindings as ViewBindingUtils

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R


import app.handlers.ActionClickListener
import app.handlers.ActivityDismissClickListener
import app.handlers.BillingSetupListener
import app.handlers.BillingSplashCallback
import app.handlers.MultiActionClickListener
import app.handlers.PurchaseUiRunnable
import app.handlers.ToolbarClickListener

import t8.ViewClickListener

import app.databinding.ActivityPurchaseBinding


import app.callbacks.CallbackDispatcher
import p1.PurchaseResultCallback
import app.prefs.AdsInitializer

class ActivityPurchaseDortavo : AppCompatActivity() {
    /**
     * Assigned in onCreate before the connection starts; onDestroy sets it to null only after
     * ending a ready connection.
     */
    @JvmField var billingClient: BillingClient? = null
    /**
     * Nothing in this class assigns the three product fields; they are public so that other
     * classes can fill and read them.
     */
    @JvmField var planMonthly: ProductDetails? = null
    @JvmField var planYearly: ProductDetails? = null
    // The lifetime product (planLifetime in the screen's first form; the Java holders read it as extraProduct)
    @JvmField var extraProduct: ProductDetails? = null
    /**
     * Nullable because it is created only in onCreate; onDestroy reaches it with a safe call.
     */
    var mainHandler: Handler? = null

    // Inflates the layout; every view of it must be present, otherwise the first missing id is reported.
    val binding: ActivityPurchaseBinding by lazy {
        // The layout is inflated with no parent and without attaching, and setContentView attaches
        // the root later; because the delegate is lazy, inflation happens on first access, in
        // onCreate.
        val view = layoutInflater.inflate(R.layout.activity_purchase_dortavo, null, false)
        // id always holds the id of the last view looked up, so a failed lookup that leaves the
        // block reports exactly that view.
        var id = R.id.basic1
        run bind@{
            // Many views are only checked for presence and are not passed to the binding; the
            // binding keeps just the ones the activity touches.
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.basic2
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.basic3
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.basic4
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.basic5
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.basic6
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.btnPlan1
            // For example, if btnPlan2 is absent, the next lookup leaves the block with id set to
            // R.id.btnPlan2, and the exception names that resource.
            val btnPlan1 = ViewBindingUtils.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.btnPlan2
            val btnPlan2 = ViewBindingUtils.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.btnPlan3
            val btnPlan3 = ViewBindingUtils.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.btnPurchase
            val btnPurchase = ViewBindingUtils.findChildViewById<AppCompatButton>(view, id) ?: return@bind
            id = R.id.guideline1
            if (ViewBindingUtils.findChildViewById<Guideline>(view, id) == null) return@bind
            id = R.id.guideline3
            if (ViewBindingUtils.findChildViewById<Guideline>(view, id) == null) return@bind
            id = R.id.icon1
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.icon2
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.icon3
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.icon4
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.icon5
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.icon6
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.iconDismiss
            val iconDismiss = ViewBindingUtils.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iconTop
            if (ViewBindingUtils.findChildViewById<LottieAnimationView>(view, id) == null) return@bind
            id = R.id.layoutButtons
            if (ViewBindingUtils.findChildViewById<LinearLayout>(view, id) == null) return@bind
            id = R.id.layoutFeatures
            if (ViewBindingUtils.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            // The inflated root must itself be a ConstraintLayout; any other root type fails this
            // cast with a ClassCastException rather than the missing-view error.
            val root = view as ConstraintLayout
            id = R.id.plan2Layout
            if (ViewBindingUtils.findChildViewById<ConstraintLayout>(view, id) == null) return@bind
            id = R.id.premium1
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.premium2
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.premium3
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.premium4
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.premium5
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.premium6
            if (ViewBindingUtils.findChildViewById<ImageView>(view, id) == null) return@bind
            id = R.id.subDec
            if (ViewBindingUtils.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.text1
            val text1 = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text2
            val text2 = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text3
            val text3 = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text4
            val text4 = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text5
            val text5 = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text6
            val text6 = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.txtBasic
            if (ViewBindingUtils.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.txtDiscount
            val txtDiscount = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.txtLifeTimeAmount
            val txtLifeTimeAmount = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.txtMonthAmount
            val txtMonthAmount = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.txtPerMonth
            if (ViewBindingUtils.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.txtPremium
            if (ViewBindingUtils.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.txtPrivacy
            if (ViewBindingUtils.findChildViewById<TextView>(view, id) == null) return@bind
            id = R.id.txtYearAmount
            val txtYearAmount = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.txtYearPerMonth
            val txtYearPerMonth = ViewBindingUtils.findChildViewById<TextView>(view, id) ?: return@bind
            // Reaching this line means every lookup succeeded; return@lazy gives the binding
            // straight back to the delegate, so the throw below runs only after a failed lookup.
            return@lazy ActivityPurchaseBinding(
                root, btnPlan1, btnPlan2, btnPlan3, btnPurchase, iconDismiss,
                text1, text2, text3, text4, text5, text6,
                txtDiscount, txtLifeTimeAmount, txtMonthAmount, txtYearAmount, txtYearPerMonth
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    @JvmField val debugTag = "inAppPurchaseTest"
    @JvmField var connectionState = 1
    /**
     * One instance is made when the activity is constructed, so the removeCallbacks in onDestroy
     * can match it.
     */
    val autoDismissTask: Runnable = PurchaseUiRunnable(this, 0)

    // Acknowledges a completed purchase that has not been acknowledged yet.
    fun acknowledgePurchase(purchase: Purchase) {
        // A pending purchase is left alone, every other state counts as purchased
        val purchaseState = purchase.purchaseState
        // Despite the comment above, only a purchase in the PURCHASED state that is not yet
        // acknowledged is acted on; pending or already acknowledged purchases are skipped.
        if (purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val purchaseToken = purchase.purchaseToken
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            // Throws if this runs after onDestroy has cleared the client.
            val client = billingClient!!
            val listener = PurchaseResultCallback(purchase, this)
            // The listener hears back on every path, including a client that is not ready.
            client.acknowledgePurchase(acknowledgePurchaseParams, listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ad setup runs before any window or view work.
        AdsInitializer.initialize(this)
        // The translucent flag has to be cleared and system bar drawing enabled for the status bar
        // colour set next to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        // This is the first access to binding, so inflation and the view checks happen here; a
        // missing view makes onCreate throw.
        setContentView(binding.root)
        intent.getBooleanExtra("fromMainActivity", true)
        // The handler is bound to the main looper, so anything posted to it runs on the UI thread.
        mainHandler = Handler(Looper.getMainLooper())
        // The listener given to setListener receives purchase updates; the client is stored in the
        // field by also before startConnection is called, so it is already in place by the time
        // the connection is requested.
        BillingClient.newBuilder(this).setListener(CallbackDispatcher(3, this)).enablePendingPurchases().build()
            .also { billingClient = it }
            .startConnection(BillingSetupListener(this))
        binding.apply {

            iconDismiss.setOnClickListener(ActivityDismissClickListener(this@ActivityPurchaseDortavo, 1))
            // Setting selected starts marquee scrolling for text views whose layout uses marquee
            // ellipsizing.
            txtMonthAmount.isSelected = true
            txtYearAmount.isSelected = true
            txtLifeTimeAmount.isSelected = true
            txtDiscount.isSelected = true

            // Each plan button gets its own listener class, each built with the same code 0, the
            // binding and this activity.
            btnPlan1.setOnClickListener(ActionClickListener(0, this, this@ActivityPurchaseDortavo))
            btnPlan2.setOnClickListener(MultiActionClickListener(0, this, this@ActivityPurchaseDortavo))
            btnPlan3.setOnClickListener(ToolbarClickListener(0, this, this@ActivityPurchaseDortavo))

            text1.isSelected = true
            text2.isSelected = true
            text3.isSelected = true
            text4.isSelected = true
            text5.isSelected = true
            text6.isSelected = true
            // The slide animation is started once, when the screen is created.
            val myAnim: Animation = AnimationUtils.loadAnimation(this@ActivityPurchaseDortavo, R.anim.slide_animation)
            btnPurchase.startAnimation(myAnim)
            // The purchase button's listener gets only code 2 and the activity, not the binding.
            btnPurchase.setOnClickListener(ViewClickListener(2, this@ActivityPurchaseDortavo))

        }

    }


    override fun onResume() {
        super.onResume()
        // Relies on onCreate having built the client; purchases are queried again on every resume.
        val client = billingClient!!
        val queryParamsBuilder = QueryPurchasesParams.newBuilder()
        // Only subscription purchases are queried here.
        queryParamsBuilder.setProductType("subs")
        client.queryPurchasesAsync(queryParamsBuilder.build(), BillingSplashCallback(this, 0))
    }

    override fun onDestroy() {
        val client = billingClient
        // The connection is ended, and the field cleared, only when the client reports that it is
        // ready.
        if (client != null && client.isReady()) {
            billingClient?.endConnection()
            billingClient = null
        }
        // Removing the task stops a pending run that was posted to mainHandler from firing after
        // the activity is destroyed.
        mainHandler?.removeCallbacks(autoDismissTask)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The extra defaults to false, so without it back just closes this screen.
        val fromSplash = intent.getBooleanExtra("fromSplash", false)
        if (fromSplash) {
            // When opened from the splash screen, MainActivity is started first so that closing
            // this screen does not leave the app.
            startActivity(Intent(this, MainActivity::class.java))
        }
        // finish runs on both paths in place of the default back handling.
        finish()

    }

    companion object {
        const val NO_RESULT = 0
    }
}

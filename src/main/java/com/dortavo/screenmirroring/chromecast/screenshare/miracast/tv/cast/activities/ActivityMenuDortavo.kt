/*
 * Shows a menu screen whose rows each open another action through a listener class, and it can
 * show a feedback dialog. onCreate inflates the layout, checks that every expected child exists,
 * keeps ten of those views in a MenuBinding, and then sets the content view and wires the clicks.
 * showFeedbackDialog builds a new dialog from dialog_feedback, keeps it in feedbackDialog and
 * shows it. onResume relaunches this screen without animation when AdsInitializer.restartRequired
 * is set, and onDestroy dismisses any open dialogs before the activity goes.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import app.handlers.ActionDispatchClickListener
import app.handlers.ActivityClickListener2
import app.handlers.ActivityDismissClickListener
import app.handlers.FeedbackSendListener
import app.handlers.MenuNoOpClickListener
import app.handlers.NavigationClickListener
import app.handlers.SettingsActionClickListener
import app.handlers.ShareDispatchClickListener
import t8.CastButtonListener
import t8.RateClickListener
import app.prefs.AdsInitializer
import app.prefs.PrefHelper
import wa.MenuBinding

class ActivityMenuDortavo : AppCompatActivity() {
    private lateinit var binding: MenuBinding
    lateinit var ratingPrefs: SharedPreferences
    /**
     * A framework AlertDialog; loadingDialog uses the AppCompat type, and both are public fields
     * that other classes can set.
     */
    @JvmField var feedbackDialog: AlertDialog? = null
    @JvmField var loadingDialog: androidx.appcompat.app.AlertDialog? = null
    companion object {
        const val ZERO: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(window) {
            // The status bar color set on the next line only takes effect while this flag lets the
            // window draw the bar background.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
        }
        val root = layoutInflater.inflate(R.layout.activity_menu_dortavo, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // The arrow and icon views are only checked to exist; a missing one throws
        // NullPointerException with its resource name.
        requireChild<ImageView>(R.id.arrow0)
        requireChild<ImageView>(R.id.arrow1)
        requireChild<ImageView>(R.id.arrow2)
        requireChild<ImageView>(R.id.arrow3)
        requireChild<ImageView>(R.id.arrow4)
        requireChild<ImageView>(R.id.arrow5)
        requireChild<ImageView>(R.id.arrow6)
        val btnFeedback = requireChild<RelativeLayout>(R.id.btnFeedback)
        val btnHowToUse = requireChild<RelativeLayout>(R.id.btnHowToUse)
        val btnLanguages = requireChild<RelativeLayout>(R.id.btnLanguages)
        val btnPremium = requireChild<RelativeLayout>(R.id.btnPremium)
        val btnPrivacy = requireChild<RelativeLayout>(R.id.btnPrivacy)
        val btnRate = requireChild<RelativeLayout>(R.id.btnRate)
        val btnShare = requireChild<RelativeLayout>(R.id.btnShare)
        requireChild<ImageView>(R.id.icon0)
        requireChild<ImageView>(R.id.icon1)
        requireChild<ImageView>(R.id.icon2)
        requireChild<ImageView>(R.id.icon3)
        requireChild<ImageView>(R.id.icon4)
        requireChild<ImageView>(R.id.icon5)
        requireChild<ImageView>(R.id.icon6)
        val imgBack = requireChild<ImageView>(R.id.img_back)
        requireChild<LinearLayout>(R.id.layoutTop)
        val txtUpgrade = requireChild<TextView>(R.id.txtUpgrade)
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        binding = MenuBinding(
            root as RelativeLayout,
            btnFeedback,
            btnHowToUse,
            btnLanguages,
            btnPremium,
            btnPrivacy,
            btnRate,
            btnShare,
            imgBack,
            txtUpgrade
        )
        // The binding is built before this call, but it is only set as the content view after the
        // call.
        AdsInitializer.initialize(this)
        setContentView(binding.root)
        ratingPrefs=getSharedPreferences("rating",MODE_PRIVATE)
        binding.apply {
            // The Premium row is shown only to premium users, who also get txtUpgrade selected;
            // everyone else has the row removed from layout with GONE.
            if (PrefHelper.getInstance(this@ActivityMenuDortavo).isPremium()) {
                txtUpgrade.isSelected = true
               btnPremium.visibility = View.VISIBLE
            } else {
               btnPremium.visibility = View.GONE
            }

            btnPremium.setOnClickListener(MenuNoOpClickListener())
            imgBack.setOnClickListener(ActivityDismissClickListener(this@ActivityMenuDortavo, 0))
            btnLanguages.setOnClickListener(NavigationClickListener(this@ActivityMenuDortavo, 0))
            btnHowToUse.setOnClickListener(ActionDispatchClickListener(this@ActivityMenuDortavo, 0))
            btnPrivacy.setOnClickListener(SettingsActionClickListener(this@ActivityMenuDortavo, 0))
            // The rate and feedback listeners take their integer argument first, unlike the other
            // listeners, which take the activity first.
            btnRate.setOnClickListener(RateClickListener(1, this@ActivityMenuDortavo))
            btnShare.setOnClickListener(ShareDispatchClickListener(this@ActivityMenuDortavo, 0))
            btnFeedback.setOnClickListener(ActivityClickListener2(0, this@ActivityMenuDortavo))
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdsInitializer.restartRequired) {
            // Starts a new instance of this screen and finishes the current one, so the menu is
            // rebuilt from onCreate.
            startActivity(
                Intent(
                    this@ActivityMenuDortavo,
                    ActivityMenuDortavo::class.java
                )
            )
            // Zero animation resources make the swap to the new instance happen with no visible
            // transition.
            overridePendingTransition(0, 0)
            finish()
        }
    }

    @SuppressLint("InflateParams")
    fun showFeedbackDialog(context: Context) {
        try {
            val dialogTemplateBuilder = AlertDialog.Builder(context)
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null)

            dialogTemplateBuilder.setView(dialogView)

            // If either view marked with !! is missing, the NullPointerException is caught by the
            // outer catch and no dialog appears.
            val dismiss = dialogView.findViewById<ImageView>(R.id.dismiss)!!

            val etMessage = dialogView.findViewById<EditText>(R.id.etMessage)
            val btnSend = dialogView.findViewById<TextView>(R.id.btnSend)!!


            // The cast below throws if context is not this activity; the catch prints the error
            // and the dialog is still built, only without these listeners.
            try {

                dismiss.setOnClickListener(CastButtonListener(2, this@ActivityMenuDortavo))
                btnSend.setOnClickListener(
                    FeedbackSendListener(etMessage, context as ActivityMenuDortavo, this@ActivityMenuDortavo)
                )


            } catch (e: Exception) {

                e.printStackTrace()
            }

            try {

                // Replaces any earlier dialog held in the field without dismissing it first.
                feedbackDialog = dialogTemplateBuilder.create()
                if (feedbackDialog!!.window != null) {
                    val backgroundColor=ColorDrawable(Color.TRANSPARENT)
                    // Puts an inset of 20 pixels on every side around a transparent background, so
                    // only the dialog layout's own shapes are drawn.
                    val rlTheme = InsetDrawable(backgroundColor, 20)

                    feedbackDialog!!.window!!.setBackgroundDrawable(rlTheme)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The field was just given a new, unshown dialog, so the dismiss branch runs only when
            // create threw and an earlier dialog is still showing.
            if (feedbackDialog != null && feedbackDialog!!.isShowing) {
                feedbackDialog!!.dismiss()
            } else {
                feedbackDialog?.show()
            }
        } catch (e: Exception) {
        }
    }
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
    }
    override fun onDestroy() {
        // Dismissing here, before super.onDestroy, keeps dialog windows from outliving the
        // activity they belong to.
        feedbackDialog?.dismiss()
        if (loadingDialog != null && loadingDialog!!.isShowing){
            loadingDialog?.dismiss()
        }
        super.onDestroy()
    }
}

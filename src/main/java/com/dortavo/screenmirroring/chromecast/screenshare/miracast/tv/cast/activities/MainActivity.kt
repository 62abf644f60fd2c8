/*
 * Runs the home screen. onCreate inflates the main layout, checks that every required view exists,
 * builds the binding, shows or hides the banner and premium button from network and purchase
 * state, and gives each tile a click listener. Media tiles ask for runtime permissions;
 * onRequestPermissionsResult turns each request code into the media screen, the audio screen or a
 * screen-capture consent prompt, and that consent returns through onActivityResult to start the
 * mirroring service. The "rating" preferences decide whether back shows a rating dialog or an exit
 * dialog. onResume restarts the activity when a restart flag is set, and onDestroy clears the
 * delayed task and open dialogs.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import service.ScreenMirroringService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.r1_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.emoji2.text.n_2
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.connectsdk.service.webos.lgcast.common.connection.l_2
import com.connectsdk.service.webos.lgcast.common.utils.e_2
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo

import app.handlers.ActionDispatchClickListener
import app.handlers.ActivityClickListener2
import app.handlers.ExitDialogClickListener
import app.handlers.MainCastClickListener
import app.handlers.MainClickListener
import app.handlers.MainDismissClickListener
import app.handlers.MediaPermissionCallback
import app.handlers.MirroringOrVideosCallback
import app.handlers.RateUsClickListener
import app.handlers.SettingsActionClickListener

import app.prefs.AppUtils
import app.prefs.AdsInitializer
import app.prefs.PermissionState
import app.prefs.PrefHelper

import app.ads.AdLoader
import app.ads.AdManager

import app.listeners.CastClickListener

import app.databinding.ActivityMainBinding
import app.databinding.ShimmerLayoutBinding

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate once every view lookup has passed; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var prefsPurchaseDortavo: PrefHelper
    /**
     * Guards the picture tile so that a second tap only logs. Nothing in this class sets it back
     * to false; scheduleDelayedTask posts delayedTask one second after the first tap.
     */
    @JvmField var isClickHandled = false


    /**
     * sharedPref is assigned in onCreate, so this relies on onCreate having run. The rating dialog
     * appears only when firstTimeRateUs is exactly 2 and rateUsClicked is unset. For example, a
     * counter of 1 or 3, or a stored rateUsClicked=true, leads to the exit dialog.
     */
    override fun onBackPressed() {
        if (sharedPref.getInt("firstTimeRateUs", 0) == 2 && !sharedPref.getBoolean("rateUsClicked", false)) {
            rate()
        } else {
            exitApp()
        }
    }

    /**
     * Ads and purchase preferences are set up before any view exists, because the banner and
     * premium checks below read PrefHelper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsInitializer.initialize(this)
        prefsPurchaseDortavo = PrefHelper.getInstance(this)
        setContentView(R.layout.activity_main)

        // The layout is inflated a second time with no parent, and each child is looked up by ID.
        // It is attached only when setContentView(binding.root) runs below.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Inflation fails on the first view the layout is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup returns the view or calls missingView, which throws with the resource name.
        // Lookups whose result is not kept still make onCreate fail if that view is absent from
        // the layout.
        val btnAudio = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.btnAudio)
            ?: missingView(R.id.btnAudio)
        val btnBrowser = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.btnBrowser)
            ?: missingView(R.id.btnBrowser)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.btnDocuments)
            ?: missingView(R.id.btnDocuments)
        ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.btnPlan)
            ?: missingView(R.id.btnPlan)
        val btnPremium = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.btnPremium)
            ?: missingView(R.id.btnPremium)
        val btnScreenCasting = ViewBindings.findChildViewById<CardView>(rootView, R.id.btnScreenCasting)
            ?: missingView(R.id.btnScreenCasting)
        val btnScreenMirroring = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.btnScreenMirroring)
            ?: missingView(R.id.btnScreenMirroring)
        val btnWhiteboard = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.btnWhiteboard)
            ?: missingView(R.id.btnWhiteboard)
        val gameBtn = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.game_btn)
            ?: missingView(R.id.game_btn)
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.guideline1)
            ?: missingView(R.id.guideline1)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.header_title)
            ?: missingView(R.id.header_title)
        val imgMenu = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgMenu)
            ?: missingView(R.id.imgMenu)
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgPlan)
            ?: missingView(R.id.imgPlan)
        val layoutAd = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutAd)
            ?: missingView(R.id.layoutAd)
        val layoutBottomAd = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.layoutBottomAd)
            ?: missingView(R.id.layoutBottomAd)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layoutMedia)
            ?: missingView(R.id.layoutMedia)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layoutOthers)
            ?: missingView(R.id.layoutOthers)
        val layoutShimmerView = ViewBindings.findChildViewById<View>(rootView, R.id.layoutShimmer)
            ?: missingView(R.id.layoutShimmer)
        // The included shimmer layout gets its own binding so that loadBanner can be given its
        // root view.
        val layoutShimmer = ShimmerLayoutBinding.bind(layoutShimmerView)
        ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.layoutTitle)
            ?: missingView(R.id.layoutTitle)
        val pictureBtn = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.pictureBtn)
            ?: missingView(R.id.pictureBtn)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.stripe1)
            ?: missingView(R.id.stripe1)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.stripe2)
            ?: missingView(R.id.stripe2)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.stripe3)
            ?: missingView(R.id.stripe3)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.txtMediaDesc)
            ?: missingView(R.id.txtMediaDesc)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.txtMirror)
            ?: missingView(R.id.txtMirror)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.txtOtherDesc)
            ?: missingView(R.id.txtOtherDesc)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.txtOthers)
            ?: missingView(R.id.txtOthers)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.txtPlan)
            ?: missingView(R.id.txtPlan)
        val videoBtn = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.video_btn)
            ?: missingView(R.id.video_btn)

        // Arguments are positional, so their order must match the ActivityMainBinding constructor.
        // The root cast assumes the layout's top element is a ConstraintLayout.
        binding = ActivityMainBinding(
            rootView as ConstraintLayout, btnAudio, btnBrowser, btnPremium, btnScreenCasting,
            btnScreenMirroring, btnWhiteboard, gameBtn, imgMenu, layoutAd, layoutBottomAd,
            layoutShimmer, pictureBtn, videoBtn
        )
        // This replaces the content set earlier, so the views wired below are the ones the user
        // sees.
        setContentView(binding.root)

        // Bound to the main looper so that delayedTask runs on the UI thread.
        uiHandler = Handler(Looper.getMainLooper())
        prefsPurchaseDortavo = PrefHelper(this)
        // This preference file holds firstTimeRateUs, rateUsClicked and
        // isMirroringPermissionGranted.
        sharedPref = getSharedPreferences("rating", MODE_PRIVATE)
        adLoader = AdLoader(this)
        // A banner loads only when the network is up and the user is neither premium nor lifetime.
        // Every other case hides layoutBottomAd; for example, online with a lifetime purchase
        // hides it.
        if (AppUtils.isNetworkAvailable(this)) {
            if (!prefsPurchaseDortavo.isPremium()) {
                if (!prefsPurchaseDortavo.isLifetime()) {
                    // adLoader was assigned just above, so the non-null assertion holds here.
                    adLoader!!.loadBanner(binding.layoutBottomAd, binding.layoutAd, binding.layoutShimmer.root)
                } else {
                    binding.layoutBottomAd.visibility = View.GONE
                }
            } else {
                binding.layoutBottomAd.visibility = View.GONE
            }
        } else {
            binding.layoutBottomAd.visibility = View.GONE
        }


        binding.imgMenu.setOnClickListener(ActionDispatchClickListener(this, 1))
        // The debounced listener plus isClickHandled stop repeated taps from firing the permission
        // request or the ad more than once.
        AppUtils.setDebouncedClickListener(binding.pictureBtn) {
            if (isClickHandled) {
                Log.d("clickTest", "btnSettings failed")
            } else {
                isClickHandled = true
                Log.d("clickTest", "btnSettings passed")
                scheduleDelayedTask()
                // On API 34 and up the request is made only when none of the three media
                // permissions is granted. If any one is held, including partial user-selected
                // access, it goes straight to the ad call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request code 101 is resolved in onRequestPermissionsResult as the media
                        // screen on tab 0.
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            ),
                            101
                        )
                    } else {
                        AdManager.getInstance().showAd(this, e_2(3, this))
                    }
                } else {
                    // Below API 34 the request goes through AppUtils with the "PERMISSION_MEDIA"
                    // key and a MediaPermissionCallback bound to this activity.
                    AppUtils.requestPermissions(this, "PERMISSION_MEDIA", MediaPermissionCallback(this))
                }
            }
        }
        binding.btnScreenMirroring.setOnClickListener(SettingsActionClickListener(this, 1))
        binding.btnScreenCasting.setOnClickListener(CastClickListener(3, this))
        binding.videoBtn.setOnClickListener(MainClickListener(this, 0))
        binding.btnAudio.setOnClickListener(ActivityClickListener2(1, this))
        binding.btnBrowser.setOnClickListener(CastClickListener(2, this))
        binding.gameBtn.setOnClickListener(MainDismissClickListener(this, 0))
        binding.btnWhiteboard.setOnClickListener(MainCastClickListener(this, 0))


        // Same purchase test as the banner but without the network check, so the button shows
        // offline too when neither flag is set.
        if (!prefsPurchaseDortavo.isPremium()) {
            if (!prefsPurchaseDortavo.isLifetime()) {
                binding.btnPremium.visibility = View.VISIBLE
            } else {
                binding.btnPremium.visibility = View.GONE
            }
        } else {
            binding.btnPremium.visibility = View.GONE
        }

        // Tiles and the menu are disabled before the purchase screen opens, so taps during the
        // transition cannot start another screen. The r1_2 object is posted on the main looper
        // 1000 ms later.
        AppUtils.setDebouncedClickListener(binding.btnPremium) {
            binding.btnAudio.setEnabled(false)
            binding.pictureBtn.setEnabled(false)
            binding.videoBtn.setEnabled(false)
            binding.btnScreenMirroring.setEnabled(false)
            binding.imgMenu.setClickable(false)

            Handler(Looper.getMainLooper()).postDelayed(r1_2(3, this), 1000)

            startActivity(
                Intent(this@MainActivity, ActivityPurchaseDortavo::class.java)
                    .putExtra("fromMainActivity", true)
            )
        }
    }

    /**
     * The result is handled in two ways split by API level. Below 34, only grantResults[0] decides
     * whether anything opens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and up grantResults is not read for 101 and 102: the media screen opens
            // whatever the user chose. PermissionState.mediaType is set to the same value as the
            // "tab" extra.
            if (requestCode == 101) {
                PermissionState.mediaType = 0
                startActivity(Intent(this@MainActivity, ActivityMediaFilesDortavo::class.java).putExtra("tab", 0))
            } else if (requestCode == 102) {
                PermissionState.mediaType = 1
                startActivity(Intent(this@MainActivity, ActivityMediaFilesDortavo::class.java).putExtra("tab", 1))
            } else if (requestCode == 108) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Toast.makeText(
                        this@MainActivity,
                        "Storage Media Permission Granted Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // An empty array (a cancelled request) returns with no message, and an explicit denial
            // shows a toast. Only the first entry counts, so [GRANTED, DENIED] still proceeds.
            if (!(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                        this@MainActivity,
                        resources.getString(R.string.message_no_storage_permission_snackbar),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            // Code 104 does not open a file screen; it asks the system for screen-capture consent,
            // which returns through onActivityResult under 271.
            if (requestCode == projectionPermissionCode) {
                val mediaProjectionManager =
                    getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                val screenCaptureIntent = mediaProjectionManager.createScreenCaptureIntent()
                startActivityForResult(screenCaptureIntent, screenCaptureRequestCode)
                return
            }

            // Code 101 gives media tab 0, 102 gives tab 1, and 103 gives the audio screen. Any
            // other code, including 108, ends here without starting anything.
            var intent: Intent
            if (requestCode == 101) {
                PermissionState.mediaType = 0
                intent = Intent(this@MainActivity, ActivityMediaFilesDortavo::class.java).putExtra("tab", 0)
            } else if (requestCode == 102) {
                PermissionState.mediaType = 1
                intent = Intent(this@MainActivity, ActivityMediaFilesDortavo::class.java).putExtra("tab", 1)
            } else if (requestCode == 103) {
                intent = Intent(this@MainActivity, ActivityAudioFilesDortavo::class.java)
            } else {
                return
            }
            startActivity(intent)
        }
    }

    /**
     * Static, so it is shared by every instance; it is read and cleared in onResume.
     */
    companion object {
        @JvmField var premiumUnlocked = false
    }

    /**
     * Both flags are cleared before the restart, so the new instance's onResume does not restart
     * again. overridePendingTransition(0, 0) suppresses the animation so the swap is not visible.
     */
    override fun onResume() {
        super.onResume()
        if (AdsInitializer.restartRequired || premiumUnlocked) {
            AdsInitializer.restartRequired = false
            premiumUnlocked = false

            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, 0)
            finish()
        }
    }

    private val projectionPermissionCode: Int = 104

    /**
     * Matched in onActivityResult against the screen-capture consent result.
     */
    val screenCaptureRequestCode: Int = 271

    /**
     * Kept so that onDestroy can dismiss it if it is still showing.
     */
    @JvmField var rateDialog: androidx.appcompat.app.AlertDialog? = null
    lateinit var sharedPref: SharedPreferences
    /**
     * Dismissed in onDestroy when non-null; this class never assigns it itself.
     */
    @JvmField var pendingDialog: AlertDialog? = null
    private var uiHandler: Handler? = null
    private var adLoader: AdLoader? = null
    /**
     * Builds a non-cancelable rating dialog with a transparent window and four stars preselected.
     * It returns the shown dialog, or null when inflation yields no view or any step throws. With
     * null, nothing appears and that back press does nothing.
     */
    private fun rate(): androidx.appcompat.app.AlertDialog? {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            @SuppressLint("InflateParams") val viewRate: View? =
                inflater.inflate(R.layout.dialog_rating, null)
            val ad = androidx.appcompat.app.AlertDialog.Builder(this)
            ad.setCancelable(false)
            if (viewRate != null) {
                try {
                    ad.setView(viewRate)
                    rateDialog = ad.create()
                    if (rateDialog?.window != null) {
                        rateDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }

                    // A missing view throws here, the inner catch takes it, and rate returns null.
                    val rateTxt = viewRate.findViewById<TextView>(R.id.rateUsAllow)!!
                    val noThanks = viewRate.findViewById<ImageView>(R.id.noThanks)!!
                    val ratingBar = viewRate.findViewById<View>(R.id.rateStars) as MaterialRatingBar
                    ratingBar.setRating(4.0f)
                    // The close icon and the rate text each get their own listener bound to this
                    // activity; the rate text listener also receives the text view and the rating
                    // bar.
                    noThanks.setOnClickListener(MainClickListener(this, 1))

                    ratingBar.setOnRatingChangeListener(l_2(rateTxt))

                    rateTxt.setOnClickListener(RateUsClickListener(this, rateTxt, ratingBar))

                    rateDialog?.show()

                    return rateDialog

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Does nothing while uiHandler is null, which is before onCreate has run.
     */
    fun scheduleDelayedTask() {
        uiHandler?.postDelayed(delayedTask, 1000)

    }

    /**
     * One shared instance, so that removeCallbacks in onDestroy can find and remove exactly what
     * was posted.
     */
    private val delayedTask: Runnable = n_2(4, this)

    /**
     * One ExitDialogClickListener handles both buttons; each press passes it the id of the button
     * tapped.
     */
    fun exitApp() {

        val callback = ExitDialogClickListener(this)
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this, R.style.RoundedAlertDialog)
            .setMessage("Are you sure you want to exit ?")
            .setTitle("Exit Application")
            .setIcon(R.drawable.ic_icon_alert)
            .setPositiveButton("Yes", callback)
            .setNegativeButton("No", callback).create()
        alertDialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == screenCaptureRequestCode) {
            if (resultCode == RESULT_OK) {
                // Storing the flag lets later code see that consent was given once.
                sharedPref.edit { putBoolean("isMirroringPermissionGranted", true) }
                // The consent goes to the mirroring service, which captures the screen
                ScreenMirroringService.start(this, resultCode, data)
                AdManager.getInstance().showAd(this, MirroringOrVideosCallback(this, 0))
            }
        }
    }

    /**
     * Removing the pending task stops it from running against a destroyed activity. Dismissing the
     * dialogs stops their windows from outliving it.
     */
    override fun onDestroy() {
        uiHandler?.removeCallbacks(delayedTask)
        if (rateDialog != null && rateDialog!!.isShowing) {
            rateDialog?.dismiss()
        }

        if (pendingDialog != null) {
            pendingDialog?.dismiss()
        }

        super.onDestroy()
    }
}

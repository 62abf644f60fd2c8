/*
 * onCreate initializes ads, inflates the binding and connects CastSession's chosen device, showing
 * its name. It then wires the photo, video, audio and back buttons to listener classes chosen by
 * kind number. A back press opens showExitDialog, whose yes and no buttons go to
 * ActionDispatchClickListener kind 2 and NavigationClickListener kind 5. A background job runs
 * ScreenCastingCoroutine at start. A granted request 101 opens the media files screen on tab 0.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.casting.CastControlClickListener
import app.casting2.CastSession
import app.casting2.CastingModeOneCallback
import app.casting2.ScreenCastingCoroutine
import app.handlers.ActionDispatchClickListener
import app.handlers.ActivityClickListener2
import app.handlers.MainCastClickListener
import app.handlers.NavigationClickListener
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import app.prefs.PermissionState
import app.prefs.PrefHelper
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityScreenCastingDortavoBinding
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The screen-casting hub, opened once a TV is picked: it connects the TV and offers photos, videos
 * and audio to cast. Leaving asks whether to disconnect.
 */
class ActivityScreenCastingDortavo : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Reading it before onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityScreenCastingDortavoBinding
    lateinit var prefHelper: PrefHelper
    @JvmField
    var backDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsInitializer.initialize(this)
        binding = ActivityScreenCastingDortavoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefHelper = PrefHelper(this)
        // Null-safe calls: with no device chosen nothing connects and the text is set to null,
        // which a TextView shows as empty.
        CastSession.connectedDevice?.connect()
        binding.txtDeviceName.text = CastSession.connectedDevice?.friendlyName
        binding.btnPhotos.setOnClickListener(CastControlClickListener(this, 2))
        binding.btnVideos.setOnClickListener {
            // Only the Function1 part of the cast is checked at runtime. The Boolean and Unit
            // types are erased, hence the suppressed warning.
            @Suppress("UNCHECKED_CAST")
            AppUtils.requestPermissions(this, "PERMISSION_MEDIA", CastingModeOneCallback(this) as (Boolean) -> Unit)
        }
        binding.btnAudios.setOnClickListener(MainCastClickListener(this, 1))
        binding.backBtn.setOnClickListener(ActivityClickListener2(3, this))
        // Tied to this activity's lifecycle, so while it is started a back press opens the dialog
        // instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this) { showExitDialog() }
        executeCoroutineTask()
    }

    // Saves the permission state off the main thread (ScreenCastingCoroutine)
    fun executeCoroutineTask() {
        lifecycleScope.launch(Dispatchers.IO) {
            // invokeSuspend is called directly with Unit as the resume value, on a fresh instance
            // whose continuation is null. lifecycleScope cancels the job when the activity is
            // destroyed.
            ScreenCastingCoroutine(this@ActivityScreenCastingDortavo, null).invokeSuspend(Unit)
        }
    }

    /**
     * Asks whether to disconnect from the TV: yes disconnects and closes the hub, no only closes the
     * dialog.
     */
    fun showExitDialog() {
        // Each call inflates a new view and builds a new dialog; the null parent is fine because
        // the dialog hosts the view.
        val view = layoutInflater.inflate(R.layout.dialog_disconnect_dortavo, null)
        view.findViewById<View>(R.id.btnYes)!!.setOnClickListener(ActionDispatchClickListener(this, 2))
        view.findViewById<View>(R.id.btnNo)!!.setOnClickListener(NavigationClickListener(this, 5))
        backDialog = AlertDialog.Builder(this).setView(view).create()
        backDialog?.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the photos request of CastControlClickListener.
        if (requestCode == 101 && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            // Set before starting the media files screen, which opens on tab 0.
            PermissionState.mediaType = 0
            startActivity(Intent(this, ActivityMediaFilesDortavo::class.java).putExtra("tab", 0))
        }
    }
}

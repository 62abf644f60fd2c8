/*
 * Shows one saved whiteboard image, named by a file path in the launching intent, and lets the
 * user delete it, share it or leave. The view holder is inflated lazily on its first use in
 * onCreate. Deletion maps the file path to a MediaStore row and deletes that row through the
 * ContentResolver. On Android 10+ a refused delete instead starts a system consent dialog through
 * the launcher that onCreate registers.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import android.net.Uri
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import app.handlers.MultiActionClickListener
import app.prefs.AdsInitializer
import data.WhiteboardFileCache
import wa.Headers
import java.io.File

class ActivityWhiteboardViewDortavo : AppCompatActivity() {

    /**
     * Built on first access, which is setContentView in onCreate. The holder keeps the root and
     * the back, delete, share and img views. The header_title, layoutTitle and top_gud views only
     * have to exist.
     */
    private val binding: Headers by lazy {
        val view = layoutInflater.inflate(R.layout.activity_whiteboard_view_dortavo, null, false)
        // Every listed child view is required; the id of the first missing one is reported
        var missingId = R.id.back_btn
        val back = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (back != null) {
            missingId = R.id.btnDelete
            val delete = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (delete != null) {
                missingId = R.id.btnShare
                val share = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (share != null) {
                    missingId = R.id.header_title
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = R.id.img
                        val img = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (img != null) {
                            missingId = R.id.layoutTitle
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, missingId) != null) {
                                missingId = R.id.top_gud
                                if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                                    return@lazy Headers(view as ConstraintLayout, back, delete, share, img)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the
        // missing view instead of giving a raw number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var imageUris: ArrayList<Uri>? = null
    /**
     * Stays null until onCreate registers it. deleteFile launches through it only on the Android
     * 10+ path.
     */
    var deleteLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>? =
        null

    companion object {
        @JvmField
        val REQUEST_CODE = 0
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AdsInitializer.initialize(this)

        val imgPath = intent.getStringExtra("imgPath")
        // With no image path, no image is shown and none of the three buttons gets a listener. The
        // system back still closes the screen through onBackPressed.
        if (!imgPath.isNullOrEmpty()) {
            val file = File(imgPath)
            binding.img.setImageURI(Uri.fromFile(file))

            binding.delete.setOnClickListener {
                // The absolute path is resolved to a MediaStore row id. That id is appended to the
                // external images collection URI to address the row for deletion.
                deleteFile(this, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, WhiteboardFileCache.mediaIdResolver.getImageId(this, file.absolutePath)))
            }
            binding.share.setOnClickListener(MultiActionClickListener(4, file, this))
            binding.back.setOnClickListener {
                finish()
            }
        }

        // This is registered in onCreate because result launchers must be registered before the
        // activity is started.
        deleteLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->

        }
    }

    @Suppress("DEPRECATION")
    fun deleteFile(dortavo: ActivityWhiteboardViewDortavo, uri: Uri) {
        var contentResolver: ContentResolver = dortavo.contentResolver
        try {
            contentResolver.delete(uri, null, null)
            Toast.makeText(
                this,
                getString(R.string.file_deleted_successfully),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        } catch (rs: SecurityException) {
            // On Android 10+ the user has to grant the deletion through a system dialog
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException = rs as RecoverableSecurityException
                val intentSender =
                    recoverableSecurityException.userAction.actionIntent.intentSender
                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                // The consent dialog comes from the exception's user action, and its result goes
                // to the callback registered in onCreate.
                deleteLauncher?.launch(intentSenderRequest)
            }
        }
    }

    override fun onBackPressed() {
        // Closes the screen directly, the same as the on-screen back button.
        finish()
    }
}

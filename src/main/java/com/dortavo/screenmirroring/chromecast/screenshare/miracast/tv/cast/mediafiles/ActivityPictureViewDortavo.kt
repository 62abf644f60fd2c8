/*
 * Shows one media file full screen, chosen by the "picturePath" and "type" extras of the launching
 * intent: a picture is drawn into an image view with Glide, and a video plays in a VideoView
 * driven by a MediaController. onCreate first decides whether to load a banner ad, then sets the
 * header to the file name and switches to the picture or video layout. For videos, the
 * controller's previous and next buttons get listeners that share one index into
 * AppUtils.videoPaths, and playVideo starts the file and keeps the header title in step with it.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import app.ads.BannerAdLoader
import app.handlers.ControllerClickListener
import app.handlers.NavigationClickListener
import app.gallery2.NextVideoClickListener
import app.gallery2.VideoClickListener
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import app.prefs.PrefHelper
import com.bumptech.glide.Glide
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityPictureViewDortavoBinding
import java.io.File
import kotlin.jvm.internal.Ref

class ActivityPictureViewDortavo : AppCompatActivity() {
    /**
     * Set once in onCreate from the intent; playVideo updates only the header, not this field.
     */
    lateinit var MEDIA_PATH: String
    lateinit var binding: ActivityPictureViewDortavoBinding
    /**
     * Created only in the video branch, so calling playVideo after a picture was opened fails on
     * the unset lateinit field.
     */
    lateinit var mediaController: MediaController
    lateinit var prefHelper: PrefHelper

    companion object {
        /**
         * Values of the "type" extra; a missing extra reads as 0, so it shows as a picture, and
         * any other number shows neither layout.
         */
        const val TYPE_PICTURE = 0
        const val TYPE_VIDEO = 1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen keeps the left-to-right layout direction, also under
        // right-to-left locales.
        window.decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        AdsInitializer.initialize(this)
        setContentView(R.layout.activity_picture_view_dortavo)
        binding = ActivityPictureViewDortavoBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        prefHelper = PrefHelper(this)
        // The banner is shown only when online, ads are enabled and not turned off for this user
        if (AppUtils.isNetworkAvailable(this)) {
            if (prefHelper.isAdsEnabled()) {
                if (!prefHelper.isPremium()) {
                    if (!prefHelper.isLifetime()) {
                        BannerAdLoader().load(
                            this,
                            binding.frameLayout,
                            binding.shimmer,
                            false
                        )
                    } else {
                        // Each branch that skips the loader hides both the shimmer placeholder and
                        // the ad frame; for example, online with ads enabled but a lifetime user
                        // ends here.
                        binding.shimmer.visibility = View.GONE
                        binding.frameLayout.visibility = View.GONE
                    }
                } else {
                    binding.shimmer.visibility = View.GONE
                    binding.frameLayout.visibility = View.GONE
                }
            } else {
                binding.shimmer.visibility = View.GONE
                binding.frameLayout.visibility = View.GONE
            }
        } else {
            binding.shimmer.visibility = View.GONE
            binding.frameLayout.visibility = View.GONE
        }
        // The !! throws a NullPointerException if the activity is started without a "picturePath"
        // extra.
        val imagePath = intent.getStringExtra("picturePath")!!
        MEDIA_PATH = imagePath
        val type = intent.getIntExtra("type", 0)
        // Only the last path segment is shown; for example, /sdcard/DCIM/a.mp4 gives a.mp4.
        binding.headerTitle.text = File(MEDIA_PATH).name


        if (type == TYPE_PICTURE) {
            binding.pictLayout.visibility = View.VISIBLE
            binding.videoLayout.visibility = View.GONE
            Glide.with(this)
                .load(MEDIA_PATH)
                .into(binding.imageView)
        } else if (type == TYPE_VIDEO) {
            binding.pictLayout.visibility = View.GONE
            binding.videoPlay.visibility = View.VISIBLE
            mediaController = MediaController(this)
            mediaController.setAnchorView(binding.videoPlay)
            binding.videoLayout.setOnClickListener(ControllerClickListener(this, 1))
            // Both listeners receive this same IntRef object, so an index change made through one
            // is seen by the other.
            val videoIndex = Ref.IntRef()
            val videoPaths = AppUtils.videoPaths
            // Next/previous buttons step through the shared list of media paths
            if (videoPaths.isNotEmpty()) {
                // indexOf gives -1 when the opened path is not in the list; with an empty list the
                // index keeps its default 0 and no listeners are set.
                videoIndex.element = videoPaths.indexOf(MEDIA_PATH)
                // MediaController takes the next listener first and the previous one second.
                mediaController.setPrevNextListeners(
                        NextVideoClickListener(videoIndex, this),
                        VideoClickListener(
                            0,
                            videoIndex,
                            this
                        )
                )
            }

            playVideo(MEDIA_PATH)
        }
        binding.backBtn.setOnClickListener(NavigationClickListener(this, 3))
    }

    /**
     * Stops any current playback before attaching the controller and starting the new URI, then
     * renames the header after the new file; mediaController must already be created.
     */
    fun playVideo(videoPath: String) {

        val videoView = binding.videoPlay

        videoView.stopPlayback()

        videoView.setMediaController(mediaController)

        videoView.setVideoURI(Uri.parse(videoPath))

        videoView.start()
        binding.headerTitle.text = File(videoPath).name
        binding.headerTitle.isSelected =
            true
    }

}

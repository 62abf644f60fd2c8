/*
 * Casts a local media file chosen by path to the connected device by serving it from a local
 * MediaServer and handing the device a URL to it, then tracks playback with a once-a-second
 * progress task. onCreate checks the connection, reads the path and list position from the intent,
 * starts casting through executeCoroutineTask, and builds a horizontal list from
 * AppUtils.pendingRequests in which tapping an item casts that file. castMedia replaces any
 * running server and asks the device to play or display; on success launchListener stores the
 * returned MediaControl in companion state and restarts the progress Timer. onDestroy and
 * resetPlayback tear down the server, playback and timer.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.SeekBar
import android.widget.Toast
import android.media.ThumbnailUtils
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityAudioCastingScreenDortavoBinding
import app.adapters.VideoListAdapter
import callbacks.ObserverCallback
import app.casting2.AudioDurationListener
import app.casting2.AudioProgressTask
import app.casting2.CastSession
import app.casting.CastControlClickListener
import app.handlers.MultiActionClickListener
import app.handlers.NavigationClickListener
import app.handlers.PopupClickListener
import app.handlers.ActivityClickListener2
import app.handlers.SettingsActionClickListener
import app.handlers.ShareDispatchClickListener
import listeners.ActionClickListener
import listeners.StopClickListener
import app.models.VideoItem
import app.server.MediaServer
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import app.prefs.ObserverHelper
import app.prefs.PrefHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Timer

class ActivityAudioCastingScreenDortavo : AppCompatActivity() {
    /**
     * Companion fields are static (JvmField exposes them as plain Java fields), so they outlive
     * this activity and are shared by every instance and by helpers handed the activity.
     */
    companion object {
        // Flag to track if media casting is in progress
        @JvmField
        var isCasting: Boolean = false
        /**
         * Set true by resetPlayback and false by a successful launch.
         */
        @JvmField
        var isStopped: Boolean = false

        // Variable to hold the media control object for the currently connected device
        @JvmField
        var mediaControl: MediaControl? = null
        @JvmField
        var mediaDuration: Double = 0.0
    }


    /**
     * Inflated on first access, which is setContentView in onCreate; launchListener and
     * resetPlayback use it later and rely on that.
     */
    val binding: ActivityAudioCastingScreenDortavoBinding by lazy {
        ActivityAudioCastingScreenDortavoBinding.inflate(layoutInflater)
    }

    /**
     * Filled in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var listAudios: ArrayList<VideoItem>
    lateinit var adapterCastedMediaDortavo: VideoListAdapter

    /**
     * Index of the file being cast in listAudios, first from the "picturePosition" extra and then
     * from item taps.
     */
    @JvmField
    var startPosition: Int = 0
    @JvmField
    var timerRunning = false
    /**
     * Drives AudioProgressTask every second; replaced on each successful launch and cancelled by
     * resetPlayback and onDestroy.
     */
    @JvmField
    var progressTimer: Timer? = null
    @JvmField
    var currentPosition: Double = 0.0
    /**
     * Path being cast; set from the required intent extra and on item taps, and also read by the
     * retry in castMedia.
     */
    var filePath = ""




    /**
     * Shared by playMedia and displayImage; onError only clears isCasting and leaves the new
     * server running.
     */
    private val launchListener: MediaPlayer.LaunchListener = object : MediaPlayer.LaunchListener {
        override fun onError(error: ServiceCommandError) {
            Log.d("serverTest", "Display photo failure: $error")
            isCasting = false // Reset casting flag

        }

        override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
            val mediaLaunchObject = `object`
            mediaControl = mediaLaunchObject.mediaControl
            isCasting = true
            isStopped = false
            binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_casting_pause))
            // A cancelled java.util.Timer cannot schedule again, so each successful launch needs a
            // fresh Timer; the one of an earlier launch is cancelled first.
            if (progressTimer == null) {
                progressTimer = Timer() // Create timer if not already running
            } else {
                progressTimer?.cancel()
                progressTimer = Timer() // Reset timer if it was already running
            }
            // Duration is asked of CastSession.connectedDevice's own mediaControl, not of the one
            // just taken from the launch object.
            CastSession.connectedDevice?.mediaControl?.getDuration(AudioDurationListener(this@ActivityAudioCastingScreenDortavo))
            // First run is immediate (delay 0), then it repeats every 1000 ms.
            progressTimer?.schedule(AudioProgressTask(this@ActivityAudioCastingScreenDortavo), 0, 1000)

        }
    }
    // Function to initiate media casting
    fun castMedia(filePath: String,url: String, port: Int) {
        // Get the connected device from CastSession
        val connectedDevice: ConnectableDevice? = CastSession.connectedDevice

        // Check if a device is connected
        if (connectedDevice != null && connectedDevice.isConnected) {
            // The finally block runs even if stop() throws, so a new server is always attempted
            // after the old one is cleared.
            try {
                // Stop the current casting service if it's running
                if (CastSession.mediaServer != null) {
                    CastSession.mediaServer?.stop()
                    CastSession.mediaServer = null
                }
            } catch (e: java.lang.Exception) {
                Log.d("serverTest", "************ crash : " + e.message)
            } finally {
                val file = File(filePath)
                val fileName = file.getName()
                // For "Song.MP3" the extension is lowercased to "mp3" and MimeTypeMap gives
                // "audio/mpeg", which picks playMedia below.
                val mimeType = getMimeType(file)

                try {
                    // If this constructor or the play call throws, the catch below retries on
                    // another port.
                    CastSession.mediaServer = MediaServer(filePath, mimeType, port)

                    // Build media information
                    val mediaInfo = MediaInfo.Builder(url, mimeType)
                        .setTitle(fileName)
                        .setDescription(getString(R.string.cast_by_screen_mirroring_dortavo_app_solution))
                        .setIcon("")
                        .build()

                    // Initiate media playback based on content type
                    if (mimeType.contains("video") || mimeType.contains("audio")) {
                        // Anything not containing "video" or "audio", including
                        // "application/octet-stream" and "", goes to displayImage; playMedia is
                        // asked not to loop.
                        CastSession.connectedDevice?.mediaPlayer?.playMedia(mediaInfo, false, launchListener)
                    } else {
                        CastSession.connectedDevice?.mediaPlayer?.displayImage(mediaInfo, launchListener)
                    }
                } catch (e: Exception){
                    // Retry with the current file on port 8000
                    val path1 = this.filePath.substringAfterLast("/");
                    val url1 = "http://" + CastSession.getIpAddress(this) + ":8000/" + path1;

                    // The retry passes port 8000, so a second failure stops here instead of
                    // recursing again.
                    if (port != 8000) castMedia(this.filePath, url1,8000)
                }
            }
        } else {
            // Display a toast message if no device is connected
            runOnUiThread {
                // Posted to the UI thread because executeCoroutineTask calls castMedia on an IO
                // thread.
                Toast.makeText(this, getString(R.string.no_response_from_the_connected_device), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Shows the loading dialog, title and thumbnail on Main, then runs castMedia on the IO
     * dispatcher so server setup and network calls stay off the main thread.
     */
    fun executeCoroutineTask() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                CastSession.showLoadingDialog(this@ActivityAudioCastingScreenDortavo)
                val pathFileName = File(filePath)
                binding.videoTitle.text=pathFileName.name
                // createVideoThumbnail returns null when no frame can be taken, as for most audio
                // files, which leaves the image empty.
                val thumb = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND)
                binding.img.setImageBitmap(thumb)
            }
            val path = filePath.substringAfterLast("/")
            val url = "http://" + CastSession.getIpAddress(this@ActivityAudioCastingScreenDortavo) + ":8080/" + path
            castMedia(filePath, url,8080)
            withContext(Dispatchers.Main) {
                if (isCasting) {

                } else {
                }
            }
        }
    }

    // Helper function to determine file MIME type based on extension
    fun getMimeType(file: File): String {
        // Names with no dot, or whose only dot is the first character (such as ".mp3"), skip the
        // lookup and get "" because mimeType is always null.
        val mimeType: String? = null
        val fileName: String = file.getName()
        val dot = fileName.lastIndexOf('.')
        if (dot > 0) {
            val extension = fileName.substring(dot + 1)
            val mimeTypeMap = MimeTypeMap.getSingleton()
            // An extension MimeTypeMap does not know yields "application/octet-stream".
            return mimeTypeMap.getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
                ?: "application/octet-stream"
        }
        return mimeType ?: ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are initialised before the layout is set.
        AdsInitializer.initialize(this)
        setContentView(binding.root)

        // Without a connected device the user is told so and sent to MainActivity while this
        // activity finishes.
        if (CastSession.connectedDevice == null || !CastSession.connectedDevice!!.isConnected) {
            Toast.makeText(this, getString(R.string.no_response_from_the_connected_device), Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, MainActivity::class.java))
            finish() // Close the activity
        }

        ObserverHelper.observe(this, ObserverCallback(this, 1));

        PrefHelper(this)


        // The "picturePath" extra is required; !! throws NullPointerException if it is absent.
        filePath = intent.getStringExtra("picturePath")!!
        startPosition = intent.getIntExtra("picturePosition", 0)


        // Casting is started before the list below is built, so it does not depend on the list.
        executeCoroutineTask()

        listAudios = ArrayList()

        // Each pending request becomes one item; any item whose path equals filePath exactly is
        // marked selected, so duplicates of that path are all selected.
        for (i in AppUtils.pendingRequests) {
            val s = filePath == i.path
            if (s) {
                // Mark the item matching the current file as selected
                listAudios.add(VideoItem(i.path, true))
            } else {
                // Add every other item unselected
                listAudios.add(VideoItem(i.path, false))
            }
        }

        // startPosition is passed in as the initial position of the list.
        adapterCastedMediaDortavo = VideoListAdapter(
            this,
            listAudios,
            startPosition,
            false
        )
        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycleView.adapter = adapterCastedMediaDortavo
        // Scrolls so the item being cast is on screen.
        binding.recycleView.scrollToPosition(startPosition)

        // A tapped item is served on port 8080 under its file name, from the main thread.
        adapterCastedMediaDortavo.onItemClick = { path, position ->
            filePath = path

            castMedia(path, "http://" + CastSession.getIpAddress(this) + ":8080/" + path.substringAfterLast("/"), 8080)
            startPosition = position
            binding.recycleView.scrollToPosition(position)
        }



        // Each control gets a listener holding this activity and an integer code; the binding is
        // passed only to the play button's listener.
        binding.backBtn.setOnClickListener(NavigationClickListener(this, 4) )
        binding.btnPlay.setOnClickListener(MultiActionClickListener(2, this, binding))
        binding.btnIncreaseVolume.setOnClickListener(SettingsActionClickListener(this, 3))

        binding.btnDecreaseVolume.setOnClickListener(ActionClickListener(5, this))

        binding.btnSeekBackward.setOnClickListener(ShareDispatchClickListener(this, 2))

        binding.btnSeekForward.setOnClickListener(ActivityClickListener2(2, this))

        binding.btnForward.setOnClickListener(StopClickListener(3, this))

        binding.btnBackward.setOnClickListener(CastControlClickListener(this, 1))

        binding.btnStop.setOnClickListener(PopupClickListener(this, 1))

        // Seeking happens only when the user releases the thumb; progress changes while dragging
        // send nothing.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    if (isCasting) {

                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {

                val connectedDevice: ConnectableDevice? = CastSession.connectedDevice
                if (connectedDevice != null) {
                    val mediaControl: MediaControl? = connectedDevice.mediaControl
                    // The seek goes to the device's current mediaControl with no response
                    // listener, so failures are not reported.
                    mediaControl?.seek(seekBar.progress.toLong(), null)
                }
            }
        })


    }


    /**
     * Stops the server and asks the device to stop playback before cancelling the timer;
     * mediaControl itself stays set in the companion after this.
     */
    override fun onDestroy() {
        if (CastSession.mediaServer != null) {
            CastSession.mediaServer?.stop()
            CastSession.mediaServer = null
        }
        mediaControl?.stop(null)
        progressTimer?.cancel()
        super.onDestroy()

    }


    /**
     * Returns the UI and flags to the idle state; the next successful launch creates a new Timer
     * because a cancelled one cannot be rescheduled.
     */
    fun resetPlayback() {
        binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_casting_play))
        isCasting = false
        isStopped = true
        binding.seekBar.progress = 0
        binding.txtCurrentDuration.text = "00:00"
        progressTimer?.cancel()
        timerRunning = false
    }


}

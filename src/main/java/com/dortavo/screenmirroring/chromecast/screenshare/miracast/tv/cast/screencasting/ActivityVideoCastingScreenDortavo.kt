/*
 * Casts a locally stored video to the connected device by serving the file over HTTP from a
 * MediaServer on the phone and handing that URL to the TV. onCreate builds a horizontal list from
 * AppUtils.videoPaths, and the first video and each clicked item set filePath and call
 * executeCoroutineTask, which updates the title and thumbnail on the main thread and then calls
 * castMedia off it. castMedia restarts the shared server and branches on the device name: names
 * starting with "Samsung" play through the multiscreen VideoPlayer via playUrl, others through the
 * Connect SDK MediaPlayer, whose MediaControl and a once-a-second PlayStatePoller then drive the
 * controls. Playback state lives in companion fields that other classes can read, and onDestroy
 * stops the server, the remote playback, the timer and this screen's Samsung notice listener.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting

import app.adapters.VideoListAdapter
import androidx.activity.addCallback
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.casting2.CastSession
import app.casting2.PlayStatePoller
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.play.core.review.ReviewManagerFactory
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import databinding.ActivityVideoCastingScreenTrexxBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.models.VideoItem
import com.samsung.multiscreen.Channel
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.ErrorCode
import com.samsung.multiscreen.Player
import com.samsung.multiscreen.Result
import com.samsung.multiscreen.VideoPlayer
import org.json.JSONArray
import org.json.JSONObject
import app.server.MediaServer
import app.prefs.AdsInitializer
import app.prefs.AppUtils
import g.BaseActivity
import androidx.lifecycle.Observer
import app.casting2.VideoPlayPauseClickListener
import app.casting2.VideoVolumeDownListener
import app.gallery2.DortavoLiveDataObserver
import app.handlers.ActivityClickListener2
import app.prefs.ObserverHelper
import com.connectsdk.service.webos.lgcast.common.utils.i_2
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ActivityVideoCastingScreenDortavo : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the listener
     * callbacks below can touch the views once the activity is created.
     */
    val binding by lazy {
        ActivityVideoCastingScreenTrexxBinding.inflate(layoutInflater)
    }

    /**
     * Holds one VideoItem per entry of AppUtils.videoPaths in the same order, so a position in
     * this list is also a position in videoPaths, which the item click handler relies on.
     */
    lateinit var listVideos: ArrayList<VideoItem>
    lateinit var adapterVideos: VideoListAdapter
    /**
     * Position of the video being cast; the next and previous buttons and stream completion wrap
     * around it, and it is only kept in step with filePath by onCreate and the item click handler.
     */
    @JvmField
    var currentIndex = 0
    @JvmField
    var isSeeking = false
    /**
     * Runs PlayStatePoller after each successful Connect SDK launch; a new launch cancels and
     * replaces it, and onDestroy cancels it.
     */
    var progressTimer: Timer? = null
    @JvmField
    var lastPosition: Double = 0.toDouble()
    @JvmField
    var videoPlayer: VideoPlayer? = null
    private lateinit var sharedPref: SharedPreferences
    // The listener this screen adds to the static channel's "playerNotice" list
    private var noticeListener: Channel.OnMessageListener? = null
    /**
     * Path of the video currently chosen; callbacks such as onBufferingComplete read it when they
     * fire, so they measure whichever path is current at that moment.
     */
    var filePath: String = ""

    val videoPlayerListener = object : VideoPlayer.OnVideoPlayerListener {
        override fun onStreamingStarted(duration: Int) {
            Log.d("smartViewTest", "onStreamingStarted")
            println("Hide")
            if (CastSession.loadingDialog?.isShowing == true) {
                CastSession.loadingDialog?.dismiss()
            }
        }

        override fun onStop() {
            isStopped = true
            Log.d("smartViewTest", "onStop")
        }

        override fun onStreamCompleted() {
            Log.d("smartViewTest", "onStreamCompleted : $isPlaying")
            println("Hide")
            if (CastSession.loadingDialog?.isShowing == true) {
                CastSession.loadingDialog?.dismiss()
            }
            // Wraps to the start: with 5 videos and currentIndex 4, nextIndex becomes 5, which is
            // not below 5, so it resets to 0 before the adapter is asked to select it.
            var nextIndex = currentIndex + 1
            if (nextIndex >= listVideos.size) {
                nextIndex = 0
            }
            adapterVideos.selectItem(nextIndex)
        }

        override fun onCurrentPlayTime(position: Int) {
            // The reported position is also stored in currentPosition, which the 10-second seek
            // buttons use as their base.
            binding.seekBar.progress = position
            binding.txtCurrentDuration.text = CastSession.formatTime(position.toDouble())
            // Marks that the TV reports a position.
            isSeeking = true
            currentPosition = position.toDouble()
        }

        override fun onPause() {
            isPlaying = false
            Log.d("smartViewTest", "onPause")
        }

        override fun onPlay() {
            isPlaying = true
            Log.d("smartViewTest", "onPlay")
        }

        override fun onBufferingComplete() {
            Log.d("smartViewTest", "onBufferingComplete")
            binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_casting_pause))
            println("Hide")
            if (CastSession.loadingDialog?.isShowing == true) {
                CastSession.loadingDialog?.dismiss()
            }
            // The total length comes from the local file through getDuration, not from the TV, and
            // also sets the seek bar's maximum so progress and duration share one scale.
            totalDuration = getDuration(filePath).toDouble()
            binding.txtTotalDuration.text = CastSession.formatTime(totalDuration)
            binding.seekBar.max = totalDuration.toInt()
        }

        override fun onBufferingStart() {
            Log.d("smartViewTest", "onBufferingStart")
            // This dialog is dismissed again by onStreamingStarted, onBufferingComplete,
            // onStreamCompleted, playUrl's error callback or onDestroy.
            CastSession.showLoadingDialog(this@ActivityVideoCastingScreenDortavo)
        }

        override fun onError(error: Error) {
            Log.d("smartViewTest", "onError : " + error.message)
        }

        override fun onNext() {
            Log.d("smartViewTest", "onNext")
        }

        override fun onBufferingProgress(progress: Int) {}

        override fun onUnMute() {}

        override fun onControlStatus(volume: Int, mute: Boolean?, repeatMode: Player.RepeatMode?) {}

        override fun onVolumeChange(volume: Int) {}

        override fun onAddToList(enqueuedItem: JSONObject?) {}

        override fun onRewind() {
            Log.d("smartViewTest", "onRewind")
        }

        override fun onRemoveFromList(dequeuedItem: JSONObject?) {}

        override fun onClearList() {}

        override fun onGetList(queueList: JSONArray?) {}

        override fun onRepeat(repeatMode: Player.RepeatMode?) {}

        override fun onCurrentPlaying(currentItem: JSONObject?, playerType: String?) {}

        override fun onPrevious() {
            Log.d("smartViewTest", "onPrevious")
        }

        override fun onPlayerInitialized() {
            Log.d("smartViewTest", "onPlayerInitialized")
        }

        override fun onApplicationResume() {}

        override fun onApplicationSuspend() {}

        override fun onMute() {
            Log.d("smartViewTest", "onMute")
        }

        override fun onForward() {
            Log.d("smartViewTest", "onForward")
        }

        override fun onPlayerChange(playerType: String?) {
            Log.d("smartViewTest", "onPlayerChange")
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n", "CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsInitializer.initialize(this)
        setContentView(binding.root)
        // This preferences file holds only the isFirstTime flag that decides, after a successful
        // launch, whether to ask for a review.
        sharedPref = getSharedPreferences("rating", Context.MODE_PRIVATE)

        val target = CastSession.connectedDevice
        // Without a connected device nothing below can work, so the screen toasts, opens
        // MainActivity, finishes and returns before building any UI.
        if (target == null || !target?.isConnected!!){
            Toast.makeText(this@ActivityVideoCastingScreenDortavo,"No Response From The Connected Device",Toast.LENGTH_SHORT).show()
            val intent = Intent(this@ActivityVideoCastingScreenDortavo, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        // Back only finishes the activity; stopping the server, the playback and the timer is left
        // to onDestroy.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // Without Wi-Fi the TV cannot reach the phone: back to home
        @Suppress("UNCHECKED_CAST")
        ObserverHelper.observe(this, DortavoLiveDataObserver(this, 1) as Observer<Boolean>)

        val picturePath = intent.getStringExtra("picturePath")
        // The caller must pass the "picturePath" extra; without it the non-null assertion throws
        // here.
        filePath = picturePath!!
        // The coroutine's first step runs on Dispatchers.Main, which cannot run until onCreate
        // returns on the main thread, so castMedia only starts after videoPlayer has been set up
        // further down.
        executeCoroutineTask()
        listVideos = ArrayList()
        // Each path is flagged true when it equals filePath; indexOf returns the first match, so
        // for paths [a, b, a] and filePath a, currentIndex is 0 while items 0 and 2 are flagged.
        // If filePath is not in the list, currentIndex stays 0 and no item is flagged.
        for (path in AppUtils.videoPaths) {
            if (filePath == path) {
                currentIndex = AppUtils.videoPaths.indexOf(path)

                listVideos.add(VideoItem(path, true))
            } else {
                listVideos.add(VideoItem(path, false))
            }
        }
        adapterVideos = VideoListAdapter(this@ActivityVideoCastingScreenDortavo, listVideos, currentIndex, true)
        binding.recycleView.layoutManager =
            LinearLayoutManager(this@ActivityVideoCastingScreenDortavo, LinearLayoutManager.HORIZONTAL, false)

        binding.recycleView.adapter = adapterVideos
        // Scrolls so the video being cast is visible in the strip.
        binding.recycleView.scrollToPosition(currentIndex)
        // For Samsung devices with a service, a VideoPlayer is built on the service id and receives
        // this activity's listener callbacks.
        if (CastSession.connectedDevice?.friendlyName!!.startsWith("Samsung", true)) {
            val service = CastSession.samsungService
            if (service != null) {
                val appName = getString(R.string.app_name)
                val castPath = service.id
                val player = VideoPlayer(service, Uri.parse(castPath), appName)
                videoPlayer = player
                player.mVideoPlayerListener = videoPlayerListener
                // Registers the player for "playerNotice" messages from the TV
                val channel = Player.mApplication
                // The listener map belongs to the shared channel; a CopyOnWriteArrayList is
                // created when no "playerNotice" list exists yet, so the channel can walk the list
                // while screens add or remove listeners.
                val listenerMap = channel.messageListeners
                @Suppress("UNCHECKED_CAST")
                var noticeListeners = listenerMap["playerNotice"] as MutableList<Channel.OnMessageListener>?
                if (noticeListeners == null) {
                    noticeListeners = CopyOnWriteArrayList()
                    listenerMap["playerNotice"] = noticeListeners
                }
                // The instance is kept in noticeListener so onDestroy can remove exactly this one
                // from the shared list; otherwise listeners from closed screens would stay
                // registered on the channel.
                noticeListeners.add(player.OnVideoPlayerMessageListener().also { noticeListener = it })
            }
        }
        // Handle item click
        adapterVideos.onItemClick = { _, position ->
            currentIndex = position
            filePath = AppUtils.videoPaths[position]
            executeCoroutineTask()
        }
        binding.apply {
            backBtn.setOnClickListener {
                finish()
            }
            btnPlay.setOnClickListener {
                if (isPlaying) {
                    mediaControl?.pause(null)
                    isPlaying = false
                } else {
                    mediaControl?.play(null)
                    isPlaying = true
                    btnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_casting_pause))
                }
            }
            btnIncreaseVolume.setOnClickListener {
                CastSession.connectedDevice?.getCapability(VolumeControl::class.java)?.volumeUp(null)
            }
            btnDecreaseVolume.setOnClickListener {
                CastSession.connectedDevice?.getCapability(VolumeControl::class.java)?.volumeDown(null)
            }
            btnSeekBackward.setOnClickListener {
                // Offsets are in the same unit as currentPosition; for example 7000 minus 10000
                // gives -3000, which is raised to 0. On the Samsung path mediaControl is not set
                // by a launch here, so this call does nothing.
                mediaControl?.seek((currentPosition - 10000).toLong().coerceAtLeast(0), SeekResponseListener())
            }
            btnSeekForward.setOnClickListener {
                mediaControl?.seek((currentPosition + 10000).toLong(), SeekResponseListener())
            }
            btnForward.setOnClickListener {
                var nextIndex = currentIndex + 1
                if (nextIndex >= listVideos.size) {
                    nextIndex = 0
                }
                adapterVideos.selectItem(nextIndex)
            }
            btnBackward.setOnClickListener {
                // Wraps to the end: with 5 videos and currentIndex 0, previousIndex becomes -1 and
                // is reset to 4.
                var previousIndex = currentIndex - 1
                if (previousIndex < 0) {
                    previousIndex = listVideos.size - 1
                }
                adapterVideos.selectItem(previousIndex)
            }
            btnStop.setOnClickListener {
                mediaControl?.stop(null)
                isStopped = true
                finish()
            }
        }
        // The play/pause and volume listeners
        binding.btnPlay.setOnClickListener(VideoPlayPauseClickListener(this, binding))
        binding.btnIncreaseVolume.setOnClickListener(ActivityClickListener2(4, this))
        // Asks the device for its current volume and hands the reply to VideoVolumeDownListener
        // rather than stepping the volume directly.
        binding.btnDecreaseVolume.setOnClickListener { CastSession.connectedDevice?.volumeControl?.getVolume(VideoVolumeDownListener(this)) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek bar counts in milliseconds, because its max is the duration in ms.
                // Samsung seeks go through the VideoPlayer; other devices go through their MediaControl.
                if (CastSession.connectedDevice?.friendlyName!!.startsWith("Samsung", true) && CastSession.samsungService != null) {
                    if (videoPlayer != null) {
                        videoPlayer?.seekTo(seekBar.progress, TimeUnit.MILLISECONDS)
                    }
                } else {
                    val sSeek = CastSession.connectedDevice?.mediaControl
                    if (sSeek != null) {
                        sSeek.seek(seekBar.progress.toLong(), SeekResponseListener())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && isPlaying) {

                }
            }
        })
       
    }

    @SuppressLint("SdCardPath")
    fun executeCoroutineTask() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                CastSession.showLoadingDialog(this@ActivityVideoCastingScreenDortavo)
                val file = File(filePath)
                val fileName = file.name

                binding.videoTitle.text = fileName
                binding.videoTitle.isSelected = true
                // The title and thumbnail are taken from the local file before any network work,
                // on the main thread because they touch views.
                binding.img.setImageBitmap(ThumbnailUtils.createVideoThumbnail(filePath, 1))
            }
            val p = filePath.substringAfterLast("/")
            val serverUrl = "http://" + CastSession.getIpAddress(this@ActivityVideoCastingScreenDortavo) + ":8080/" + p
            castMedia(filePath, serverUrl, 8080)
            // Returns to the main thread once casting has been started
            withContext(Dispatchers.Main) {}
        }
    }

    fun castMedia(path: String, uriString: String, port: Int) {
        // Every whitespace character is removed, including those inside the file name.
        val clearedUrl = uriString.replace("\\s".toRegex(), "")
        val device = CastSession.connectedDevice
        if (device?.isConnected == true) {

            try {
                // Any earlier server is stopped and dropped before a new one is created; an
                // exception from stop is only logged, and the finally block still starts the new
                // server.
                if (CastSession.mediaServer != null) {
                    CastSession.mediaServer?.stop()
                    CastSession.mediaServer = null
                }
            } catch (e: Exception) {
                Log.d("serverTest", "************ crash : " + e.message)
            } finally {
                val f = File(path)
                val mediaName = f.name
                val mimeType: String = getMimeType(f)
                try {
                    // Any exception from here on, including from building the server, reaches the
                    // catch below. A first call on 8080 that fails retries once on 8000; if that
                    // fails too, port is already 8000, so the recursion ends and the error is only
                    // logged.
                    CastSession.mediaServer = MediaServer(path, mimeType, port)
                    Log.d("smartViewTest", "bool test 1 : " + CastSession.connectedDevice?.friendlyName!!.startsWith("Samsung", true))
                    Log.d("smartViewTest", "bool test 2 : " + CastSession.samsungService)
                    // Devices whose friendlyName starts with "Samsung" (any case) use the VideoPlayer
                    // path and need samsungService. All other devices go through the
                    // Connect SDK MediaPlayer.
                    if (CastSession.connectedDevice?.friendlyName!!.startsWith("Samsung", true)) {
                        if (CastSession.samsungService != null) {
                            playUrl(clearedUrl)
                        } else {
                            // castMedia runs on the IO dispatcher, so toasts are posted to the UI
                            // thread.
                            runOnUiThread {
                                Toast.makeText(this, "Cannot connect to encrypted receiver", Toast.LENGTH_SHORT)
                                    .show()
                            }
                            startActivity(Intent(this@ActivityVideoCastingScreenDortavo, MainActivity::class.java))
                            finish()
                        }

                    } else {
                        // The Connect SDK request carries the whitespace-stripped URL, the file's
                        // MIME type and its file name as title.
                        val mediaInfo = MediaInfo.Builder(clearedUrl, mimeType)
                            .setTitle(mediaName)
                            .setDescription(
                                "Cast by Cast to TV (Sample Studio)"
                            ).build()
                        CastSession.connectedDevice?.getCapability(
                            MediaPlayer::class.java
                        )?.playMedia(mediaInfo, false, object : MediaPlayer.LaunchListener {
                            override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject?) {
                                val launchSession = mediaLaunchObject?.launchSession
                                Log.e(
                                    "MediaPlayer",
                                    "Success -- " + launchSession?.appName
                                )
                                // Stored in the companion field that the play, seek and stop
                                // buttons and onDestroy use.
                                mediaControl = mediaLaunchObject?.mediaControl
                                isPlaying = true
                                isStopped = false
                                binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_casting_pause))

                                // Each successful launch makes a new timer. The timer of an
                                // earlier launch is cancelled first so two pollers don't run
                                // together.
                                if (progressTimer == null) {
                                    progressTimer = Timer()
                                } else {
                                    progressTimer?.cancel()
                                    progressTimer = Timer()
                                }
                                Log.d("stateTest", "duration : " + getDuration(filePath))
                                totalDuration = getDuration(filePath).toDouble()
                                binding.txtTotalDuration.text = CastSession.formatTime(totalDuration)

                                binding.seekBar.max = totalDuration.toInt()
                                // A delay of 0 runs the first poll at once, then every 1000 ms,
                                // until the timer is cancelled.
                                progressTimer?.schedule(PlayStatePoller(this@ActivityVideoCastingScreenDortavo), 0, 1000)
                                // The first successful launch only clears isFirstTime; each later
                                // launch requests a review flow and launches it only if that
                                // request succeeds.
                                if (sharedPref.getBoolean("isFirstTime", true)) {
                                    sharedPref.edit().putBoolean("isFirstTime", false).apply()
                                } else {
                                    val context: Context = this@ActivityVideoCastingScreenDortavo
                                    val reviewManager = ReviewManagerFactory.create(context)
                                    val request = reviewManager.requestReviewFlow()
                                    request.addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            reviewManager.launchReviewFlow(this@ActivityVideoCastingScreenDortavo, task.result)
                                        }
                                    }
                                }

                            }

                            override fun onError(error: ServiceCommandError) {
                                Log.e("MediaPlayer", "" + error)
                                // The TV did not take the video
                                runOnUiThread(i_2(4, this@ActivityVideoCastingScreenDortavo))
                            }
                        })

                    }
                } catch (e: Exception) {
                    Log.d("serverTest", "exp error : " + e.message)
                    if (port != 8000) {
                        val p = filePath.substringAfterLast("/")
                        val serverUrl = "http://" + CastSession.getIpAddress(this@ActivityVideoCastingScreenDortavo) + ":" +
                                8000 + "/" + p
                        castMedia(filePath, serverUrl, 8000)
                    }
                }
            }

        } else {
            runOnUiThread {
                Toast.makeText(this, "Please connect to a device first", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    fun getMimeType(file: File): String {
        // Returns the map's type for the lowercased extension, for example clip.MP4 gives
        // video/mp4, and application/octet-stream for an unknown extension; a name with no dot, or
        // whose only dot is first like .hidden, keeps the initial empty value.
        var type: String? = ""
        val name: String = file.name
        val extpos = name.lastIndexOf('.')
        if (extpos > 0) {
            val ext = name.substring(extpos + 1)
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                ext.lowercase(
                    Locale.getDefault()
                )
            )

            if (type == null) {
                type = "application/octet-stream"
            }
        }
        return type!!
    }

    fun playUrl(url: String) {
        Log.d("smartViewTest", "urlToPlay : $url")
        // Only the Samsung path reaches here; without a VideoPlayer the call does nothing.
        val player = videoPlayer
        if (player != null) {
            val mediaUrl = Uri.parse(url)
            val resultCallback = object : Result<Boolean> {
                override fun onError(error: Error?) {
                    Log.d("smartViewTest", "onError : ${error?.message}")
                    println("Hide")
                    // A failed play dismisses the loading dialog, but playback state is left
                    // unchanged.
                    if (CastSession.loadingDialog?.isShowing == true) {
                        CastSession.loadingDialog?.dismiss()
                    }
                }

                override fun onSuccess(result: Boolean?) {
                    Log.d("smartViewTest", "onSuccess")
                    // Success sets the same companion flags the Connect SDK launch sets.
                    isPlaying = true
                    isStopped = false
                }
            }
            val video = JSONObject()

            try {
                // A null or empty URL reports PLAYER_ERROR_INVALID_URI through the callback and
                // returns without asking the TV to play.
                if (mediaUrl == null || mediaUrl.toString().isEmpty()) {
                    val error = ErrorCode("PLAYER_ERROR_INVALID_URI")
                    resultCallback.onError(Error.create(error.value().toLong(), error.name(), error.name()))
                    return
                }
                // The TV receives the content as a JSON object whose "uri" key holds the URL.
                video.put("uri", mediaUrl)
            } catch (e: Exception) {
                // An exception while building the request is reported as PLAYER_ERROR_UNKNOWN
                // through the same callback.
                val error = ErrorCode("PLAYER_ERROR_UNKNOWN")
                resultCallback.onError(Error.create(error.value().toLong(), error.name(), error.name()))
            }
            // The player connects to the TV app when needed, waking a TV in standby first, and
            // then hands it the video.
            player.playContent(video, Player.ContentType.video, resultCallback)
        }
    }

    /**
     * Seek results are only logged; the seek bar and time labels move only through later position
     * updates.
     */
    private class SeekResponseListener : ResponseListener<Any?> {
        override fun onSuccess(`object`: Any?) {
            Log.d("seekTest","onSuccess")

        }

        override fun onError(error: ServiceCommandError) {
            Log.d("seekTest","error : $error")

        }
    }

    override fun onDestroy() {
        println("Hide")
        if (CastSession.loadingDialog?.isShowing == true) {
            CastSession.loadingDialog?.dismiss()
        }
        // The server reference is shared, so clearing it lets the next cast start a fresh one.
        if (CastSession.mediaServer != null) {
            CastSession.mediaServer?.stop()
            CastSession.mediaServer = null
        }
        if (mediaControl != null)
            mediaControl!!.stop(null)

        if (progressTimer!= null)
            progressTimer!!.cancel()

        if (videoPlayer != null) {
            // Tells the TV app to stop over the shared channel, then unregisters only this
            // screen's notice listener, leaving any others in place.
            Player.mApplication.publish("playerControl", "stop")
            Player.mApplication.messageListeners["playerNotice"]?.remove(noticeListener)
        }

        super.onDestroy()
    }

    /** Result of a content change on a Samsung TV (app.messaging.ChainedCallback): failures are logged. */
    class PlayerCallback : app.messaging.Callback<Any?> {
        override fun onSuccess(t: Any?) {}

        override fun onError(error: Error) {
            Log.e("VideoCasting", "Content change failed: $error")
        }
    }

    companion object {
    @JvmField
    var mediaControl: MediaControl? = null
    @JvmField
    var currentPosition : Double = 0.0
    @JvmField
    var totalDuration : Double = 0.0
    @JvmField
    var isPlaying: Boolean = false
    @JvmField
    var isStopped: Boolean = false
    const val isActive = false
    const val stateFlag = false
    const val DEFAULT_FLAG = false
    const val isRunning = false
    const val initFlag = false

    /**
     * The duration metadata is a string of milliseconds, so "125000" returns 125000 (2:05); a file
     * with no such entry returns 0. It opens the file anew on each call, on whatever thread calls
     * it.
     */
    fun getDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        return duration?.toLong() ?: 0L
    }
}}

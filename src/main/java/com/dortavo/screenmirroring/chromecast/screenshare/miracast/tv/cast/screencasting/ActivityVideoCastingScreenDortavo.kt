package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting

import adapters.VideoListAdapter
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
import casting.CastHelper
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
import models.VideoItem
import app.messaging.c0_2
import app.messaging.f0_2
import app.messaging.g0_2
import app.messaging.m0_2
import app.messaging.n0_2
import app.messaging.p0_2
import app.messaging.r_2
import app.messaging.s0_2
import app.messaging.s_2
import app.messaging.u0_2
import org.json.JSONObject
import server.MediaServer
import utils.ActivityHelper
import app.prefs.AppUtils
import utils.BackPressHelper
import wg.n_2
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ActivityVideoCastingScreenDortavo : AppCompatActivity() {

    val binding by lazy {
        ActivityVideoCastingScreenTrexxBinding.inflate(layoutInflater)
    }

    lateinit var listVideos: ArrayList<VideoItem>
    lateinit var adapterVideos: VideoListAdapter
    var currentIndex = 0
    var isSeeking = false
    var progressTimer: Timer? = null
    var lastPosition: Double = 0.toDouble()
    var videoPlayer: u0_2? = null
    private lateinit var sharedPref: SharedPreferences
    var filePath: String = ""

    val videoPlayerListener = object : u0_2.a_2 {
        override fun A() {
            Log.d("smartViewTest", "onStreamingStarted")
            println("Hide")
            if (CastHelper.loadingDialog?.isShowing == true) {
                CastHelper.loadingDialog?.dismiss()
            }
        }

        override fun a() {
            isStopped = true
            Log.d("smartViewTest", "onStop")
        }

        override fun e() {
            Log.d("smartViewTest", "onStreamCompleted : $isPlaying")
            println("Hide")
            if (CastHelper.loadingDialog?.isShowing == true) {
                CastHelper.loadingDialog?.dismiss()
            }
            // When a stream completes, the next video is selected, wrapping to index 0, so the
            // list plays in a loop.
            var nextIndex = currentIndex + 1
            if (nextIndex >= listVideos.size) {
                nextIndex = 0
            }
            adapterVideos.selectItem(nextIndex)
        }

        override fun j(position: Int) {
            binding.seekBar.progress = position
            binding.txtCurrentDuration.text = CastHelper.formatTime(position.toDouble())
            // Setting isSeeking makes the next successful launch cancel the running timer before
            // making a new one.
            isSeeking = true
            currentPosition = position.toDouble()
        }

        override fun onPause() {
            isPlaying = false
            Log.d("smartViewTest", "onPause")
        }

        override fun p() {
            isPlaying = true
            Log.d("smartViewTest", "onPlay")
        }

        override fun r() {
            Log.d("smartViewTest", "onBufferingComplete")
            binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_casting_pause))
            println("Hide")
            if (CastHelper.loadingDialog?.isShowing == true) {
                CastHelper.loadingDialog?.dismiss()
            }
            // The duration is read from the local file, not from the TV, and sets the seek bar
            // range in ms.
            totalDuration = getDuration(filePath).toDouble()
            binding.txtTotalDuration.text = CastHelper.formatTime(totalDuration)
            binding.seekBar.max = totalDuration.toInt()
        }

        override fun s() {
            Log.d("smartViewTest", "onBufferingStart")
            CastHelper.showLoadingDialog(this@ActivityVideoCastingScreenDortavo)
        }

        override fun b(error: r_2) {
            Log.d("smartViewTest", "onError : " + error.c)
        }

        override fun c() {
            Log.d("smartViewTest", "onNext")
        }

        override fun d() {}

        override fun f() {}

        override fun g() {}

        override fun h() {}

        override fun i() {}

        override fun k() {
            Log.d("smartViewTest", "onRewind")
        }

        override fun l() {}

        override fun m() {}

        override fun n() {}

        override fun o() {}

        override fun q() {}

        override fun t() {
            Log.d("smartViewTest", "onPrevious")
        }

        override fun u() {
            Log.d("smartViewTest", "onPlayerInitialized")
        }

        override fun v() {}

        override fun w() {}

        override fun x() {
            Log.d("smartViewTest", "onMute")
        }

        override fun y() {
            Log.d("smartViewTest", "onForward")
        }

        override fun z() {
            Log.d("smartViewTest", "onPlayerChange")
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n", "CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setup(this)
        setContentView(binding.root)
        sharedPref = getSharedPreferences("rating", Context.MODE_PRIVATE)

        val target = CastHelper.connectedDevice
        // Without a live device, the activity returns to MainActivity before any lateinit field is
        // set, so nothing below may run.
        if (target == null || !target?.isConnected!!){
            Toast.makeText(this@ActivityVideoCastingScreenDortavo,"No Response From The Connected Device",Toast.LENGTH_SHORT).show()
            val intent = Intent(this@ActivityVideoCastingScreenDortavo, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        BackPressHelper.register(this) { finish() }

        val picturePath = intent.getStringExtra("picturePath")
        // The "picturePath" extra is required; without it the !! throws.
        filePath = picturePath!!
        executeCoroutineTask()
        listVideos = ArrayList()
        // listVideos mirrors AppUtils.videoPaths in the same order, so adapter positions are valid
        // videoPaths indexes. If filePath is not in the list, currentIndex stays 0.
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
        binding.recycleView.scrollToPosition(currentIndex)
        // For Samsung devices with a service, a u0_2 player is built on service.a and receives
        // this activity's listener callbacks.
        if (CastHelper.connectedDevice?.friendlyName!!.startsWith("Samsung", true)) {
            val service = CastHelper.samsungService
            if (service != null) {
                val appName = getString(R.string.app_name)
                val castPath = service.a
                val player = u0_2(service, Uri.parse(castPath), appName)
                videoPlayer = player
                player.e = videoPlayerListener
                // Registers the player for "playerNotice" messages from the TV
                val channel = f0_2.d
                val listenerMap = channel.f
                @Suppress("UNCHECKED_CAST")
                var noticeListeners = listenerMap["playerNotice"] as MutableList<Any?>?
                if (noticeListeners == null) {
                    // A copy-on-write list, so it can be iterated while another listener is being
                    // added.
                    noticeListeners = CopyOnWriteArrayList()
                    listenerMap["playerNotice"] = noticeListeners
                }
                noticeListeners.add(player.b_2())
            }
        }
        // Handle item click
        adapterVideos.onItemClick = { position ->
            currentIndex = position
            filePath = AppUtils.videoPaths[position]
            executeCoroutineTask()
        }
        binding.apply {
            backBtn.setOnClickListener {
                finish()
            }
            btnPlay.setOnClickListener {
                // isPlaying is flipped at once, without waiting for the device to answer.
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
                CastHelper.connectedDevice?.getCapability(VolumeControl::class.java)?.volumeUp(null)
            }
            btnDecreaseVolume.setOnClickListener {
                CastHelper.connectedDevice?.getCapability(VolumeControl::class.java)?.volumeDown(null)
            }
            btnSeekBackward.setOnClickListener {
                // Jumps back 10000 ms, clamped at 0: at 4000 ms it seeks to 0.
                mediaControl?.seek((currentPosition - 10000).toLong().coerceAtLeast(0), SeekResponseListener())
            }
            btnSeekForward.setOnClickListener {
                // Jumps forward 10000 ms; the target is not capped at totalDuration.
                mediaControl?.seek((currentPosition + 10000).toLong(), SeekResponseListener())
            }
            btnForward.setOnClickListener {
                // Wraps from the last video to the first.
                var nextIndex = currentIndex + 1
                if (nextIndex >= listVideos.size) {
                    nextIndex = 0
                }
                adapterVideos.selectItem(nextIndex)
            }
            btnBackward.setOnClickListener {
                // Wraps from the first video to the last.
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
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek bar counts in milliseconds, because its max is the duration in ms.
                // Samsung seeks go through u0_2.c; other devices go through their MediaControl.
                if (CastHelper.connectedDevice?.friendlyName!!.startsWith("Samsung", true) && CastHelper.samsungService != null) {
                    if (videoPlayer != null) {
                        u0_2.c(seekBar.progress.toLong(), TimeUnit.MILLISECONDS)
                    }
                } else {
                    val sSeek = CastHelper.connectedDevice?.mediaControl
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
        // View updates are switched to Main. Building the server and starting the cast stay on the
        // IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                CastHelper.showLoadingDialog(this@ActivityVideoCastingScreenDortavo)
                val file = File(filePath)
                val fileName = file.name

                binding.videoTitle.text = fileName
                binding.videoTitle.isSelected = true
                binding.img.setImageBitmap(ThumbnailUtils.createVideoThumbnail(filePath, 1))
            }
            val p = n_2.j0(filePath)
            // The port in this URL has to match the port passed to castMedia, because the server
            // is bound to it.
            val serverUrl = "http://" + CastHelper.getIpAddress(this@ActivityVideoCastingScreenDortavo) + ":8080/" + p
            castMedia(filePath, serverUrl, 8080)
            // Returns to the main thread once casting has been started
            withContext(Dispatchers.Main) {}
        }
    }

    fun castMedia(path: String, uriString: String, port: Int) {
        val clearedUrl = uriString.replace("\\s".toRegex(), "")
        val device = CastHelper.connectedDevice
        if (device?.isConnected == true) {

            // The previous server is stopped before a new one binds the port. Errors while
            // stopping are only logged, because the finally block starts the new server either
            // way.
            try {
                if (CastHelper.mediaServer != null) {
                    CastHelper.mediaServer?.stop()
                    CastHelper.mediaServer = null
                }
            } catch (e: Exception) {
                Log.d("serverTest", "************ crash : " + e.message)
            } finally {
                val f = File(path)
                val mediaName = f.name
                val mimeType: String = getMimeType(f)
                try {
                    // If creating the server or starting playback throws, the catch below retries
                    // once on port 8000. The port != 8000 check stops the recursion, so a second
                    // failure is only logged.
                    CastHelper.mediaServer = MediaServer(path, mimeType, port)
                    Log.d("smartViewTest", "bool test 1 : " + CastHelper.connectedDevice?.friendlyName!!.startsWith("Samsung", true))
                    Log.d("smartViewTest", "bool test 2 : " + CastHelper.samsungService)
                    // Devices whose friendlyName starts with "Samsung" (any case) use the u0_2
                    // player path and need samsungService. All other devices go through the
                    // Connect SDK MediaPlayer.
                    if (CastHelper.connectedDevice?.friendlyName!!.startsWith("Samsung", true)) {
                        if (CastHelper.samsungService != null) {
                            playUrl(clearedUrl)
                        } else {
                            // castMedia runs on the IO dispatcher, so the Toast has to be posted
                            // to the UI thread.
                            runOnUiThread {
                                Toast.makeText(this, "Cannot connect to encrypted receiver", Toast.LENGTH_SHORT)
                                    .show()
                            }
                            startActivity(Intent(this@ActivityVideoCastingScreenDortavo, MainActivity::class.java))
                            finish()
                        }

                    } else {
                        val mediaInfo = MediaInfo.Builder(clearedUrl, mimeType)
                            .setTitle(mediaName)
                            .setDescription(
                                "Cast by Cast to TV (Sample Studio)"
                            ).build()
                        CastHelper.connectedDevice?.getCapability(
                            MediaPlayer::class.java
                        )?.playMedia(mediaInfo, false, object : MediaPlayer.LaunchListener {
                            override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject?) {
                                val launchSession = mediaLaunchObject?.launchSession
                                Log.e(
                                    "MediaPlayer",
                                    "Success -- " + launchSession?.appName
                                )
                                // Kept in the companion so the play, pause and seek buttons and
                                // onDestroy can reach it. Until a launch succeeds it is null and
                                // those calls do nothing.
                                mediaControl = mediaLaunchObject?.mediaControl
                                isPlaying = true
                                isStopped = false
                                binding.btnPlay.setImageDrawable(resources.getDrawable(R.drawable.icon_casting_pause))

                                // Each successful launch makes a new timer. If isSeeking was set,
                                // the old timer is cancelled first so two pollers don't run
                                // together.
                                if (!isSeeking) {
                                    progressTimer = Timer()
                                } else {
                                    progressTimer?.cancel()
                                    progressTimer = Timer()
                                }
                                Log.d("stateTest", "duration : " + getDuration(filePath))
                                totalDuration = getDuration(filePath).toDouble()
                                binding.txtTotalDuration.text = CastHelper.formatTime(totalDuration)

                                binding.seekBar.max = totalDuration.toInt()
                                // Polls play state at once and then every 1000 ms.
                                progressTimer?.schedule(PlayStatePoller(this@ActivityVideoCastingScreenDortavo), 0, 1000)
                                // The first successful launch only clears the flag. From the
                                // second one on, the review flow is requested on every launch.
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
                            }
                        })

                    }
                } catch (e: Exception) {
                    Log.d("serverTest", "exp error : " + e.message)
                    if (port != 8000) {
                        val p = n_2.j0(filePath)
                        val serverUrl = "http://" + CastHelper.getIpAddress(this@ActivityVideoCastingScreenDortavo) + ":" +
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


    /**
     * Returns "" when the name has no dot or starts with its only dot, and
     * "application/octet-stream" for an unknown extension. "clip.MP4" is lowercased and gives
     * "video/mp4".
     */
    fun getMimeType(file: File): String {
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
        val player = videoPlayer
        if (player != null) {
            val mediaUrl = Uri.parse(url)
            val resultCallback = object : g0_2<Boolean> {
                override fun b(error: r_2?) {
                    Log.d("smartViewTest", "onError : ${error?.c}")
                    println("Hide")
                    if (CastHelper.loadingDialog?.isShowing == true) {
                        CastHelper.loadingDialog?.dismiss()
                    }
                }

                override fun onSuccess(result: Boolean?) {
                    Log.d("smartViewTest", "onSuccess")
                    isPlaying = true
                    isStopped = false
                }
            }
            val video = JSONObject()

            try {
                // An empty URL is reported as PLAYER_ERROR_INVALID_URI through resultCallback, and
                // playback is not started.
                if (mediaUrl == null || mediaUrl.toString().isEmpty()) {
                    val error = s_2("PLAYER_ERROR_INVALID_URI")
                    resultCallback.b(r_2.a(error.a, error.b(), error.b()))
                    return
                }
                video.put("uri", mediaUrl)
            } catch (e: Exception) {
                // A failure while building the JSON is reported as PLAYER_ERROR_UNKNOWN.
                val error = s_2("PLAYER_ERROR_UNKNOWN")
                resultCallback.b(r_2.a(error.a, error.b(), error.b()))
            }
            player.a = video
            player.b = 2
            val application = f0_2.d
            // Only when all three channel flags hold does the video go straight to the player;
            // otherwise the channel is connected first, and c0_2 carries player, video and
            // resultCallback on to that connection.
            if (!(application.h() && application.e && !application.n)) {
                val connectCallback = c0_2(player, video, resultCallback)
                val app = f0_2.d
                if (app.a.g) {
                    val search = s0_2.f
                    if (search != null) {
                        val service = app.a
                        var macAddress: String? = null
                        var i = 0
                        // Looks up the MAC address of the entry whose name matches the service's
                        // after trimming both sides; the first match wins. With no match the
                        // method returns without calling resultCallback.
                        while (true) {
                            val devices = search.a
                            if (i >= devices.size) {
                                break
                            }
                            if (service.a.trim() == (devices[i] as s0_2.c_2).a.trim()) {
                                macAddress = (devices[i] as s0_2.c_2).c
                                break
                            }
                            i++
                        }
                        if (macAddress == null) {
                            return
                        }
                        val serviceUri = app.a.f
                        val wakeCallback = na.i_2(app, connectCallback)
                        // m0_2.h is set before the wake packet is sent, so while it stays set any
                        // further call returns here and no second wake sequence starts.
                        if (m0_2.h) {
                            return
                        }
                        m0_2.h = true
                        // Wake-on-LAN packet: sync bytes followed by the MAC address 16 times
                        val buffer = ByteBuffer.allocate(120)
                        buffer.put(m0_2.a("FF:FF:FF:FF:FF:FF"))
                        for (repeat in 0 until 16) {
                            buffer.put(m0_2.a(macAddress))
                        }
                        buffer.put(m0_2.a("00:00:00:00:00:00"))
                        buffer.put("SECWOW".toByteArray())
                        buffer.putInt(0)
                        buffer.put(0.toByte())
                        val packet = buffer.array()
                        oa.e_2.a(n0_2(packet))
                        val handler = Handler()
                        // Waits up to 30000 ms for serviceUri to answer, then hands over to
                        // wakeCallback; a separate task is posted to run after 60000 ms.
                        m0_2.c(serviceUri, 30000, p0_2(serviceUri, wakeCallback))
                        handler.postDelayed(na.o0_2(), 60000)
                        return
                    }
                } else {
                    // When app.a.g is false, no wake packet is sent and the connection is opened
                    // directly.
                    s0_2.f?.d(app.a, false)
                    val connectUri = app.d(null)
                    na.n_2.e(connectUri)
                    app.b(connectUri, connectCallback)
                }
            } else {
                player.b(video, resultCallback)
            }
        }
    }

    /**
     * Seek results are only logged; the UI is not updated here.
     */
    private class SeekResponseListener : ResponseListener<Any?> {
        override fun onSuccess(`object`: Any?) {
            Log.d("seekTest","onSuccess")

        }

        override fun onError(error: ServiceCommandError) {
            Log.d("seekTest","error : $error")

        }
    }

    /**
     * Releases everything casting started: the loading dialog, the local server, the remote media
     * session, the poll timer and, for Samsung, the player via a "playerControl" stop message.
     */
    override fun onDestroy() {
        println("Hide")
        if (CastHelper.loadingDialog?.isShowing == true) {
            CastHelper.loadingDialog?.dismiss()
        }
        if (CastHelper.mediaServer != null) {
            CastHelper.mediaServer?.stop()
            CastHelper.mediaServer = null
        }
        if (mediaControl != null)
            mediaControl!!.stop(null)

        if (progressTimer!= null)
            progressTimer!!.cancel()

        if (videoPlayer != null) {
            f0_2.d.i("playerControl", "stop")
        }

        super.onDestroy()
    }

    companion object {
    /**
     * Companion fields outlive any one activity instance, so a new screen starts with the values
     * the last one left.
     */
    var mediaControl: MediaControl? = null
    var currentPosition : Double = 0.0
    var totalDuration : Double = 0.0
    var isPlaying: Boolean = false
    var isStopped: Boolean = false

    /**
     * Duration in milliseconds, or 0 when the file has no duration tag. setDataSource throws if
     * the file cannot be read.
     */
    fun getDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        return duration?.toLong() ?: 0L
    }
}}

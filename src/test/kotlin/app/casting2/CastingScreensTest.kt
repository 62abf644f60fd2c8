/*
 * Robolectric tests drive the casting screens from the user's side: device discovery, the casting
 * hub, the video and audio remotes, and the screen mirroring tabs. Each test starts from static
 * session and remote state cleared in reset. It opens screens through start, which keeps their
 * controllers so cleanUp can close them, and idles the main looper after every tap. A
 * ConnectableDevice stands for the TV, and its service's mediaUrl shows what the TV was asked to
 * load. The helpers playState, position and volume query it asynchronously and wait with until,
 * because replies arrive on other threads.
 */
package app.casting2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.models.AudioModel
import app.prefs.AppUtils
import app.prefs.PermissionState
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring.ActivityScreenMirroringDortavo
import app.gallery.GalleryMediaStore
import app.gallery.item
import app.gallery.settle
import app.gallery3.AlbumMediaFragment
import app.start.launchHome
import app.start.tap
import org.robolectric.shadows.ShadowNetwork
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.ServerSocket
import java.net.URL
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class CastingScreensTest {
    /**
     * Each test gets a fresh folder for its media files, and the rule deletes it after the test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller that start builds is kept here so cleanUp can destroy the screens and stop
     * their servers and timers.
     */
    private val controllers = ArrayList<ActivityController<out Activity>>()
    /**
     * A var because the end-to-end test replaces it with the device object that discovery created.
     */
    private var tv = ConnectableDevice("Living Room TV", "DLNA", "")
    /**
     * A getter, so it is re-read on each access and follows tv after it is reassigned; it fails if
     * the device's media player is not a DeviceService.
     */
    private val tvService get() = tv.mediaPlayer as DeviceService

    /**
     * The session and both remotes keep static state that outlives a test in the same JVM, so it
     * is cleared here before every test. A currentPosition of -1.0 lets the seek test wait for a
     * value of at least 0 as the first reported position.
     */
    @Before
    fun reset() {
        CastSession.connectedDevice = null
        CastSession.samsungService = null
        CastSession.loadingDialog = null
        AppUtils.videoPaths.clear()
        AppUtils.pendingRequests.clear()
        PermissionState.mediaType = -1
        ActivityVideoCastingScreenDortavo.mediaControl = null
        ActivityVideoCastingScreenDortavo.isPlaying = false
        ActivityVideoCastingScreenDortavo.currentPosition = -1.0
        ActivityAudioCastingScreenDortavo.mediaControl = null
        ActivityAudioCastingScreenDortavo.isCasting = false
        ActivityAudioCastingScreenDortavo.isStopped = false
    }

    @After
    fun cleanUp() {
        // Destroying the screens stops their media servers and polling timers.
        controllers.reversed().forEach { it.close() }
        // Without the property, discovery in the next test finds no devices again.
        System.clearProperty("connectsdk.devices")
        CastSession.connectedDevice = null
        CastSession.loadingDialog = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T {
        // Takes the activity class from the intent's component, so an intent captured with next
        // can be started as it is; an intent without a component fails on the !!.
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the screen through create, start and resume; the idle that follows runs
        // the work those steps posted.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    private fun <T : Activity> start(type: Class<T>): T = start(Intent(app, type))

    /**
     * Clicks the view, then runs what the click posted to the main looper, so the assertions that
     * follow see its effects.
     */
    private fun tap(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Removes and returns the next intent the activity started, or null; a second call with no new
     * start returns null.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Compares class names, so a null intent or one without a component fails the assertion.
     */
    private fun assertOpens(type: Class<*>, intent: Intent?) = assertEquals(type.name, intent?.component?.className)

    /** Idles the main looper until done holds, while the server and the TV work on their threads. */
    private fun until(what: String, done: () -> Boolean) {
        // Up to 3000 rounds with a 10 ms sleep, about 30 s. done is checked after each idle, so
        // callbacks posted from other threads run before the check.
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun playState(): MediaControl.PlayStateStatus {
        // The listener may run on another thread and only sets the variable. An error leaves it
        // null, so the wait times out and reports what it was waiting for.
        var state: MediaControl.PlayStateStatus? = null
        tv.mediaControl.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(status: MediaControl.PlayStateStatus) { state = status }
            override fun onError(error: ServiceCommandError) {}
        })
        until("the play state") { state != null }
        return state!!
    }

    private fun position(): Long {
        var position: Long? = null
        tv.mediaControl.getPosition(object : MediaControl.PositionListener {
            override fun onSuccess(value: Long) { position = value }
            override fun onError(error: ServiceCommandError) {}
        })
        until("the position") { position != null }
        return position!!
    }

    /** The TV is at that position, give or take what it has played since. */
    private fun assertAt(expected: Long) = position().let { assertTrue("at $it, not $expected", it - expected in 0..999) }

    /**
     * The TV reports volume as Any?, and the cast to Float fails the test if it is anything else.
     */
    private fun volume(): Float {
        var volume: Float? = null
        tv.volumeControl.getVolume(object : VolumeControl.VolumeListener {
            override fun onSuccess(value: Any?) { volume = value as Float }
            override fun onError(error: ServiceCommandError) {}
        })
        until("the volume") { volume != null }
        return volume!!
    }

    /**
     * Each file holds text made from its name, so files have distinct bytes that the served-URL
     * checks can compare.
     */
    private fun mediaFile(name: String) = temp.newFile(name).apply { writeBytes("media of $name".toByteArray()) }

    /** The duration the TV reads from the URL the app serves (both ports the app may use). */
    private fun durationOnTv(file: File) {
        // Registers 60000 ms for the file's URL on both ports, so the lookup finds the duration
        // whichever port the app's server bound.
        for (port in listOf(8080, 8000)) {
            ShadowMediaMetadataRetriever.addMetadata(
                DataSource.toDataSource("http://0.0.0.0:$port/${file.name}", HashMap()), METADATA_KEY_DURATION, "60000"
            )
        }
    }

    private fun connectTv() {
        // Connects before publishing the device, so a screen started next finds it in CastSession
        // already connected.
        tv.connect()
        CastSession.connectedDevice = tv
    }

    // Device discovery

    private fun openDiscoveryFromHome(): ActivityDeviceDiscoveryDortavo {
        // Starting the real home screen makes the casting button's intent, not a hand-built one,
        // open discovery; the !! fails if the tap started nothing.
        val home = start(MainActivity::class.java)
        tap(home.binding.btnScreenCasting)
        val discovery = start<ActivityDeviceDiscoveryDortavo>(next(home)!!)
        // discovery starts 2500 ms after the screen opens
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return discovery
    }

    /**
     * With connectsdk.devices unset, discovery finds no device and shows the empty view instead of
     * the list.
     */
    @Test
    fun discoveryWithoutDevicesShowsTheEmptyState() {
        val b = openDiscoveryFromHome().binding
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        assertEquals(View.GONE, b.recyclerView.visibility)
    }

    @Test
    fun aDiscoveredTvIsListedAndTappingItOpensTheHubConnectedToIt() {
        // Seeds one device, written as name|type, for discovery to report.
        System.setProperty("connectsdk.devices", "Living Room TV|DLNA")
        val discovery = openDiscoveryFromHome()
        val b = discovery.binding
        assertEquals(View.GONE, b.emptyView.visibility)
        assertEquals(View.VISIBLE, b.recyclerView.visibility)
        assertEquals(1, b.recyclerView.adapter!!.itemCount)
        val row = b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Living Room TV", row.requireViewById<TextView>(R.id.txtDeviceName).text.toString())
        // Tapping the row is expected to store the device in CastSession, finish discovery and
        // start the hub; the hub itself connects the device once it is started.
        tap(row)
        val chosen = CastSession.connectedDevice!!
        assertEquals("Living Room TV", chosen.friendlyName)
        assertTrue(discovery.isFinishing)
        val intent = next(discovery)
        assertOpens(ActivityScreenCastingDortavo::class.java, intent)
        val hub = start<ActivityScreenCastingDortavo>(intent!!)
        assertTrue(chosen.isConnected)
        assertEquals("Living Room TV", hub.binding.txtDeviceName.text.toString())
        // and saves the permission state (ScreenCastingCoroutine) off the main thread
        until("the hub to save the permission state") { app.getSharedPreferences("PermissionState", 0).contains("mediaType") }
    }

    // Screen casting hub

    private fun startHub(): ActivityScreenCastingDortavo {
        // The hub reads its device from CastSession, so the device is set before the hub is
        // started.
        CastSession.connectedDevice = tv
        return start(ActivityScreenCastingDortavo::class.java)
    }

    @Test
    fun hubButtonsOpenPhotosVideosAndAudioWithMediaPermissions() {
        // With all three media permissions already granted, the buttons open their screens at
        // once, without a permission request.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val hub = startHub()
        tap(hub.binding.btnPhotos)
        var intent = next(hub)
        assertOpens(ActivityMediaFilesDortavo::class.java, intent)
        // Photos use tab 0 and record 0 as the media type; videos use 1 for both.
        assertEquals(0, intent!!.getIntExtra("tab", -1))
        assertEquals(0, PermissionState.mediaType)
        tap(hub.binding.btnVideos)
        intent = next(hub)
        assertOpens(ActivityMediaFilesDortavo::class.java, intent)
        assertEquals(1, intent!!.getIntExtra("tab", -1))
        assertEquals(1, PermissionState.mediaType)
        tap(hub.binding.btnAudios)
        assertOpens(ActivityAudioFilesDortavo::class.java, next(hub))
    }

    @Test
    fun hubPhotosAskForMediaAndOpenPhotosOnlyWhenGranted() {
        // No permissions are granted here, so the tap is expected to request them with code 101.
        val hub = startHub()
        tap(hub.binding.btnPhotos)
        val request = shadowOf(hub).lastRequestedPermission
        assertEquals(101, request.requestCode)
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in request.requestedPermissions)
        // Robolectric records the system permission dialog as a started intent; reading it here
        // consumes it, so the null check below is about the denied result only.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(hub)?.action)
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        hub.onRequestPermissionsResult(101, request.requestedPermissions, denied)
        assertNull(next(hub))
        // Granting only the first requested permission is enough for the hub to open photos.
        denied[0] = PackageManager.PERMISSION_GRANTED
        hub.onRequestPermissionsResult(101, request.requestedPermissions, denied)
        val intent = next(hub)
        assertOpens(ActivityMediaFilesDortavo::class.java, intent)
        assertEquals(0, intent!!.getIntExtra("tab", -1))
        assertEquals(0, PermissionState.mediaType)
    }

    @Test
    fun hubBackAsksToDisconnectAndYesDisconnectsAndCloses() {
        val hub = startHub()
        // Back is expected to show a confirm dialog rather than close the hub.
        hub.onBackPressedDispatcher.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // No only dismisses the dialog: the hub stays open and the TV stays connected.
        tap(dialog.findViewById<View>(R.id.btnNo)!!)
        assertFalse(dialog.isShowing)
        assertFalse(hub.isFinishing)
        assertTrue(tv.isConnected)
        hub.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Yes is expected to disconnect the TV, clear the session, show a toast and finish the
        // hub.
        tap(dialog.findViewById<View>(R.id.btnYes)!!)
        assertFalse(dialog.isShowing)
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast())
        assertFalse(tv.isConnected)
        assertNull(CastSession.connectedDevice)
        assertTrue(hub.isFinishing)
    }

    // Video casting

    private fun castVideo(): Pair<ActivityVideoCastingScreenDortavo, File> {
        val clip = mediaFile("clip.mp4")
        // The clip is queued second, so the remote should report index 1 for it.
        AppUtils.videoPaths += listOf(mediaFile("other.mp4").path, clip.path)
        // The local duration of the clip is what the remote shows as the total time.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), METADATA_KEY_DURATION, "60000")
        connectTv()
        val screen = start<ActivityVideoCastingScreenDortavo>(
            Intent(app, ActivityVideoCastingScreenDortavo::class.java).putExtra("picturePath", clip.path)
        )
        // Returns only once the TV holds a URL and the remote has published its MediaControl, so
        // callers can query and tap at once.
        until("the TV to load the video") { tvService.mediaUrl != null && ActivityVideoCastingScreenDortavo.mediaControl != null }
        return screen to clip
    }

    @Test
    fun videoIsServedByTheAppAndPlayedOnTheTvAndPlayPauseTogglesIt() {
        val (screen, clip) = castVideo()
        // the TV fetched the file from the app's own server on this machine
        val url = tvService.mediaUrl!!
        assertTrue(url, url.matches(Regex("http://0\\.0\\.0\\.0:(8080|8000)/clip\\.mp4")))
        // Fetching the URL from the test shows that the app's server is running and serves the
        // file's exact bytes.
        assertArrayEquals(clip.readBytes(), URL(url).readBytes())
        assertEquals(MediaControl.PlayStateStatus.Playing, playState())
        assertEquals(1, screen.currentIndex)
        assertEquals("clip.mp4", screen.binding.videoTitle.text.toString())
        // The 60000 ms registered for the clip formats as 01:00.
        assertEquals("01:00", screen.binding.txtTotalDuration.text.toString())
        tap(screen.binding.btnPlay)
        assertEquals(MediaControl.PlayStateStatus.Paused, playState())
        assertFalse(ActivityVideoCastingScreenDortavo.isPlaying)
        tap(screen.binding.btnPlay)
        assertEquals(MediaControl.PlayStateStatus.Playing, playState())
        assertTrue(ActivityVideoCastingScreenDortavo.isPlaying)
    }

    @Test
    fun videoVolumeButtonsStepTheTvVolumeOnceATap() {
        val (screen, _) = castVideo()
        val before = volume()
        tap(screen.binding.btnIncreaseVolume)
        tap(screen.binding.btnIncreaseVolume)
        assertEquals(before + 0.02f, volume(), 0.0001f)
        tap(screen.binding.btnDecreaseVolume)
        assertEquals(before + 0.01f, volume(), 0.0001f)
        tap(screen.binding.btnDecreaseVolume)
        assertEquals(before, volume(), 0.0001f)
    }


    /** Starts the screen as start() does and lets it settle as the app's start does. */
    private fun settled(intent: Intent): Activity = start<Activity>(intent).also { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) }

    @Test
    fun fromTheStartTheVideoRemoteSeeksStepsThroughTheVideosAndStops() {
        // Runs the whole flow from the home screen, with one seeded device, the media permissions
        // granted and two clips in a gallery provider.
        System.setProperty("connectsdk.devices", "Living Room TV|DLNA")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        // The provider is registered under the authority media; both clips go into one album named
        // after the temp folder.
        val media = Robolectric.setupContentProvider(GalleryMediaStore::class.java, "media")
        for (clip in listOf(mediaFile("clip.mp4"), mediaFile("other.mp4"))) {
            media.add(media.videos, clip.path, temp.root.name)
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), METADATA_KEY_DURATION, "60000")
        }
        val home = launchHome(::settled) as MainActivity
        val discovery = tap(home, home.binding.btnScreenCasting, ::settled) as ActivityDeviceDiscoveryDortavo
        val hub = tap(discovery, discovery.binding.recyclerView.item(0), ::settled) as ActivityScreenCastingDortavo
        // Discovery made its own device object, so tv is pointed at it, and tvService follows.
        tv = CastSession.connectedDevice!!
        val files = tap(hub, hub.binding.btnVideos, ::settled) as ActivityMediaFilesDortavo
        files.binding.album.performClick()
        // The album fragment is created after the click, so the lookup stays null until its
        // adapter exists.
        settle { files.supportFragmentManager.fragments.filterIsInstance<AlbumMediaFragment>().firstOrNull()?.adapter }
        val albums = files.supportFragmentManager.fragments.filterIsInstance<AlbumMediaFragment>().single().binding.dataRv
        val album = tap(files, albums.item(0), ::settled) as ActivityAlbumPictureDortavo
        val clip = album.binding.recyclerView.item(0).requireViewById<View>(R.id.btnCardImage)
        val remote = tap(album, clip, ::settled) as ActivityVideoCastingScreenDortavo
        until("the TV to load the clip") { tvService.mediaUrl?.endsWith("/clip.mp4") == true && ActivityVideoCastingScreenDortavo.mediaControl != null }
        assertEquals(MediaControl.PlayStateStatus.Playing, playState())
        val b = remote.binding
        // seek steps 10 s from the position the TV reported last
        until("the remote to hear the position") { ActivityVideoCastingScreenDortavo.currentPosition >= 0 }
        // The seek is taken from the position the remote heard last, and the TV may be slightly
        // ahead, which assertAt allows for (0 to 999 ms).
        var from = ActivityVideoCastingScreenDortavo.currentPosition.toLong()
        tap(b.btnSeekForward)
        assertAt(from + 10000)
        // The remote must hear the new position before the backward seek, or it would step back
        // from the old one.
        until("the remote to hear the new position") { ActivityVideoCastingScreenDortavo.currentPosition >= from + 10000 }
        from = ActivityVideoCastingScreenDortavo.currentPosition.toLong()
        tap(b.btnSeekBackward)
        assertAt(from - 10000)
        // Forward and backward are expected to load the next and the previous path in the list,
        // served by the app.
        tap(b.btnForward)
        until("the TV to play the next video") { tvService.mediaUrl!!.endsWith("/other.mp4") }
        tap(b.btnBackward)
        until("the TV to play the first video again") { tvService.mediaUrl!!.endsWith("/clip.mp4") }
        // Stop is expected to leave the TV idle and close the remote.
        tap(b.btnStop)
        assertEquals(MediaControl.PlayStateStatus.Idle, playState())
        assertTrue(remote.isFinishing)
    }

    @Test
    fun anotherVideoPickedBeforeTheTvReportsAPositionStopsThePollingOfTheFirst() {
        val clip = mediaFile("clip.mp4")
        // Durations are registered for both paths because the forward tap loads the other video.
        AppUtils.videoPaths += listOf(mediaFile("other.mp4").path, clip.path)
        AppUtils.videoPaths.forEach { ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(it), METADATA_KEY_DURATION, "60000") }
        connectTv()
        // the TV answers the launch only once the screen has opened
        val screen = synchronized(tvService) {
            start<ActivityVideoCastingScreenDortavo>(
                Intent(app, ActivityVideoCastingScreenDortavo::class.java).putExtra("picturePath", clip.path)
            )
        }
        // paused as soon as the TV takes the video, before a position reply is handled
        val main = shadowOf(Looper.getMainLooper())
        // Runs main-looper tasks one at a time, sleeping while the queue is empty, and stops once
        // mediaControl is set. No later task, such as a position reply, runs before the pause tap;
        // the remaining rounds do nothing.
        repeat(3000) { if (ActivityVideoCastingScreenDortavo.mediaControl == null) if (main.isIdle) Thread.sleep(10) else main.runOneTask() }
        tap(screen.binding.btnPlay)
        // The timer that polls the first video's position; the !! requires the pause to leave one
        // set.
        val first = screen.progressTimer!!
        tap(screen.binding.btnForward)
        // A different timer object shows that loading the other video started a new poller.
        until("the TV to play the other video") { tvService.mediaUrl!!.endsWith("/other.mp4") && screen.progressTimer !== first }
        // the first video's timer is cancelled, so its poller has stopped
        assertThrows(IllegalStateException::class.java) { first.schedule(object : TimerTask() { override fun run() {} }, 0) }
    }

    @Test
    fun aTvThatCannotTakeTheVideoGetsTheNoResponseToast() {
        connectTv()
        // The path points to a file that was never created in the temp folder.
        start<ActivityVideoCastingScreenDortavo>(
            Intent(app, ActivityVideoCastingScreenDortavo::class.java).putExtra("picturePath", File(temp.root, "gone.mp4").path)
        )
        // The toast is the only visible result the test waits for.
        until("the toast") { ShadowToast.getTextOfLatestToast() == "No Response From The Connected Device" }
    }

    @Test
    fun losingTheNetworkOnTheVideoRemoteGoesHome() {
        val (screen, _) = castVideo()
        // Clearing the active network and calling onLost on every registered callback stands in
        // for losing Wi-Fi as the screen's callback would see it.
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setActiveNetworkInfo(null)
        cm.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        ShadowLooper.idleMainLooper()
        // The remote is expected to send the user home, finish itself and ask for Wi-Fi in a
        // toast.
        assertOpens(MainActivity::class.java, next(screen))
        assertTrue(screen.isFinishing)
        assertEquals("Connect to a wifi network", ShadowToast.getTextOfLatestToast())
    }

    // Audio casting

    private fun castAudio(): Pair<ActivityAudioCastingScreenDortavo, List<File>> {
        // The audio remote takes its duration from the served URL, so both songs are registered
        // through durationOnTv.
        val songs = listOf(mediaFile("song1.mp3"), mediaFile("song2.mp3"))
        songs.forEach { durationOnTv(it) }
        // pendingRequests is the playlist the remote plays from; picturePosition 0 starts with its
        // first entry.
        songs.forEach { AppUtils.pendingRequests += AudioModel(it.path, it.name, "Album", "Artist", "1") }
        connectTv()
        val screen = start<ActivityAudioCastingScreenDortavo>(
            Intent(app, ActivityAudioCastingScreenDortavo::class.java)
                .putExtra("picturePath", songs[0].path).putExtra("picturePosition", 0)
        )
        // Waiting for 01:00 as well means the duration lookup has finished before tests read the
        // seek bar.
        until("the TV to load the song") {
            tvService.mediaUrl != null && ActivityAudioCastingScreenDortavo.mediaControl != null && screen.binding.txtTotalDuration.text.toString() == "01:00"
        }
        return screen to songs
    }

    @Test
    fun audioPlaysOnTheTvAndPlayPauseAndNextControlIt() {
        val (screen, songs) = castAudio()
        // isCasting follows play and pause, and is true while the TV plays.
        assertTrue(tvService.mediaUrl!!.endsWith("/song1.mp3"))
        assertEquals(MediaControl.PlayStateStatus.Playing, playState())
        assertTrue(ActivityAudioCastingScreenDortavo.isCasting)
        tap(screen.binding.btnPlay)
        assertEquals(MediaControl.PlayStateStatus.Paused, playState())
        assertFalse(ActivityAudioCastingScreenDortavo.isCasting)
        tap(screen.binding.btnPlay)
        assertEquals(MediaControl.PlayStateStatus.Playing, playState())
        assertTrue(ActivityAudioCastingScreenDortavo.isCasting)
        // next serves and plays the second song
        tap(screen.binding.btnForward)
        until("the TV to load the next song") { tvService.mediaUrl!!.endsWith("/song2.mp3") }
        // The second song is served with its own bytes, and it becomes both the start position and
        // the only selected row.
        assertArrayEquals(songs[1].readBytes(), URL(tvService.mediaUrl).readBytes())
        assertEquals(1, screen.startPosition)
        assertTrue(screen.listAudios[1].selected && !screen.listAudios[0].selected)
        assertEquals(MediaControl.PlayStateStatus.Playing, playState())
        // a finished song moves on to the next one, the last one back to the first
        tap(screen.binding.btnBackward)
        until("the TV to load the first song again") { tvService.mediaUrl!!.endsWith("/song1.mp3") }
        // Calling a new listener with Finished stands in for the TV reporting the end, without
        // playing 60 s. From song1 it moves to song2; from song2, the last, it wraps to song1.
        AudioPlayStateListener(screen).onSuccess(MediaControl.PlayStateStatus.Finished)
        until("the TV to load the song after the finished one") { tvService.mediaUrl!!.endsWith("/song2.mp3") }
        AudioPlayStateListener(screen).onSuccess(MediaControl.PlayStateStatus.Finished)
        until("the TV to load the first song after the last") { tvService.mediaUrl!!.endsWith("/song1.mp3") }
    }

    @Test
    fun audioVolumeButtonsStepTheTvVolumeOnceATap() {
        // Same stepping as the video remote: 0.01 a tap, undone by the same number of taps down.
        val (screen, _) = castAudio()
        val before = volume()
        tap(screen.binding.btnIncreaseVolume)
        tap(screen.binding.btnIncreaseVolume)
        assertEquals(before + 0.02f, volume(), 0.0001f)
        tap(screen.binding.btnDecreaseVolume)
        assertEquals(before + 0.01f, volume(), 0.0001f)
        tap(screen.binding.btnDecreaseVolume)
        assertEquals(before, volume(), 0.0001f)
    }


    @Test
    fun audioSeekSteps15SecondsFromWhereTheTvIsAndStaysInsideTheSong() {
        val (screen, _) = castAudio()
        val b = screen.binding
        // The seek bar's progress holds the position in milliseconds that the remote heard last.
        var from = b.seekBar.progress.toLong()
        tap(b.btnSeekForward)
        assertAt(from + 15000)
        until("the remote to hear the new position") { b.seekBar.progress >= from + 15000 }
        from = b.seekBar.progress.toLong()
        tap(b.btnSeekBackward)
        assertAt(from - 15000)
        // less than 15 s in, back goes to the start
        until("the remote to hear the new position") { b.seekBar.progress < 15000 }
        tap(b.btnSeekBackward)
        // From under 15 s, back clamps to 0 instead of going below it.
        assertAt(0)
        // near the end, forward stops a second short of it
        tv.mediaControl.seek(50000, null)
        until("the remote to hear 50 s") { b.seekBar.progress >= 50000 }
        tap(b.btnSeekForward)
        // 50000 + 15000 would pass the 60000 ms end, so forward lands at 60000 - 1000 = 59000.
        assertAt(59000)
    }

    @Test
    fun audioPlayedPastTheEndStopsPollingAndResetsTheRemote() {
        val (screen, _) = castAudio()
        // the TV's position a little past the 60 s it reported as the duration
        AudioPositionListener(Ref.LongRef(), screen).onSuccess(60400L)
        assertFalse(screen.timerRunning)
        assertFalse(ActivityAudioCastingScreenDortavo.isCasting)
        assertEquals("00:00", screen.binding.txtCurrentDuration.text.toString())
    }

    @Test
    fun audioOnTakenPortsIsTriedOnceOnEachAndFallsBackTo8000WhenOnly8080IsTaken() {
        val songs = listOf(mediaFile("song1.mp3"), mediaFile("song2.mp3"))
        songs.forEach { durationOnTv(it) }
        songs.forEach { AppUtils.pendingRequests += AudioModel(it.path, it.name, "Album", "Artist", "1") }
        connectTv()
        // Holding both ports open before the screen starts means the app's server cannot bind
        // either of them.
        ServerSocket(8080).use {
            val screen = ServerSocket(8000).use {
                start<ActivityAudioCastingScreenDortavo>(
                    Intent(app, ActivityAudioCastingScreenDortavo::class.java)
                        .putExtra("picturePath", songs[0].path).putExtra("picturePosition", 0)
                ).also { screen ->
                    // both ports taken: the song tapped next is not served either, and the screen stays
                    tap(screen.binding.recycleView.item(1))
                    // Nothing was sent to the TV, and the screen stays open rather than closing on
                    // the failure.
                    assertNull(tvService.mediaUrl)
                    assertFalse(screen.isFinishing)
                }
            }
            // The inner use has released 8000 while 8080 is still held, so this tap must be served
            // from 8000.
            tap(screen.binding.recycleView.item(0))
            // and the remote hears the launch before the screen closes, so no poller outlives it
            until("the TV to load the song from port 8000") { tvService.mediaUrl?.endsWith(":8000/song1.mp3") == true && ActivityAudioCastingScreenDortavo.isCasting }
        }
    }

    // Screen mirroring

    private fun assertShows(expected: Int, background: Drawable, activity: Activity) =
        assertSame(activity.getDrawable(expected)!!.constantState, background.constantState)

    @Test
    fun mirroringTabsSwapTheirBackgrounds() {
        val screen = start(ActivityScreenMirroringDortavo::class.java)
        val b = screen.binding
        tap(b.webBtn)
        // Drawables from the same resource share a constantState, so the comparison tells which
        // background each tab shows.
        assertShows(R.drawable.bg_tab_enabled, b.webBtn.background, screen)
        assertShows(R.drawable.bg_tab_disabled, b.tvBtn.background, screen)
        tap(b.tvBtn)
        assertShows(R.drawable.bg_tab_enabled, b.tvBtn.background, screen)
        assertShows(R.drawable.bg_tab_disabled, b.webBtn.background, screen)
    }

    @Test
    fun mirroringBackCloses() {
        val screen = start(ActivityScreenMirroringDortavo::class.java)
        // The back button in the layout, not system back, is expected to finish the screen.
        tap(screen.binding.backBtn)
        assertTrue(screen.isFinishing)
    }
}

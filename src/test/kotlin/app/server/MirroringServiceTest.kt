/*
 * Runs the screen mirroring service in Robolectric, with an HTTP server on a free local port, and
 * talks to it through HttpURLConnection. Helpers start the service through a ServiceController,
 * which is destroyed after each test. Others poll under a 10 s limit while idling the main looper,
 * and read raw stream bytes as ISO-8859-1. Tests cover the path from home's consent to frames
 * reaching a browser and the web page's client and traffic views. They also cover blocking a
 * client, capture settings reaching DraraZo, and the boot receiver.
 */
package app.server

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.mirroring.ScreenMirroringIntentExtra
import app.settings.SettingKeys
import app.settings.Settings
import app.settings.SettingsImpl
import app.start.open
import app.start.launchHome
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.receiver.CastBootReceiver
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring.ActivityScreenMirroringDortavo
import drarazo.DraraZo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import service.ScreenMirroringService
import service.ServiceMessage
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.Permission
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MirroringServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the Koin graph. The cast to SettingsImpl is needed because the
     * set helper calls its setValue.
     */
    private val settings get() = GlobalContext.get().get<Settings>() as SettingsImpl
    /**
     * Held so stop can destroy the service after each test; it stays null when a test starts none.
     */
    private var controller: ServiceController<ScreenMirroringService>? = null

    @After
    fun stop() {
        // Destroying runs the service's onDestroy, so a started service does not keep running into
        // the next test.
        controller?.destroy()
    }

    /**
     * runBlocking returns only after setValue has finished writing the key.
     */
    private fun <T> set(key: androidx.datastore.preferences.core.Preferences.Key<T>, value: T) =
        runBlocking { settings.setValue(key, value) }

    /** Runs the service with the intent it was started with, at a free port. */
    private fun run(intent: Intent): ScreenMirroringService {
        set(SettingKeys.port, ServerSocket(0).use { it.localPort })
        // ServerSocket(0) picks a port and closes it, and that port is stored before the service
        // is built. create and then startCommand(flags 0, start id 1) run the service's lifecycle
        // calls in that order.
        controller = Robolectric.buildService(ScreenMirroringService::class.java, intent).create().startCommand(0, 1)
        return controller!!.get()
    }

    /**
     * Checks every 50 ms and idles the main looper between tries so posted work can run. It fails
     * with the given description once 10 s have passed.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun address(): String {
        // Waits until the shared flow's replay cache holds an Address message, then returns the
        // address of the last one there.
        until("the address") { ScreenMirroringService.messages.replayCache.any { it is ServiceMessage.Address } }
        return ScreenMirroringService.messages.replayCache.filterIsInstance<ServiceMessage.Address>().last().address
    }

    /**
     * The connection is not opened here; the request goes out when responseCode or inputStream is
     * first read. The User-Agent names the client, and a blocked name is refused on later
     * requests.
     */
    private fun connect(address: String, browser: String) = (URL(address).openConnection() as HttpURLConnection).apply {
        setRequestProperty("User-Agent", browser)
        // A 10 s read timeout makes a stalled stream fail the read rather than hang.
        readTimeout = 10_000
    }

    /** Reads the stream until it holds all the parts, and returns what it read. */
    private fun readUntil(input: InputStream, vararg parts: ByteArray): String {
        val read = ByteArrayOutputStream()
        // Each pass decodes everything read so far and looks for every part. ISO-8859-1 maps each
        // byte to one char, so binary frame bytes match byte for byte.
        while (!parts.all { read.toString(Charsets.ISO_8859_1).contains(String(it, Charsets.ISO_8859_1)) }) {
            // Reading one byte at a time stops right after the last part, leaving later bytes in
            // the stream; -1 means the server closed it.
            read.write(input.read().also { assertTrue("stream ended", it >= 0) })
        }
        return read.toString(Charsets.ISO_8859_1)
    }

    /**
     * Wraps the text in two fixed bytes on each side, so a frame's size is the text's length plus
     * 4; jpeg("second frame") is 16 bytes.
     */
    private fun jpeg(text: String) = byteArrayOf(-1, -40) + text.toByteArray() + byteArrayOf(-1, -39)

    @Test
    fun fromTheStartTheCaptureConsentRunsTheServiceThatStreamsFramesToABrowser() {
        // Home is launched before the permission is granted here, but the grant still comes before
        // the tile tap.
        val home = launchHome() as MainActivity
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home.binding.btnScreenMirroring.performClick()
        ShadowLooper.idleMainLooper()
        val consent = shadowOf(home).nextStartedActivityForResult
        // The consent request is answered OK with an empty Intent as its data.
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        // The OK result starts the service. nextStartedService pops that intent, which run uses to
        // build the service.
        val started = shadowOf(app).nextStartedService
        assertEquals(ScreenMirroringService::class.java.name, started.component!!.className)
        val service = run(started)
        // its notification's action opens the mirroring screen with the action extra
        val action = shadowOf(shadowOf(service).lastForegroundNotification.actions.single().actionIntent).savedIntent
        assertTrue(action.getParcelableExtra<ScreenMirroringIntentExtra>("EXTRA_PARCELABLE") is ScreenMirroringIntentExtra.ScreenMirroringAction)
        // the consent screen was started too; the ad's result opens the mirroring screen
        val opened = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component!!.className == ActivityScreenMirroringDortavo::class.java.name }
        // open builds that activity from the intent and idles the looper for 3 s.
        val screen = open(opened) as ActivityScreenMirroringDortavo
        screen.binding.webBtn.performClick()
        var page: WebMirrorStreamingLayout? = null
        // The URL view fills only once the service has emitted its address and the page's view
        // exists.
        until("the address on the Web page") {
            page = screen.supportFragmentManager.fragments.filterIsInstance<WebMirrorStreamingLayout>().firstOrNull { it.view != null }
            page?.getBinding()?.tvWebUrl?.text?.isNotEmpty() == true
        }
        val web = page!!.getBinding()

        val address = web.tvWebUrl.text.toString()
        // The address is the loopback host with the port that run stored.
        assertTrue(address, address.startsWith("http://127.0.0.1:"))
        val first = jpeg("first frame")
        val second = jpeg("second frame")
        // Put before any browser connects, this frame is still the first one the browser reads.
        service.frameServer.putFrame(first)
        val browser = connect(address, "browser")
        // Reading responseCode sends the request.
        assertEquals(200, browser.responseCode)
        // multipart/x-mixed-replace streams parts in which each image replaces the one before.
        assertTrue(browser.contentType, browser.contentType.startsWith("multipart/x-mixed-replace"))
        val input = browser.inputStream
        readUntil(input, first)
        // A subscription count of 1 means this browser's stream now collects frames, so the next
        // put reaches it.
        until("the browser to wait for frames") { service.frameServer.frames.subscriptionCount.value == 1 }
        service.frameServer.putFrame(second)
        val stream = readUntil(input, second)
        // Each part carries its own headers; for the 16-byte second frame the header reads
        // Content-Length: 16.
        assertTrue(stream.contains("Content-Type: image/jpeg\r\nContent-Length: ${second.size}\r\n\r\n"))

        // the browser keeps watching larger frames
        thread(isDaemon = true) { runCatching { input.copyTo(OutputStream.nullOutputStream()) } }
        // A daemon thread drains the stream so the server's writes keep going. Each try puts a 64
        // KiB frame until the page shows one client and a rate other than 0.00.
        until("1 client and traffic on the Web page") {
            service.frameServer.putFrame(ByteArray(64 * 1024))
            web.connectedClientsText.text.startsWith("1 ") &&
                web.trafficText.text.matches(Regex(".*: (?!0\\.00 )[0-9.]+ Mbit/s"))
        }
        // Closes the browser's connection once the checks are done.
        browser.disconnect()
    }

    @Test
    fun aBlockedBrowserGetsTheTrailerThenTheRefusalAndStaysListedWhileOthersExpire() {
        // Started with a plain intent, without going through the consent path.
        val service = run(Intent(app, ScreenMirroringService::class.java))
        val address = address()
        val server = service.frameServer
        server.putFrame(jpeg("frame"))
        val blocked = connect(address, "blocked")
        val input = blocked.inputStream
        readUntil(input, jpeg("frame"))
        until("the browser to wait for frames") { server.frames.subscriptionCount.value == 1 }
        // single() also checks that exactly one client is registered at this point.
        val id = server.clients.keys.single()
        // block takes the id that keys the client in the clients map.
        server.block(id)
        server.putFrame(jpeg("next"))
        // instead of the image, the open stream gets the (empty) trailer
        readUntil(input, "Content-Length: 0\r\n\r\n\r\n--frame\r\n".toByteArray())
        // A new request with the same User-Agent is refused with 403.
        assertEquals(403, connect(address, "blocked").responseCode)

        val other = connect(address, "other")
        assertEquals(200, other.responseCode)
        readUntil(other.inputStream, jpeg("next"))
        // The blocked client stays listed beside the new one, which makes two entries.
        assertEquals(2, server.clients.size)
        blocked.disconnect()
        other.disconnect()
        // a closed connection is seen on the next writes
        until("both to be gone") {
            server.putFrame(jpeg("later"))
            server.clients.values.all { synchronized(it) { it.disconnected } }
        }
        // tick gets a time 5001 ms from now. The first list it returns holds only the blocked
        // client, not the other disconnected one.
        val (kept, _) = server.tick(System.currentTimeMillis() + 5_001)
        assertEquals(listOf(id), kept.map { it.id })
    }

    @Test
    fun capturingSettingsReachDraraZoAndOnlyResolutionAndFpsRestartTheCaptureOnARealChange() {
        // Atomic because the restart callback may run on Default dispatcher threads while the main
        // thread reads the count.
        val restarts = AtomicInteger()
        val capture = DraraZo { restarts.incrementAndGet() }
        val scope = CoroutineScope(Dispatchers.Default)
        // collect watches the settings inside scope and copies each value into the capture's
        // fields that the waits below read.
        capture.collect(settings, scope)
        set(SettingKeys.resolution, 50)
        until("the size") { capture.resolution.get() == 50 }
        set(SettingKeys.quality, 60)
        set(SettingKeys.highQuality, true)
        // Quality and highQuality reach the capture's fields; by the final count they cause no
        // restart.
        until("the quality") { capture.quality.get() == 60 && capture.highQuality.get() }
        set(SettingKeys.fps, 10)
        until("the frame rate") { capture.fps.get() == 10 }
        scope.cancel()
        // The scope is cancelled before counting so no later change can add to it. The count of 2
        // matches one restart for the resolution change and one for the fps change.
        assertEquals(2, restarts.get())
    }

    @Test
    fun theBootBroadcastStartsTheServiceOnlyWithSharingOn() {
        // Each boot action must resolve, within this package, to exactly one receiver, this one.
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON")) {
            val receivers = app.packageManager.queryBroadcastReceivers(Intent(action).setPackage(app.packageName), 0)
            assertEquals(CastBootReceiver::class.java.name, receivers.single().activityInfo.name)
        }
        set(SettingKeys.enabled, true)
        // With sharing on, the receiver starts the service.
        CastBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(ScreenMirroringService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // With sharing off the receiver ends the process
        set(SettingKeys.enabled, false)
        val exits = mutableListOf<Int>()
        // System.exit becomes a SecurityException, and its status is recorded, so the test process
        // survives the receiver's exit.
        System.setSecurityManager(object : SecurityManager() {
            // All other permission checks are allowed, so only exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit")
            }
        })
        try {
            CastBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        } catch (expected: SecurityException) {
        } finally {
            // Restored in finally so later code runs without this security manager.
            System.setSecurityManager(null)
        }
        // Exit was asked for once, with status 0, and no service was started.
        assertEquals(listOf(0), exits)
        assertNull(shadowOf(app).nextStartedService)
    }
}

/*
 * Drives the mirroring screen under Robolectric on a 360x640 dp screen. openMirroring walks from
 * the launcher to home, taps the mirroring tile, answers the capture request with OK, and follows
 * the started screens to the mirroring activity. Tests then feed service messages either straight
 * into the activity through post or through the service's shared messages flow. They idle the main
 * looper so the web page's views have updated before they are checked. The last test reads
 * settings through the Koin graph and through a store whose file is not a preferences file.
 */
package app.mirroring

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.provider.Settings.ACTION_CAST_SETTINGS
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.viewpager2.widget.ViewPager2
import app.gallery.settle
import app.settings.SettingKeys
import app.settings.Settings
import app.settings.SettingsImpl
import app.settings.SettingsRepository
import app.start.follow
import app.start.launchHome
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring.ActivityScreenMirroringDortavo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Client
import model.TrafficPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import service.ScreenMirroringService
import service.ServiceMessage
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MirroringScreenTest {
    /**
     * The Robolectric application, used here for permission grants and for the clipboard service.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** From the launcher through home's mirroring tile, notifications and capture granted. */
    private fun openMirroring(): ActivityScreenMirroringDortavo {
        // Granted before the tile is tapped, so the tap's flow finds the notification permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = launchHome() as MainActivity
        home.binding.btnScreenMirroring.performClick()
        // Idling runs the work the click posted, so the capture request has been started before it
        // is read.
        ShadowLooper.idleMainLooper()
        // Pops the request that was started for a result; its intent is the capture intent that is
        // answered below.
        val capture = shadowOf(home).nextStartedActivityForResult.intent
        // the system's capture screen is answered here instead of started
        assertEquals(capture, shadowOf(home).nextStartedActivity)
        // Delivers RESULT_OK with no data to home's result handler, which starts the screens that
        // follow walks through.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null)
        // follow opens each activity the previous one started, stopping when none was started or
        // its intent has no component.
        return follow(home) as ActivityScreenMirroringDortavo
    }

    /**
     * Calls the activity's handler directly, then idles the main looper so anything it posted has
     * run before the caller asserts.
     */
    private fun ActivityScreenMirroringDortavo.post(message: ServiceMessage) {
        onServiceMessage(message)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Fragments whose view has not been created are skipped; null comes back when no web page has
     * a view.
     */
    private fun ActivityScreenMirroringDortavo.webPage() =
        supportFragmentManager.fragments.filterIsInstance<WebMirrorStreamingLayout>().firstOrNull { it.view != null }

    @Test
    fun fromHomeBothPagesShowAndSwitchAndTheTvButtonOpensCastSettings() {
        val screen = openMirroring()
        // Two pages: the TV page is at index 0 and the web page is at index 1, as the tab clicks
        // below show.
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        // The start button on the TV page starts the system's cast settings, whose intent
        // nextStartedActivity pops.
        screen.findViewById<View>(R.id.btnStartMirroring)!!.performClick()
        assertEquals(ACTION_CAST_SETTINGS, shadowOf(screen).nextStartedActivity.action)

        screen.findViewById<View>(R.id.web_btn)!!.performClick()
        // Idling lets the pager apply the page change before currentItem is read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, settle { screen.findViewById<View>(R.id.tvWebUrl) }.visibility)
        // a swipe back to the TV page marks its tab through the page callback
        screen.findViewById<View>(R.id.tv_btn)!!.background = null
        pager.setCurrentItem(0, true)
        ShadowLooper.idleMainLooper()
        assertEquals(0, pager.currentItem)
        // createdFromResId tells which drawable resource the new background was inflated from.
        assertEquals(R.drawable.bg_tab_enabled, shadowOf(screen.findViewById<View>(R.id.tv_btn)!!.background).createdFromResId)
    }

    @Test
    fun webPageShowsTheAddressCopiesItOnceToastedAndListsClientsAndTraffic() {
        val screen = openMirroring()
        screen.findViewById<View>(R.id.web_btn)!!.performClick()
        val page = settle { screen.webPage() }
        val b = page.getBinding()
        // post hands the address to the activity, which writes it into the page's URL view.
        screen.post(ServiceMessage.Address("http://127.0.0.1:8080"))
        assertEquals("http://127.0.0.1:8080", b.tvWebUrl.text.toString())
        // The count is taken before the taps, so only toasts from these two taps are measured: n
        // before, n + 1 after.
        val toasts = ShadowToast.shownToastCount()
        b.btnCopy.performClick()
        // The second tap copies again but shows no second toast.
        b.btnCopy.performClick()
        assertEquals("http://127.0.0.1:8080", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        // Each client has an id, a socket address and a text; the second client is built
        // disconnected.
        val one = Client(1, InetSocketAddress("127.0.0.1", 5001), "a")
        val two = Client(2, InetSocketAddress("127.0.0.2", 5002), "b", disconnected = true)
        // the service sends clients and traffic back to back: both reach the page
        ScreenMirroringService.messages.tryEmit(ServiceMessage.Clients(listOf(one, two)))
        ScreenMirroringService.messages.tryEmit(ServiceMessage.TrafficHistory(listOf(TrafficPoint(1000, 65536), TrafficPoint(2000, 131072))))
        ShadowLooper.idleMainLooper()
        // messages is shared across the process, so the replay cache is cleared to keep these
        // messages from reaching a later collector.
        ScreenMirroringService.messages.resetReplayCache()
        // Only the first client counts as connected, but the disconnected one is still listed, as
        // the row check below shows.
        assertEquals("1 connected clients", b.connectedClientsText.text.toString())
        // The rate comes from the last point: 131072 bytes times 8 is 1048576 bits, shown as 1.00
        // Mbit/s. By the same reckoning, 65536 bytes gives the graph's 0.5.
        assertEquals("Current traffic: 1.00 Mbit/s", b.trafficText.text.toString())
        assertEquals(listOf(Pair(1000L, 0.5f), Pair(2000L, 1f)), b.trafficGraph.dataPoints)
        // The row at position 1 is the disconnected client, and its text view shows the host of
        // its address.
        assertEquals("127.0.0.2", settle { b.clientsList.findViewHolderForAdapterPosition(1) }.itemView.let { (it as TextView).text })
        // a later list is diffed off the main thread and then replaces the rows
        screen.post(ServiceMessage.Clients(listOf(two)))
        // takeIf gives null while the count is not yet 1, so the lambda yields a value only once
        // the new list has been applied.
        settle { page.clientsAdapter!!.itemCount.takeIf { it == 1 } }

        // An empty history shows a plain 0 rather than a rate, and it empties the graph.
        screen.post(ServiceMessage.TrafficHistory(emptyList()))
        assertEquals("0", b.trafficText.text.toString())
        assertEquals(emptyList<Pair<Long, Float>>(), b.trafficGraph.dataPoints)
    }

    @Test
    fun aSettingWrittenThroughSettingsImplIsReadBackThroughKoinAndAnUnreadableStoreGivesDefaults() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<SettingsRepository>()
        // A fresh store reads sharing as off.
        assertEquals(false, Settings.readShareEnabled(repository.settingFlow()))
        // SettingsImpl is built over the store the graph provides. The repository reads that same
        // store, as the next assertion shows.
        SettingsImpl(koin.get()).setValue(SettingKeys.enabled, true)
        assertEquals(true, Settings.readShareEnabled(repository.settingFlow()))

        // The file's text is not a preferences protobuf, so reading the store fails.
        val broken = File(app.filesDir, "broken.preferences_pb").apply { writeText("not a preferences file") }
        // Per the asserts below, reads from this store give the defaults, port 8080 and pin 0000,
        // instead of failing.
        val settings = SettingsImpl(PreferenceDataStoreFactory.create { broken })
        assertEquals(8080, settings.port.first())
        assertEquals("0000", settings.pin.first())
    }
}

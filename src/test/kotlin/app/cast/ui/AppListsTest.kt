/*
 * Robolectric tests of the browser and game lists. The browser list has nine rows. A tap on a row
 * opens the purchase screen for a non-payer, and a view intent for the site for a payer. The game
 * list shows its empty state when nothing is installed. It lists only packages in the game
 * category and launches a tapped game through its launcher activity.
 */
package app.cast.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefHelper
import app.start.open
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityBrowsersDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppListsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // A PrefHelper is built on the application context before each test, ahead of any screen
        // being opened.
        PrefHelper(app)
    }

    // The home tiles open both screens with a plain intent
    private fun browsers() = open(Intent(app, ActivityBrowsersDortavo::class.java)) as ActivityBrowsersDortavo

    private fun games() = open(Intent(app, ActivityGamesDortavo::class.java)) as ActivityGamesDortavo

    private fun tapRow(list: RecyclerView, position: Int) {
        // The !! fails the test if the row has not been laid out. Idling the main looper runs
        // posted work, so the started activity is recorded.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun browsersListNineAppsAndANonPayersTapOpensThePurchaseScreen() {
        val screen = browsers()
        val list = screen.binding.recycleView
        // Nine app rows are expected, and the first row's label is checked next.
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals("Youtube", list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.txt).text.toString())
        tapRow(list, 0)
        assertEquals(ActivityPurchaseDortavo::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPayersTapOpensTheSiteWhenTheAppIsNotInstalled() {
        // commit() writes synchronously, so the "premiumPurchase" flag is in place before the
        // screen opens.
        app.getSharedPreferences("prefHelper", Context.MODE_PRIVATE).edit().putBoolean("premiumPurchase", true).commit()
        val screen = browsers()
        tapRow(screen.binding.recycleView, 0)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The app is not installed in this test, so the tap falls back to a view intent for the
        // web address.
        assertEquals("https://www.youtube.com", intent.dataString)
    }

    @Test
    fun gamesShowTheEmptyStateWhenNoGameIsInstalled() {
        // With no game installed, only the empty view is visible; the list, its header and the
        // loading view are gone.
        val b = games().binding
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        assertEquals(View.GONE, b.recyclerView.visibility)
        assertEquals(View.GONE, b.listHeader.visibility)
        assertEquals(View.GONE, b.loadingView.visibility)
    }

    @Test
    fun anInstalledGameIsListedAndATapLaunchesIt() {
        val pm = shadowOf(app.packageManager)
        val game = "com.example.puzzle"
        // The game category on applicationInfo is what puts this package in the game list.
        pm.installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply {
                packageName = game
                category = ApplicationInfo.CATEGORY_GAME
            }
        })
        val main = ComponentName(game, "$game.MainActivity")
        // A MAIN/LAUNCHER filter on a registered activity lets the package manager resolve a
        // launch intent for the game.
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // An installed app of another category is not a game
        pm.installPackage(PackageInfo().apply {
            // This package has no category set, so it is expected to stay out of the list.
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes" }
        })

        val screen = games()
        val b = screen.binding
        assertEquals(View.GONE, b.emptyView.visibility)
        assertEquals(View.VISIBLE, b.recyclerView.visibility)
        assertEquals(View.VISIBLE, b.listHeader.visibility)
        // Only the game package is listed, so the count is 1.
        assertEquals(1, b.recyclerView.adapter!!.itemCount)
        tapRow(b.recyclerView, 0)
        val launch = shadowOf(screen).nextStartedActivity
        // The tap starts the registered launcher activity, with the LAUNCHER category on the
        // intent.
        assertEquals(main, launch.component)
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER))
    }
}

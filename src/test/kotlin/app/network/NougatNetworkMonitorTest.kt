/*
 * Checks the network monitor's callback. It fires once when listening starts and again for changes
 * reported to the ConnectivityManager callback it registers. Changes that come within the pause
 * are merged into one call.
 */
package app.network

import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NougatNetworkMonitorTest {
    @Test
    fun callsBackOnStartAndOnEachNetworkChangeAtMostOncePerPause() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Dispatchers.Main runs on Robolectric's main looper, so idling that looper runs the
        // monitor's coroutines.
        val scope = CoroutineScope(Dispatchers.Main)
        var calls = 0
        NougatNetworkMonitor(context).startListening(scope) { calls++ }
        ShadowLooper.idleMainLooper()
        assertEquals(1, calls)

        // single() also checks that the monitor registered exactly one callback.
        val callback: ConnectivityManager.NetworkCallback = shadowOf(cm).networkCallbacks.single()
        callback.onAvailable(ShadowNetwork.newInstance(1))
        ShadowLooper.idleMainLooper()
        assertEquals(2, calls)
        // a loss and an arrival inside the 250 ms pause collapse into one call
        callback.onLost(ShadowNetwork.newInstance(1))
        callback.onAvailable(ShadowNetwork.newInstance(2))
        // Moving the clock 300 ms passes the 250 ms pause, so the merged call is made and calls
        // goes from 2 to 3, not 4.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(3, calls)
        // Cancelling the scope stops the monitor's work from outliving this test.
        scope.cancel()
    }
}

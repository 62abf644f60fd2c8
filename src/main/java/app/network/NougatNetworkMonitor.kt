/*
 * Turns changes of the default network into calls of a no-argument callback. The system callback
 * pushes each available or lost network into the inherited flow. startListening collects that flow
 * in the given scope, calling the callback once at start and then once per event. It also
 * registers the system callback and ties its removal to the scope's job.
 */
package app.network

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@TargetApi(Build.VERSION_CODES.N)
class NougatNetworkMonitor(context: Context) : NetworkMonitor() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Available and lost networks are emitted alike, so the callback cannot tell which change
     * happened.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkEvents.tryEmit(network)
        }

        override fun onLost(network: Network) {
            networkEvents.tryEmit(network)
        }
    }

    fun startListening(scope: CoroutineScope, callback: () -> Unit) {
        networkEvents
            .conflate()
            .onStart {
                callback()
            }
            .onEach {
                // Notify, then pause before handling the next network event
                callback()
                delay(250)
            }
            .launchIn(scope)

        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // The callback goes when the scope ends, so a later start can register it again
        scope.coroutineContext[Job]?.invokeOnCompletion { connectivityManager.unregisterNetworkCallback(networkCallback) }
    }
}

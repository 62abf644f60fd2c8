/*
 * Seeds a LiveData with the current network state and lets a default-network callback post later
 * changes into it. Both the observer and the callback's unregistration are bound to the activity's
 * lifecycle.
 */
package app.prefs

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Tells a screen, for as long as it lives, whether the phone has a network: once at once, then on
 * every change.
 */
object ObserverHelper {
    fun observe(activity: AppCompatActivity, observer: Observer<Boolean>) {
        val connected = MutableLiveData(AppUtils.isNetworkAvailable(activity))
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue, because network callbacks do not arrive on the main thread.
                connected.postValue(true)
            }

            override fun onLost(network: Network) {
                // Rechecks instead of posting false, since losing one network need not leave the
                // phone offline.
                connected.postValue(AppUtils.isNetworkAvailable(activity))
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        connected.observe(activity, observer)
        activity.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                // Without this the callback keeps the destroyed activity referenced.
                connectivityManager.unregisterNetworkCallback(callback)
            }
        })
    }
}

/*
 * Finds TVs by starting Samsung multiscreen search providers in the background, and turns Connect
 * SDK discovery callbacks into a list of DeviceItem entries. onDeviceAdded and onDeviceRemoved
 * edit displayedDevices and republish that same list through devicesLiveData to a lifecycle-bound
 * ListObserver. A Samsung DLNA device whose name matches targetDeviceInfo is paired with that
 * Service and stored as selectedDevice. onCreate must run first, because it creates the lists the
 * callbacks use. onDestroy stops the providers and cancels the pending timeout task.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.CapabilityFilter
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.webos.lgcast.common.utils.h_2
import com.connectsdk.service.webos.lgcast.remotecamera.api.a_2
import androidx.appcompat.app.AppCompatActivity
import java.util.Timer
import com.samsung.multiscreen.MDNSSearchProvider
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.SearchProvider
import com.samsung.multiscreen.util.RunUtil
import com.samsung.multiscreen.MSFDSearchProvider
import com.samsung.multiscreen.StandbyDeviceList
import kotlin.concurrent.timerTask
import com.samsung.multiscreen.Service
import app.models.DeviceItem
import app.adapters.DeviceListAdapter
import app.handlers.ActivityClickListener
import app.handlers.ListObserver
import wa.ActivityDeviceDiscoveryDortavoBinding
import app.callbacks.CallbackDispatcher

class ActivityDeviceDiscoveryDortavo : AppCompatActivity(), DiscoveryManagerListener {
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_MODE = 0
        const val DISCOVERY_CODE = 0
    }

    lateinit var binding : ActivityDeviceDiscoveryDortavoBinding

    /**
     * Cleared in onDestroy; displayedDevices is the list the callbacks actually edit.
     */
    private lateinit var listDevices: ArrayList<DeviceItem>

    /**
     * Null until onCreate; onDeviceAdded dereferences it with !!, so a callback before onCreate
     * would throw.
     */
    @JvmField
    var displayedDevices: ArrayList<DeviceItem>? = null

    @JvmField
    val devicesLiveData = MutableLiveData<List<DeviceItem>>()

    lateinit var deviceAdapter: DeviceListAdapter

    private var searchManager: Search? = null

    @JvmField
    var selectedDevice: ConnectableDevice? = null

    private var handler: Handler? = null

    /**
     * Reset to null on every onResume, so pairing applies only while it is set again after
     * resuming.
     */
    @JvmField
    var targetDeviceInfo: Service? = null

    /**
     * Not assigned in this class, which is why onDestroy checks isInitialized before using it.
     */
    lateinit var mDiscoveryManager: DiscoveryManager

    /**
     * Posted 2500 ms after onCreate on the main-looper handler, and removed in onDestroy.
     */
    private val timeoutTask: Runnable = h_2(2,this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityDeviceDiscoveryDortavoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handler = Handler(Looper.getMainLooper())
        //INITIALIZING SEARCH DEVICE MANAGER
        searchManager = Service.search(this)
        //ADDING DEVICE LISTENER FOR FOUND DEVICE
        searchManager?.setOnServiceFoundListener(CallbackDispatcher(5, this))
        //ADDING DEVICE LISTENER FOR CONNECTED DEVICE
        searchManager?.setOnServiceLostListener(a_2(5, this))
        // Copied to a local val so the nullable var can be smart-cast inside the block.
        val manager = searchManager
        if (manager != null) {
            //CHECKING, IF ANY PROVIDER IS OPEN OR NOT FOR DISCOVERY OF DEVICE
            var isProviderRunning = false
            for (provider in manager.providers) {
                if (provider.isSearching) {
                    isProviderRunning = true
                    break
                }
            }
            //IF NO PROVIDER IS RUNNING, ADDING DEFAULT PROVIDERS TO SEARCHMANGER SDK & START PROVIDER
            if (!isProviderRunning) {
                // Defaults are added only when the list is empty; existing providers that are not
                // searching are restarted as they are.
                if (manager.providers.isEmpty()) {
                    Log.w(
                        "Search",
                        "No search providers specified. Adding default providers..."
                    )
                    manager.providers
                        .add(MDNSSearchProvider.create(manager.context, manager.searchListener))
                    manager.providers.add(
                        MSFDSearchProvider.create(
                            manager.context,
                            manager.searchListener
                        )
                    )
                }
                // Clears previously found services, then sets both counters to the provider count;
                // for example, the two default providers give 2.
                manager.services.clear()
                manager.numRunning = manager.providers.size
                manager.onStartNotified = manager.numRunning
                //ITERATING PROVIDER LIST TO START ALL PROVIDERS
                for (provider in manager.providers) {
                    // Each provider starts on a background thread (RunUtil), not on the main thread.
                    RunUtil.runInBackground {
                        provider.start()
                    }
                }
                Log.d("Search", "start() called & Discovery started.")
                // The standby list is a singleton, so it is created once and reused on later
                // launches.
                if (StandbyDeviceList.getInstance() == null) {
                    StandbyDeviceList.create(manager.context, manager.searchListener)
                }
                manager.mStandbyDeviceList = StandbyDeviceList.getInstance()
                // The timer thread is a daemon (true), so it does not keep the process alive; it
                // starts the standby list 7000 ms later.
                Timer("showStandbyTVTimer", true).schedule(
                    timerTask {
                        manager.mStandbyDeviceList?.start()
                    }, 7000
                )
            }
        }

        handler?.postDelayed(timeoutTask, 2500)


        val filter = CapabilityFilter(
            "MediaPlayer.Play.Video",
            "MediaPlayer.Close", "MediaControl.Play", "MediaControl.Pause",
            "MediaControl.FastForward", "MediaControl.Rewind",
            "MediaControl.Seek", "MediaControl.Duration",
            "MediaControl.PlayState", "MediaControl.Position",
            "VolumeControl.Set", "VolumeControl.Get",
            "VolumeControl.UpDown", "VolumeControl.Set",
        )
        //setup the filter
        CapabilityFilter("MediaPlayer.Any")
        listDevices = ArrayList()
        displayedDevices = ArrayList()
        binding.backBtn.setOnClickListener(ActivityClickListener(2, this))
        // Because the observer is bound to this activity, updates are delivered only while it is
        // at least started.
        devicesLiveData.observe(this, ListObserver(this,1))
    }

    override fun onDestroy() {
        listDevices.clear()
        devicesLiveData.removeObservers(this)
        if (::mDiscoveryManager.isInitialized) {
            mDiscoveryManager.stop()
            mDiscoveryManager.onDestroy()
        }
        val manager = searchManager
        if (manager != null) {
            // Each provider is stopped on a background thread, and super.onDestroy does not wait
            // for those stops to finish.
            val iterator: Iterator<*> = manager.providers.iterator()
            while (iterator.hasNext()) {
                val provider = iterator.next() as SearchProvider
                RunUtil.runInBackground {
                    provider.stop()
                }
            }
        }
        handler?.removeCallbacks(timeoutTask)
        super.onDestroy()
    }

    /**
     * For example, a device "Samsung TV" with services containing "DLNA", while targetDeviceInfo
     * is named "Samsung TV", is added with that Service and labelled "Samsung TV (DLNA)". A
     * Samsung DLNA device with any other name falls through and is added as a plain item.
     */
    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        Log.d("discoveryTest", "device name :${device?.friendlyName} | service : ${device?.connectedServiceNames}")

        val deviceList = displayedDevices!!
        // Returns early when an item with the same name is already listed, or when the service
        // names equal exactly "webOS TV".
        if (deviceList.any{it.name == device?.friendlyName} || device?.connectedServiceNames == "webOS TV") return
        var isSamsungDevice = false
        var mDeviceItem : DeviceItem? = null
        // The "Samsung" match ignores case, but "DLNA" is case-sensitive; both !! assertions throw
        // if the device or its name is null.
        if (device!!.friendlyName!!.contains("Samsung", true) && device.connectedServiceNames.contains("DLNA", false) && targetDeviceInfo != null) {
            if (device.friendlyName == targetDeviceInfo?.name){
                selectedDevice = device
            isSamsungDevice = if (targetDeviceInfo != null && device.friendlyName.equals(targetDeviceInfo?.name, false)) {
                mDeviceItem = DeviceItem(
                    device,
                    targetDeviceInfo,
                    "${device.friendlyName} (${device.connectedServiceNames})",
                    device.connectedServiceNames
                )
                deviceList.add(mDeviceItem)
                true
            } else {
                false
            }
                if (!isSamsungDevice){ return }
            }
        }
        // The plain path stores no Service and uses the bare friendly name as the label.
        if (!isSamsungDevice) {
            mDeviceItem = DeviceItem(
                device,
                null,
                device.friendlyName,
                device.connectedServiceNames
            )
            deviceList.add(mDeviceItem)
        }
        // setValue must run on the main thread, and it republishes the same list instance each
        // time.
        devicesLiveData.setValue(deviceList)
    }

    /**
     * Builds a DeviceItem from the device and removes it with List.remove, which matches by
     * equals. When the device matches the target, the item is built with targetDeviceInfo.
     */
    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        Log.d("discoveryTest", "device removed - device name :${device?.friendlyName}")
        val deviceList = displayedDevices
        if (device!!.friendlyName!!.contains("Samsung", true) && device.connectedServiceNames.contains("DLNA", false) && targetDeviceInfo != null) {
            if (device.friendlyName == targetDeviceInfo?.name){
                val mDeviceItem = DeviceItem(
                    device,
                    targetDeviceInfo,
                    device.friendlyName,
                    device.connectedServiceNames
                )
                deviceList?.remove(mDeviceItem)
                devicesLiveData.setValue(deviceList)
                return
            }
        }
        deviceList?.remove(
            DeviceItem(device, null, device.friendlyName, device.connectedServiceNames)
        )
        devicesLiveData.setValue(deviceList)
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
    }

    /**
     * A failure is only logged; the displayed list stays unchanged.
     */
    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        Log.d("discoveryTest", "onDiscoveryFailed :${error?.message}")
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Clears any pairing target each time the screen returns to the foreground.
        targetDeviceInfo = null
    }

}

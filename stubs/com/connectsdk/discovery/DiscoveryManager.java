// Stand-in for com.connectsdk.discovery.DiscoveryManager of the Connect SDK (not on Maven Central).
// It finds no network devices: the devices it reports come only from the system property
// "connectsdk.devices" (none by default), a ';'-separated list of "friendly name|service names|IP".
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {
    private static DiscoveryManager instance;
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private final List<ConnectableDevice> devices = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    /**
     * This start() never searches the network and never reports removed or updated devices. Each
     * call adds the configured devices again and reports them on the main thread.
     */
    public void start() {
        String setting = System.getProperty("connectsdk.devices", "");
        for (String entry : setting.split(";")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            String[] parts = entry.split("\\|");
            String services = parts.length > 1 ? parts[1] : "";
            String ip = parts.length > 2 ? parts[2] : "";
            ConnectableDevice device = new ConnectableDevice(parts[0], services, ip);
            devices.add(device);
            handler.post(() -> {
                for (DiscoveryManagerListener listener : new ArrayList<>(listeners)) {
                    listener.onDeviceAdded(this, device);
                }
            });
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        devices.clear();
    }

    public void onDestroy() {
        listeners.clear();
    }
}

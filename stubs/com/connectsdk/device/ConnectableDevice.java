// Stand-in for com.connectsdk.device.ConnectableDevice of the Connect SDK (not on Maven Central): a
// TV found on the network. Here a device comes only from the setting DiscoveryManager reads; its one
// service is the plain DeviceService stand-in.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;

public class ConnectableDevice {
    private final String friendlyName;
    private final String serviceNames;
    private final String ipAddress;
    private final DeviceService service = new DeviceService();
    private boolean connected;

    public ConnectableDevice(String friendlyName, String serviceNames, String ipAddress) {
        this.friendlyName = friendlyName;
        this.serviceNames = serviceNames;
        this.ipAddress = ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getConnectedServiceNames() {
        return serviceNames;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public MediaPlayer getMediaPlayer() {
        return service;
    }

    public MediaControl getMediaControl() {
        return service;
    }

    public VolumeControl getVolumeControl() {
        return service;
    }

    public <T> T getCapability(Class<T> controllerClass) {
        return controllerClass.isInstance(service) ? controllerClass.cast(service) : null;
    }
}

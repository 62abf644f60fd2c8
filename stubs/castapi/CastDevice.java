// Stand-in for play-services-cast (not served): its CastDevice, a receiver device.
package castapi;

public final class CastDevice {
    public final String deviceId;
    public final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }
}

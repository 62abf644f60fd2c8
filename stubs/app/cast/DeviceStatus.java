// Stand-in for play-services-cast (not served): a device status the receiver
// reports.
package app.cast;

import castapi.ApplicationMetadata;
import castapi.DeviceSettings;

public final class DeviceStatus {
    public ApplicationMetadata metadata;
    public double volumeLevel = Double.NaN;
    public boolean muted;
    public double micLevel = Double.NaN;
    public int activeInput = -1;
    public int standbyState = -1;
    public DeviceSettings deviceSettings;
}

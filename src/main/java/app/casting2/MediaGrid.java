package app.casting2;

import com.connectsdk.device.ConnectableDevice;
import com.samsung.multiscreen.Service;

/**
 * The cast state under the names the first commit's remote listeners read: the TV the open remote
 * controls and its Samsung service (CastSession.connectedDevice and samsungService). A remote
 * screen copies them from CastSession when it opens.
 */
public final class MediaGrid {
    public static ConnectableDevice device;
    public static Service dlnaInfo;
}

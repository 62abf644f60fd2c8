// Stand-in for play-services-cast (not served): its device controller, the
// session with one receiver: its state, its listener and its namespace listeners. No receiver is
// ever connected here.
package app.cast;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import castapi.ApplicationMetadata;
import castapi.CastClient;
import castapi.CastDevice;
import castapi.DeviceSettings;

public final class CastSession {
    public static final CastLogger logger = new CastLogger("CastClientImpl");
    public final Context context;
    public final CastDevice castDevice;
    public final CastClient.CastListener listener;
    public final Map<String, CastClient.MessageListener> namespaceListeners = new HashMap<>();
    public ApplicationMetadata applicationMetadata;
    public DeviceSettings deviceSettings;
    public double volumeLevel;
    public boolean muted;
    public boolean firstUpdate = true;
    public int activeInput = -1;
    public int standbyState = -1;

    public CastSession(Context context, CastDevice castDevice, CastClient.CastListener listener) {
        this.context = context;
        this.castDevice = castDevice;
        this.listener = listener;
    }
}

/*
 * Runs when a device is picked from the discovery list, with the item and its index as the two
 * arguments. It stores the chosen device as the session's connected device and records DLNA info
 * for Samsung devices. It then opens the screen-casting activity and closes discovery.
 */
package app.casting2;

import android.content.Intent;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.models.DeviceItem;




import java.util.List;
import java.util.Objects;

public final class DeviceSelectAction extends Lambda implements Function2 {
    public final ActivityDeviceDiscoveryDortavo activity;
    public final List<DeviceItem> models;

    public DeviceSelectAction(ActivityDeviceDiscoveryDortavo activityDeviceDiscoveryDortavo, List list) {
        super(2);
        this.models = list;
        this.activity = activityDeviceDiscoveryDortavo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceItem deviceItem = (DeviceItem) obj;
        int intValue = ((Number) obj2).intValue();
        // The device comes from the stored list at the given index, not from the passed item. The
        // index must be within the list, or get throws.
        CastSession.connectedDevice = ((DeviceItem) this.models.get(intValue)).device;
        String str = deviceItem.name;
        // A null name throws here, after the device has already been stored.
        Objects.requireNonNull(str);
        // The name prefix is matched ignoring case; the "DLNA" service prefix is
        // case-sensitive.
        if (StringsKt.startsWith(str, "Samsung", true)) {
            String str2 = deviceItem.service;
            if (StringsKt.startsWith(str2, "DLNA", false)) {
                // Only a Samsung name together with a DLNA service sets samsungService; other
                // devices leave it as it is.
                CastSession.samsungService = ((DeviceItem) this.models.get(intValue)).dlnaInfo;
            }
        }
        Intent intent = new Intent(this.activity, ActivityScreenCastingDortavo.class);
        ActivityDeviceDiscoveryDortavo activityDeviceDiscoveryDortavo = this.activity;
        activityDeviceDiscoveryDortavo.startActivity(intent);
        // Finishing removes discovery from the back stack, so going back from the casting screen
        // does not return to it.
        activityDeviceDiscoveryDortavo.finish();
        return Unit.INSTANCE;
    }
}

/*
 * Routes three listener callbacks to an activity passed in as an untyped owner, so one class can
 * be handed to an ad permission prompt, a Play Billing client and a Samsung device search. Each
 * callback casts the owner to the single activity type it expects, so the owner must match the
 * callback it is registered for, or the cast throws ClassCastException. Only onResult reads the
 * type tag, choosing between the main screen and the casting screen. onFound reads and updates the
 * discovery activity's fields (selected device, target service, displayed list) and publishes the
 * list after adding to it.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;


import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.connectsdk.device.ConnectableDevice;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import ie.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.samsung.multiscreen.Search;
import com.samsung.multiscreen.Service;

import app.models.DeviceItem;

import app.ads.AdManager;




import app.prefs.PrefHelper;


public final class CallbackDispatcher implements PurchasesUpdatedListener, AdManager.PermissionCallback, Search.OnServiceFoundListener {
    /**
     * The pair is fixed at construction; for example, (4, mainActivity) drives the games branch of
     * onResult.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onResult(boolean result) {
        // Type 4 selects the main-screen branch, and every other value falls to the casting
        // branch, so an unexpected tag casts the owner as ActivityScreenCastingDortavo.
        switch (this.type) {
            case 4:
                final MainActivity activity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter("this$0", activity);
                if (result) {
                    // Throws if the activity field was never initialised, even though setCounter is
                    // reached statically.
                    if (activity.prefsPurchaseDortavo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefsPurchaseDortavo");
                        throw null;
                    }
                    PrefHelper.setCounter(0);
                }
                // The games screen opens whether or not the result was true; only the counter
                // reset depends on it.
                activity.startActivity(new Intent(activity, ActivityGamesDortavo.class));
                return;
            default:
                final ActivityScreenCastingDortavo castingActivity = (ActivityScreenCastingDortavo) this.owner;
                Intrinsics.checkNotNullParameter("this$0", castingActivity);
                if (result) {
                    if (castingActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    PrefHelper.setCounter(0);
                }

                Intent intent = new Intent(castingActivity, ActivityMediaFilesDortavo.class);
                // Tab index 0 is passed so the media screen opens on its first tab.
                intent.putExtra("tab", 0);
                castingActivity.startActivity(intent);
                return;
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        final ActivityPurchaseDortavo activity = (ActivityPurchaseDortavo) this.owner;
        final int i = ActivityPurchaseDortavo.NO_RESULT;
        Intrinsics.checkNotNullParameter("this$0", activity);
        Intrinsics.checkNotNullParameter("billingResult", billingResult);
        // Any nonzero response code or a null list drops the whole update, so nothing is
        // acknowledged.
        if (billingResult.getResponseCode() != 0 || list == null) {
            return;
        }
        for (final Purchase purchase : (List<Purchase>) list) {
            Intrinsics.checkNotNullExpressionValue("purchase", purchase);
            // Purchases are acknowledged one by one in list order, so an exception stops the
            // remaining ones.
            activity.acknowledgePurchase(purchase);
        }
    }

    @Override
    public final void onFound(Service targetDeviceInfo) {

        final ActivityDeviceDiscoveryDortavo activity = (ActivityDeviceDiscoveryDortavo) this.owner;
        Intrinsics.checkNotNullParameter("this$0", activity);
        Log.d("discoveryTest", "Samsung Device Found ****** : standby " + targetDeviceInfo.getIsStandbyService());
        // Standby services return before being stored, so targetDeviceInfo keeps whatever an
        // earlier call set.
        if (targetDeviceInfo.getIsStandbyService()) {
            return;
        }
        activity.targetDeviceInfo = targetDeviceInfo;
        final ArrayList<DeviceItem> devices = activity.displayedDevices;
        Intrinsics.checkNotNull(devices);
        // Only add the selected device when it is not listed yet
        boolean notListed = true;
        // An empty list leaves notListed true, so the first non-standby service can add an entry.
        if (!devices.isEmpty()) {
            Iterator<DeviceItem> it = devices.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String itemName = it.next().name;
                ConnectableDevice selected = activity.selectedDevice;
                // The match is against the currently selected device's friendly name, not the
                // found service's name; with items ["Living Room"] and a selected "Living Room",
                // nothing is added.
                if (Intrinsics.areEqual(itemName, selected != null ? selected.getFriendlyName() : null)) {
                    notListed = false;
                    break;
                }
            }
        }
        if (notListed) {
            ConnectableDevice connectableDevice = activity.selectedDevice;
            // Without a selected device there is nothing to pair the service with, so the call
            // ends.
            if (connectableDevice == null || activity.targetDeviceInfo == null) {
                return;
            }
            String friendlyName = connectableDevice.getFriendlyName();
            Service currentTarget = activity.targetDeviceInfo;
            // An entry is added only when the friendly name contains the target name.
            if (StringsKt.contains(friendlyName, currentTarget != null ? currentTarget.getName() : null, false)) {
                StringBuilder deviceLog = new StringBuilder("samsung SDK device name : ");
                ConnectableDevice loggedDevice = activity.selectedDevice;
                deviceLog.append(loggedDevice != null ? loggedDevice.getFriendlyName() : null);
                Log.d("discoveryTest", deviceLog.toString());
                StringBuilder targetLog = new StringBuilder("samsung SDK device name : ");
                Service loggedTarget = activity.targetDeviceInfo;
                targetLog.append(loggedTarget != null ? loggedTarget.getName() : null);
                Log.d("discoveryTest", targetLog.toString());
                ArrayList<DeviceItem> deviceList = activity.displayedDevices;
                if (deviceList != null) {
                    ConnectableDevice device = activity.selectedDevice;
                    Service target = activity.targetDeviceInfo;
                    String deviceName = device != null ? device.getFriendlyName() : null;
                    ConnectableDevice ipDevice = activity.selectedDevice;
                    if (ipDevice != null) {
                        ipDevice.getIpAddress();
                    }
                    ConnectableDevice serviceDevice = activity.selectedDevice;
                    String serviceNames = serviceDevice != null ? serviceDevice.getConnectedServiceNames() : null;
                    // The entry pairs the selected device with the found service, carrying its
                    // friendly name and connected service names.
                    deviceList.add(new DeviceItem(device, target, deviceName, serviceNames));
                }
                // Observers receive the whole list again even if no entry was appended because the
                // list was null.
                activity.devicesLiveData.setValue(activity.displayedDevices);
            }
        }

    }

    /**
     * Read only by onResult to pick a branch.
     */
    public final int type;
    /**
     * Cast separately in each callback to the activity that callback serves.
     */
    public final Object owner;
}

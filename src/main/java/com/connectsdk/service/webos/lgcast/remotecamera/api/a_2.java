package com.connectsdk.service.webos.lgcast.remotecamera.api;

import android.content.Intent;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo;
import com.samsung.multiscreen.Search;
import com.samsung.multiscreen.Service;

import app.ads.AdManager;
import com.connectsdk.service.webos.lgcast.screenmirroring.service.c_2;
import app.prefs.PermissionState;
import app.prefs.PrefHelper;

/**
 * Shared callback; kind picks the target. Kind 3: after the MainActivity videos ad, opens the media
 * files screen on videos; kind 6 does the same from the casting hub. Kind 5: when discovery loses a
 * Samsung TV, forgets it as the target.
 */
public final class a_2 implements AdManager.PermissionCallback, Search.OnServiceLostListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(boolean shown) {
        if (this.kind == 6) {
            // Kind 6: the casting hub's Videos, the job of the hub's own holder
            new c_2(5, this.target).onResult(shown);
            return;
        }
        MainActivity mainActivity = (MainActivity) this.target;
        if (shown) {
            PrefHelper.setCounter(0);
        }
        PermissionState.mediaType = 1;
        mainActivity.startActivity(new Intent(mainActivity, ActivityMediaFilesDortavo.class).putExtra("tab", 1));
    }

    @Override
    public final void onLost(Service service) {
        ActivityDeviceDiscoveryDortavo activity = (ActivityDeviceDiscoveryDortavo) this.target;
        if (activity.targetDeviceInfo != null && activity.targetDeviceInfo.getId() != null
                && activity.targetDeviceInfo.getId().equals(service.getId())) {
            activity.targetDeviceInfo = null;
        }
    }
}

package com.connectsdk.service.webos.lgcast.screenmirroring.uibc;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import app.ads.AdManager;
import app.prefs.PrefHelper;

/**
 * After the ad on the screen mirroring tap: a shown ad resets the ad counter, then the system asks
 * to capture the screen. MainActivity.onActivityResult takes the answer.
 */
public final class a_2 implements AdManager.PermissionCallback {
    public final MainActivity activity;

    public a_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean shown) {
        MainActivity mainActivity = this.activity;
        if (shown) {
            PrefHelper.setCounter(0);
        }
        MediaProjectionManager manager = (MediaProjectionManager) mainActivity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mainActivity.startActivityForResult(manager.createScreenCaptureIntent(), mainActivity.getScreenCaptureRequestCode());
    }
}

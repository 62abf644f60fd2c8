/*
 * Click listener for five actions on different screens, routed by the kind number stored with the
 * activity. Kind 0 opens the privacy policy page in a viewer, kind 1 starts MainActivity's
 * one-time flow of notification permission then ad, kind 2 runs the album screen's back handling,
 * kind 3 asks the connected device for its volume, and any other value finishes the whiteboard
 * view. Each branch casts target to its own activity class, so kind and activity must be paired
 * correctly.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardViewDortavo;

import ie.Intrinsics;
import app.casting2.AudioVolumeUpListener;
import app.casting2.CastSession;
import app.ads.AdManager;
import app.prefs.AppUtils;
import androidx.appcompat.app.AppCompatActivity;

public final class SettingsActionClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppCompatActivity baseActivity = this.target;
        switch (i) {
            case 0:
                ActivityMenuDortavo activityMenuDortavo = (ActivityMenuDortavo) baseActivity;
                int i2 = ActivityMenuDortavo.ZERO;
                Intrinsics.f("this$0", activityMenuDortavo);
                try {
                    // Any exception from building or launching the intent, such as no app able to
                    // handle a web link, is logged and the click ends quietly.
                    Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://policy.example/2024/05/privacy-policy.html"));
                    Intrinsics.e("Intent(Intent.ACTION_VIE\u202605/privacy-policy.html\"))", data);
                    activityMenuDortavo.startActivity(data);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) baseActivity;
                Intrinsics.f("this$0", mainActivity);
                // Only the first click is handled
                if (mainActivity.isClickHandled) {
                    return;
                }
                // The flag is set before the delayed task and the request, so repeated taps that
                // arrive while the permission prompt or ad is up are ignored.
                mainActivity.isClickHandled = true;
                mainActivity.scheduleDelayedTask();
                // API level 33 and above request the notification permission first. Levels
                // below go straight to the ad.
                if (Build.VERSION.SDK_INT >= 33) {
                    // On both paths the click returns as soon as the request or ad call returns;
                    // the next step runs in the callback it was given.
                    AppUtils.requestPermissions(mainActivity, "PERMISSION_NOTIFICATION", new NotificationPermissionCallback(mainActivity));
                    return;
                } else {
                    AdManager.getInstance().showAd(mainActivity,
                            new com.connectsdk.service.webos.lgcast.screenmirroring.uibc.a_2(mainActivity));
                    return;
                }
            case 2:
                ActivityAlbumPictureDortavo activityAlbumPictureDortavo = (ActivityAlbumPictureDortavo) baseActivity;
                int i3 = ActivityAlbumPictureDortavo.DEFAULT_INDEX;
                Intrinsics.f("this$0", activityAlbumPictureDortavo);
                activityAlbumPictureDortavo.onBackPressed();
                return;
            case 3:
                ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo = (ActivityAudioCastingScreenDortavo) baseActivity;
                boolean z2 = ActivityAudioCastingScreenDortavo.isCasting;
                Intrinsics.f("this$0", activityAudioCastingScreenDortavo);
                // Kind 3 does nothing when no device is connected or the device offers no volume
                // control; otherwise the current level is requested and delivered to
                // AudioVolumeUpListener, built with this activity.
                ConnectableDevice connectableDevice = CastSession.connectedDevice;
                if (connectableDevice != null) {
                    VolumeControl volumeControl = connectableDevice.getVolumeControl();
                    if (volumeControl != null) {
                        volumeControl.getVolume(new AudioVolumeUpListener(activityAudioCastingScreenDortavo));
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityWhiteboardViewDortavo activityWhiteboardViewDortavo = (ActivityWhiteboardViewDortavo) baseActivity;
                int i4 = ActivityWhiteboardViewDortavo.DEFAULT_INDEX;
                Intrinsics.f("this$0", activityWhiteboardViewDortavo);
                // finish is used here instead of onBackPressed, so the whiteboard view closes
                // without its back handling.
                activityWhiteboardViewDortavo.finish();
                return;
        }
    }

    public SettingsActionClickListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }
}

/*
 * Click listener with three actions chosen at construction. Code 0 continues from MainActivity
 * after an ad, 1 requests the audio permission before screen casting, and any other value
 * fast-forwards the video being cast. The MainActivity branch uses the activity's isClickHandled
 * flag so that only the first of several quick clicks goes through. The fast-forward reads shared
 * static state from ActivityVideoCastingScreenDortavo (currentPosition and totalDuration) and from
 * CastSession (the connected device and a service field). It then chooses one of two ways to move
 * the remote player.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import app.ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import app.casting2.CastSession;
import app.casting2.ScreenCastingConsentHandler;
import com.samsung.multiscreen.Player;
import app.prefs.AppUtils;
import runtime.NullChecks;
import kotlin.text.StringsKt;

public final class MainCastClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity target;
    public MainCastClickListener(AppCompatActivity activity, int action) {

        if (action == 0) {
            this.action = action;
            this.target = activity;
        } else {
            this.action = action;
            this.target = activity;
        }

    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
               // Action 0: while isClickHandled is true a click is only logged; the first click
               // sets the flag, runs scheduleDelayedTask and shows an ad, whose completion calls
               // MainNavigationCallback with code 0.
               final MainActivity mainActivity = (MainActivity)target;
                    NullChecks.checkNotNullParameter("this$0", mainActivity);
                    if (mainActivity.isClickHandled) {
                        Log.d("clickTest", "btnSettings failed");
                    } else {
                        mainActivity.isClickHandled = true;
                        Log.d("clickTest", "btnSettings passed");
                        mainActivity.scheduleDelayedTask();
                        AdManager.getInstance().showAd(mainActivity, new MainNavigationCallback(mainActivity, 0));
                    }

                break;
            case 1:
                final ActivityScreenCastingDortavo activityScreenCastingDortavo = (ActivityScreenCastingDortavo) target;
                int defaultIndex = ActivityScreenCastingDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", activityScreenCastingDortavo);
                // The request key and a ScreenCastingConsentHandler go to AppUtils, which handles
                // the permission result; the click does nothing else.
                AppUtils.requestPermissions(activityScreenCastingDortavo, "PERMISSION_AUDIO", new ScreenCastingConsentHandler(activityScreenCastingDortavo));

                break;
            default:
                final ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo = (ActivityVideoCastingScreenDortavo) target;
                boolean videoActive =  ActivityVideoCastingScreenDortavo.isActive;
                NullChecks.checkNotNullParameter("this$0", activityVideoCastingScreenDortavo);

                // The target is 10000 units past the current position, in the same units as
                // totalDuration; for example, 50000 becomes 60000.
                double forwardPosition = (double) ActivityVideoCastingScreenDortavo.currentPosition + 10000.0;
                // The loading dialog is shown before any branch runs, including the paths that
                // return without seeking.
                CastSession.showLoadingDialog(activityVideoCastingScreenDortavo);
                double duration = ActivityVideoCastingScreenDortavo.totalDuration;
                // Within range the target itself is used: with a totalDuration of 120000, 60000 is
                // less than 120000, so the seek goes to 60000.
                if (forwardPosition < duration) {
                    ConnectableDevice castDeviceVar = CastSession.connectedDevice;
                    String friendlyName = castDeviceVar != null ? castDeviceVar.getFriendlyName() : null;
                    // With no connected device, friendlyName is null and is passed to
                    // NullChecks.checkNotNull before any seek.
                    NullChecks.checkNotNull(friendlyName);
                    // The third argument makes the match case-insensitive; a name without the
                    // literal seeks through the device's MediaControl.
                    if (!StringsKt.contains(friendlyName, "Samsung", true)) {
                        ConnectableDevice device2 = CastSession.connectedDevice;
                        if (device2 != null) {
                            MediaControl mediaControl = device2.getMediaControl();
                            if (mediaControl != null) {
                                // The null listener means the seek result is not reported; a
                                // missing device or MediaControl ends the click without any
                                // action.
                                mediaControl.seek((long) forwardPosition, null);
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (CastSession.samsungService != null) {
                        if (activityVideoCastingScreenDortavo.videoPlayer == null) {
                            return;
                        }
                        Player.mApplication.publish("playerControl", "FF");
                        return;
                    } else {
                        // A matching name with no service falls back to the same MediaControl
                        // seek.
                        ConnectableDevice device22 = CastSession.connectedDevice;
                        if (device22 != null) {
                            MediaControl mediaControl2 = device22.getMediaControl();
                            if (mediaControl2 != null) {
                                mediaControl2.seek((long) forwardPosition, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                } else {
                    // Past the end, the seek stops 1000 units short of the total: with a
                    // currentPosition of 115000 and a totalDuration of 120000, 125000 is not less
                    // than 120000, so the target becomes 119000.
                    double endPosition = duration - 1000.0;
                    ConnectableDevice castDeviceVar2 = CastSession.connectedDevice;
                    String friendlyName2 = castDeviceVar2 != null ? castDeviceVar2.getFriendlyName() : null;
                    NullChecks.checkNotNull(friendlyName2);
                    if (!StringsKt.contains(friendlyName2, "Samsung", true)) {
                        ConnectableDevice device3 = CastSession.connectedDevice;
                        if (device3 != null) {
                            MediaControl mediaControl3 = device3.getMediaControl();
                            if (mediaControl3 != null) {
                                mediaControl3.seek((long) endPosition, null);
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (CastSession.samsungService != null) {
                        if (activityVideoCastingScreenDortavo.videoPlayer == null) {
                            return;
                        }
                        // This path publishes the same FF message as the in-range branch and does
                        // not carry the clamped position.
                        Player.mApplication.publish("playerControl", "FF");
                        return;
                    } else {
                        ConnectableDevice device32 = CastSession.connectedDevice;
                        if (device32 != null) {
                            MediaControl mediaControl4 = device32.getMediaControl();
                            if (mediaControl4 != null) {
                                mediaControl4.seek((long) endPosition, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }


        }

    }
}

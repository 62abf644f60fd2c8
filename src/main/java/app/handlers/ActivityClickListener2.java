/*
 * Routes a click to one of seven actions, chosen by kind, on a single target whose type depends on
 * that kind. These include opening the feedback dialog, starting the audio permission request
 * once, seeking the cast device 15 seconds forward in audio, showing an exit dialog, raising video
 * volume, opening the mirroring launcher, and closing the whiteboard list. The casting branches
 * read shared static state: CastSession.connectedDevice, CastSession.samsungService, and static
 * fields on the casting activities. When no device is connected, the audio seek does nothing.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardListDortavo;

import app.casting2.CastSession;
import app.casting2.VideoVolumeUpListener;
import app.fragments.MirroringFragment;
import com.samsung.multiscreen.Application;
import com.samsung.multiscreen.Player;
import app.mirroring.ScreenMirroringIntentExtra;
import app.prefs.AppUtils;
import kotlin.text.StringsKt;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * Its type depends on kind, and it is cast unchecked in each branch.
     */
    public final Object target;

    public ActivityClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        String friendlyName;
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 5 have their own branches, and every other value finishes the whiteboard list
        // activity.
        switch (kind) {
            case 0: {
                final ActivityMenuDortavo menuActivity = (ActivityMenuDortavo) target;
                int zero = ActivityMenuDortavo.ZERO;
                menuActivity.showFeedbackDialog(menuActivity);
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) target;
                // The flag is set before any work is done, so a second quick tap returns at once;
                // this handler never clears it.
                if (mainActivity.isClickHandled) {
                    return;
                }
                mainActivity.isClickHandled = true;
                mainActivity.scheduleDelayedTask();
                // The permission outcome goes to a MainInterstitialCallback that wraps the main
                // activity.
                AppUtils.requestPermissions(mainActivity, "PERMISSION_AUDIO", new MainInterstitialCallback(mainActivity));
                return;
            }
            case 2: {
                ActivityAudioCastingScreenDortavo audioActivity = (ActivityAudioCastingScreenDortavo) target;
                boolean casting = ActivityAudioCastingScreenDortavo.isCasting;
                // This is a debug log only, and it reads the video screen's position, not the
                // value used for the seek.
                StringBuilder sb = new StringBuilder("forward : ");
                sb.append(ActivityVideoCastingScreenDortavo.currentPosition);
                Log.d("valTest", sb.toString());
                // Example: progress 30000 ms gives a target of 45000. If the duration is 60000,
                // the target is below it and is sent as is. A progress of 50000 gives 65000, which
                // takes the clamped branch instead.
                double step = (double) 15000;
                double forwardPosition = audioActivity.getBinding().seekBar.getProgress() + step;
                CastSession.showLoadingDialog(audioActivity);

                double duration = ActivityAudioCastingScreenDortavo.mediaDuration;
                // The comparison is strict, so a target exactly equal to the duration also takes
                // the clamped branch.
                if (forwardPosition < duration) {
                    ConnectableDevice connectableDevice = CastSession.connectedDevice;
                    // With no connected device or no media control, the click ends quietly and no
                    // seek is sent.
                    if (connectableDevice == null) {
                        return;
                    }
                    MediaControl mediaControl = connectableDevice.getMediaControl();
                    if (mediaControl == null) {
                        return;
                    }
                    // The cast to long drops any fraction before the position is sent to
                    // ConnectSDK.
                    mediaControl.seek((long) forwardPosition, null);
                    return;
                }
                // Stay one second before the end instead of seeking past it
                double lastPosition = duration - ((double) 1000);
                ConnectableDevice connectableDevice2 = CastSession.connectedDevice;
                if (connectableDevice2 == null) {
                    return;
                }
                MediaControl mediaControl2 = connectableDevice2.getMediaControl();
                if (mediaControl2 == null) {
                    return;
                }
                // In the earlier example, a duration of 60000 clamps the seek to 59000.
                mediaControl2.seek((long) lastPosition, null);
                return;
            }
            case 3: {
                ActivityScreenCastingDortavo screenActivity = (ActivityScreenCastingDortavo) target;
                int defaultIndex = ActivityScreenCastingDortavo.DEFAULT_INDEX;
                screenActivity.showExitDialog();
                return;
            }
            case 4: {
                ActivityVideoCastingScreenDortavo videoActivity = (ActivityVideoCastingScreenDortavo) target;
                boolean stateFlag = ActivityVideoCastingScreenDortavo.stateFlag;
                ConnectableDevice device = CastSession.connectedDevice;

                friendlyName = device != null ? device.getFriendlyName() : null;
                // The match on "Samsung" ignores case and also needs a Samsung service. Other
                // devices, or a Samsung device without that service, fall through to ConnectSDK.
                if (StringsKt.contains(friendlyName, "Samsung", true) && CastSession.samsungService != null) {
                    if (videoActivity.videoPlayer != null) {
                        Application playerLog = Player.mApplication;
                        // The Samsung path sends a "volumeUp" command on the "playerControl"
                        // channel, and only when a video player exists.
                        playerLog.publish("playerControl", "volumeUp");

                    }
                } else {
                    ConnectableDevice selectedDevice = CastSession.connectedDevice;
                    if (selectedDevice != null) {
                        VolumeControl volumeControl = selectedDevice.getVolumeControl();
                        if (volumeControl != null) {
                            // The volume is read asynchronously, and VideoVolumeUpListener
                            // receives the current level from the device.
                            volumeControl.getVolume(new VideoVolumeUpListener(videoActivity));
                        }
                    }
                }
                return;
            }
            case 5: {
                final MirroringFragment fragment = (MirroringFragment) target;
                int defaultIndex = MirroringFragment.DEFAULT_INDEX;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                ScreenMirroringIntentExtra.Launcher.INSTANCE.open(fragment.requireContext());
                return;
            }
            default: {
                final ActivityWhiteboardListDortavo listActivity = (ActivityWhiteboardListDortavo) target;
                int defaultListIndex = ActivityWhiteboardListDortavo.DEFAULT_LIST_INDEX;
                listActivity.finish();
                return;
            }
        }
    }
}

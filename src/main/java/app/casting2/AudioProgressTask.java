package app.casting2;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import runtime.Headers;

import java.util.TimerTask;

/**
 * Timer task that asks the device for position and then play state on each run. Each request is
 * skipped when there is no device or media control.
 */
public final class AudioProgressTask extends TimerTask {
    public final ActivityAudioCastingScreenDortavo activity;

    public AudioProgressTask(ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo) {
        this.activity = activityAudioCastingScreenDortavo;
    }

    @Override
    public final void run() {
        ActivityAudioCastingScreenDortavo activity = this.activity;
        try {
            // A fresh holder is made for each run, so each position callback writes into its own
            // instance.
            Headers headers = new Headers();
            ConnectableDevice device = MediaGrid.device;
            MediaControl mediaControl = device != null ? device.getMediaControl() : null;
            if (mediaControl != null) {
                mediaControl.getPosition(new AudioPositionListener(headers, activity));
            }
            ConnectableDevice device2 = MediaGrid.device;
            MediaControl mediaControl2 = device2 != null ? device2.getMediaControl() : null;
            if (mediaControl2 != null) {
                mediaControl2.getPlayState(new AudioPlayStateListener(activity));
            }
        } catch (IllegalStateException unused) {
        }
    }
}

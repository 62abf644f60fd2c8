/*
 * Does one tick of the audio screen's progress polling. Each run asks the connected device's media
 * control for the current position and then the play state, and hands the replies to the position
 * and play-state listeners.
 */
package app.casting2;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import kotlin.jvm.internal.Ref;

import java.util.TimerTask;

public final class AudioProgressTask extends TimerTask {
    public final ActivityAudioCastingScreenDortavo activity;

    public AudioProgressTask(ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo) {
        this.activity = activityAudioCastingScreenDortavo;
    }

    @Override
    public final void run() {
        ActivityAudioCastingScreenDortavo activity = this.activity;
        // An IllegalStateException from either request is caught and ignored, which ends only this
        // tick.
        try {
            // A new holder is made each tick, so no position carries over from one run to the
            // next.
            Ref.LongRef position = new Ref.LongRef();
            ConnectableDevice device = CastSession.connectedDevice;
            MediaControl mediaControl = device != null ? device.getMediaControl() : null;
            if (mediaControl != null) {
                mediaControl.getPosition(new AudioPositionListener(position, activity));
            }
            ConnectableDevice device2 = CastSession.connectedDevice;
            MediaControl mediaControl2 = device2 != null ? device2.getMediaControl() : null;
            if (mediaControl2 != null) {
                mediaControl2.getPlayState(new AudioPlayStateListener(activity));
            }
        } catch (IllegalStateException unused) {
        }
    }
}

/*
 * Handles the volume the cast device reports after a volume-down tap on the video screen. It sends
 * back that volume lowered by 0.01, with a listener that logs the outcome. A null reading sends
 * nothing, and errors are ignored.
 */
package app.casting2;

import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

public final class VideoVolumeDownListener implements VolumeControl.VolumeListener {
    public final ActivityVideoCastingScreenDortavo activity;

    public VideoVolumeDownListener(ActivityVideoCastingScreenDortavo videoCastingActivity) {
        this.activity = videoCastingActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast to Float throws if the reply is any other number type.
        Float f = (Float) obj;
        if (f != null) {
            ActivityVideoCastingScreenDortavo activity = this.activity;
            // One step a tap: the offset starts again from 0 (it grew with every tap)
            activity.lastPosition = 0;
            activity.lastPosition = activity.lastPosition - 0.01d;
            Log.d("volumeTest", "decrease : " + activity.lastPosition);
            // The device is read again from CastSession. With no device or no volume control, the
            // new offset is logged but nothing is sent.
            ConnectableDevice device = CastSession.connectedDevice;
            VolumeControl volumeControl = device != null ? device.getVolumeControl() : null;
            if (volumeControl != null) {
                // Example: reported 0.4 sends 0.39. The response is only logged.
                volumeControl.setVolume((float) (activity.lastPosition + ((double) Math.abs(f.floatValue()))), new VolumeDecreaseResponseListener());
            }
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
    }
}

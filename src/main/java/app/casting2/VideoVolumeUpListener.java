/*
 * Handles the volume the cast device reports after a volume-up tap on the video screen. It sends
 * back that volume raised by 0.01, with a listener that logs the outcome. A failed volume read is
 * logged and nothing is sent.
 */
package app.casting2;

import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

public final class VideoVolumeUpListener implements VolumeControl.VolumeListener {
    public final ActivityVideoCastingScreenDortavo activity;

    public VideoVolumeUpListener(ActivityVideoCastingScreenDortavo videoCastingActivity) {
        this.activity = videoCastingActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any Number type is accepted here, not only Float, and a null reply throws on this
        // conversion.
        float floatValue = ((Number) obj).floatValue();
        ActivityVideoCastingScreenDortavo activity = this.activity;
        // One step a tap: the offset starts again from 0 (it grew with every tap)
        activity.lastPosition = 0;
        activity.lastPosition = activity.lastPosition + 0.01d;
        Log.d("volumeTest", "increase : " + activity.lastPosition);
        // The device is read again from CastSession. With no device or no volume control, the new
        // offset is logged but nothing is sent.
        ConnectableDevice device = CastSession.connectedDevice;
        VolumeControl volumeControl = device != null ? device.getVolumeControl() : null;
        if (volumeControl != null) {
            // Example: reported 0.4 sends 0.41. The response is only logged.
            volumeControl.setVolume((float) (activity.lastPosition + ((double) Math.abs(floatValue))), new VolumeIncreaseResponseListener());
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        Log.d("volumeTest", "get volume failed");
    }
}

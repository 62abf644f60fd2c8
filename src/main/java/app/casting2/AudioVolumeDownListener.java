/*
 * Handles the volume the cast device reports after a volume-down tap on the audio screen, and
 * sends back that volume lowered by one step of 0.01. A null reading sends nothing, and errors are
 * ignored.
 */
package app.casting2;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

public final class AudioVolumeDownListener implements VolumeControl.VolumeListener {
    public final ActivityAudioCastingScreenDortavo activity;

    public AudioVolumeDownListener(ActivityAudioCastingScreenDortavo audioCastingActivity) {
        this.activity = audioCastingActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast to Float throws if the device replies with any other number type.
        Float f = (Float) obj;
        if (f != null) {
            ActivityAudioCastingScreenDortavo activity = this.activity;
            // One step a tap: the offset starts again from 0 (it grew with every tap)
            activity.currentPosition = 0;
            activity.currentPosition = activity.currentPosition - 0.01d;
            ConnectableDevice device = CastSession.connectedDevice;
            // The device is read again from CastSession. With no device or no volume control, the
            // step is computed but not sent.
            VolumeControl volumeControl = device != null ? device.getVolumeControl() : null;
            if (volumeControl != null) {
                // Example: reported 0.5 sends 0.49. No clamping is done here.
                volumeControl.setVolume((float) (activity.currentPosition + ((double) Math.abs(f.floatValue()))), null);
            }
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
    }
}

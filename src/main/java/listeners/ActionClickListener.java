package listeners;

import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import app.casting2.AudioVolumeDownListener;
import app.casting2.CastSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener picked by kind. Kind 5 (the audio casting screen's volume-down button) turns the
 * TV down one step; with no device or no volume control the click is ignored.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActivityAudioCastingScreenDortavo activity = (ActivityAudioCastingScreenDortavo) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConnectableDevice device = CastSession.connectedDevice;
        VolumeControl volumeControl = device != null ? device.getVolumeControl() : null;
        if (volumeControl != null) {
            volumeControl.getVolume(new AudioVolumeDownListener(activity));
        }
    }
}

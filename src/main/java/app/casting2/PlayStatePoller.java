/*
 * Polls the cast device once per run. This TimerTask asks the connected device's media control for
 * its play state, handled by a new PlayStateCallback, and then for its position, handled by a
 * VideoPositionListener. Each request is skipped when there is no device or no media control at
 * that moment. An IllegalStateException from either path hides the loading dialog instead of
 * propagating out of run, which would end the Timer's thread.
 */
package app.casting2;

import android.app.Dialog;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import kotlin.jvm.internal.Ref;

import java.util.TimerTask;

public final class PlayStatePoller extends TimerTask {
    public final ActivityVideoCastingScreenDortavo activity;

    @Override
    public void run() {
        try {
            Log.d("stateTest", "running");
            ConnectableDevice tv = CastSession.connectedDevice;
            if (tv != null) {
                MediaControl mediaControl = tv.getMediaControl();
                if (mediaControl != null) mediaControl.getPlayState(new PlayStateCallback(activity));
            }
            // A new holder is made on every run and handed to the listener, so no position value
            // carries over between runs.
            Ref.LongRef position = new Ref.LongRef();

            ConnectableDevice connectedDevice = CastSession.connectedDevice;
            if (connectedDevice != null)

                if (connectedDevice.getMediaControl() != null) {
                }

            ConnectableDevice dev = CastSession.connectedDevice;
            MediaControl mCtrl;
            // CastSession.connectedDevice is read anew here, so if the field is null at this point
            // the position request is skipped.
            if (dev != null && (mCtrl = dev.getMediaControl()) != null) {
                mCtrl.getPosition(new VideoPositionListener(position, activity));
            }
        } catch (IllegalStateException e)
        {
            Log.d("stateTest", "error : " + e);
            System.out.println("Hide");
            Dialog dialog = CastSession.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog = CastSession.loadingDialog;
                if (dialog != null)
                    dialog.dismiss();
            }
        }

    }

    public PlayStatePoller(final ActivityVideoCastingScreenDortavo activity) {
        super();
        this.activity = activity;
    }
}

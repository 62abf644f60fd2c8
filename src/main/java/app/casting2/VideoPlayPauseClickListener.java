/*
 * Click handler for the video screen's play/pause button. When playback is stopped, it hands off
 * to the activity's coroutine task. Otherwise it flips the shared isPlaying flag, sends pause or
 * play to the TV and swaps the button icon. Samsung TVs with stored DLNA info are driven through
 * the Samsung player channel, and all other devices through their Connect SDK media control.
 */
package app.casting2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import com.samsung.multiscreen.Player;

import binding.ControlsBinding;

import text.StringUtils;

import java.util.Objects;

public final class VideoPlayPauseClickListener implements View.OnClickListener {
    public final ActivityVideoCastingScreenDortavo activity;
    public final ControlsBinding binding;

    public VideoPlayPauseClickListener(ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo, ControlsBinding controlsBinding) {
        this.activity = activityVideoCastingScreenDortavo;
        this.binding = controlsBinding;
    }

    @Override
    public final void onClick(View view) {
        Drawable drawable;
        ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo = this.activity;
        ControlsBinding controlsBinding = this.binding;
        // A stopped session neither flips isPlaying nor changes the icon here; the coroutine task
        // takes over.
        if (ActivityVideoCastingScreenDortavo.isStopped) {
            activityVideoCastingScreenDortavo.executeCoroutineTask();
            return;
        }
        MediaControl mediaControl = null;
        String str = null;
        if (ActivityVideoCastingScreenDortavo.isPlaying) {
            // The flag flips before the command goes out. It stays flipped whatever the device
            // does, since no response listener is passed.
            ActivityVideoCastingScreenDortavo.isPlaying = false;
            ConnectableDevice device = CastSession.connectedDevice;
            if (device != null) {
                str = device.getFriendlyName();
            }
            // With no connected device, str stays null and this throws, after isPlaying has
            // already changed.
            Objects.requireNonNull(str);
            // Samsung devices with DLNA info get "pause" on the channel of the TV's player. All
            // others get a direct pause on their media control.
            if (!StringUtils.startsWith(str, "Samsung", true) || CastSession.samsungService == null) {
                ConnectableDevice device2 = CastSession.connectedDevice;
                if (device2 != null) {
                    mediaControl = device2.getMediaControl();
                }
                if (mediaControl != null) {
                    mediaControl.pause(null);
                }
            } else if (activityVideoCastingScreenDortavo.videoPlayer != null) {
                Player.mApplication.publish("playerControl", "pause");
            }
            // After pausing, the button shows the play icon, which is the action the next tap will
            // take.
            drawable = activityVideoCastingScreenDortavo.getResources().getDrawable(R.drawable.icon_casting_play);
        } else {
            ActivityVideoCastingScreenDortavo.isPlaying = true;
            ConnectableDevice device3 = CastSession.connectedDevice;
            if (device3 != null) {
                str = device3.getFriendlyName();
            }
            Objects.requireNonNull(str);
            // The same test as in the pause branch, written the other way round: a Samsung name
            // with DLNA info uses the player channel.
            if (StringUtils.startsWith(str, "Samsung", true) && CastSession.samsungService != null) {
                // Without a videoPlayer on the activity, a Samsung TV gets no command, yet
                // isPlaying and the icon still change.
                if (activityVideoCastingScreenDortavo.videoPlayer != null) {
                    Player.mApplication.publish("playerControl", "play");
                }
            } else {
                ConnectableDevice device4 = CastSession.connectedDevice;
                if (device4 != null) {
                    mediaControl = device4.getMediaControl();
                }
                if (mediaControl != null) {
                    mediaControl.play(null);
                }
            }
            drawable = activityVideoCastingScreenDortavo.getResources().getDrawable(R.drawable.icon_casting_pause);
        }
        controlsBinding.playPauseButton.setImageDrawable(drawable);
    }
}

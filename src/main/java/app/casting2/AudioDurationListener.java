/*
 * Receives the media duration reported by the cast device and stores it in the audio screen's
 * shared static mediaDuration. It then fills the total-time label and sizes the seek bar from it,
 * so that later position updates fit that range.
 */
package app.casting2;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

public final class AudioDurationListener implements MediaControl.DurationListener {
    public final ActivityAudioCastingScreenDortavo activity;

    public AudioDurationListener(ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo) {
        this.activity = activityAudioCastingScreenDortavo;
    }

    @Override
    public final void onSuccess(Long obj) {
        ActivityAudioCastingScreenDortavo.mediaDuration = ((Number) obj).longValue();
        ActivityAudioCastingScreenDortavo activity = this.activity;
        activity.getBinding().txtTotalDuration.setText(CastSession.formatTime((double) ActivityAudioCastingScreenDortavo.mediaDuration));
        // The seek bar maximum is the duration truncated to int. The position listener makes the
        // same cut when it compares a position against this duration.
        activity.getBinding().seekBar.setMax((int) ActivityAudioCastingScreenDortavo.mediaDuration);
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
    }
}

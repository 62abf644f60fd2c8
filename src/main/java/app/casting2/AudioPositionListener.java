package app.casting2;

import android.util.Log;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import kotlin.jvm.internal.Ref;

import java.util.Timer;

/**
 * Receives the cast device's playback position and mirrors it into the seek bar and time label.
 * Progress polling stops once the position reaches the media duration.
 */
public final class AudioPositionListener implements MediaControl.PositionListener {
    public final Ref.LongRef positionRef;
    public final ActivityAudioCastingScreenDortavo activity;

    public AudioPositionListener(Ref.LongRef position, ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo) {
        this.positionRef = position;
        this.activity = activityAudioCastingScreenDortavo;
    }

    @Override
    public final void onSuccess(Long obj) {
        long longValue = ((Number) obj).longValue();
        // Narrowed to int for the seek bar and the end check; a position above Integer.MAX_VALUE
        // would wrap.
        int position = (int) longValue;
        Log.d("progressTest", "position : " + position);
        this.positionRef.element = longValue;
        ActivityAudioCastingScreenDortavo activity = this.activity;
        activity.getBinding().seekBar.setProgress(position);
        activity.getBinding().txtCurrentDuration.setText(CastSession.formatTime((double) longValue));
        activity.timerRunning = true;
        // Matches once the reported position reaches a known duration truncated to int: a TV
        // polled each second rarely reports the duration itself.
        if (ActivityAudioCastingScreenDortavo.mediaDuration > 0 && position >= ((int) ActivityAudioCastingScreenDortavo.mediaDuration)) {
            Log.d("progressTest", "************* FINISHED ************");
            ActivityAudioCastingScreenDortavo activity2 = this.activity;
            activity2.runOnUiThread(new androidx.emoji2.text.m_2(5, activity2));
            Timer progressTimer = this.activity.progressTimer;
            if (progressTimer != null) {
                // Polling ends here, and timerRunning is cleared afterwards so the activity sees
                // playback as stopped.
                progressTimer.cancel();
            }
            this.activity.timerRunning = false;
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        Log.d("progressTest", "duration error : " + serviceCommandError);
    }
}

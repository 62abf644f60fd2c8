/*
 * Receives the cast device's playback position for the video screen. While isPlaying is set, it
 * stores the position in the shared holder and in the static currentPosition, moves the seek bar
 * and current-time label, and sets isSeeking. While paused, the reply is only logged.
 */
package app.casting2;

import android.util.Log;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import kotlin.jvm.internal.Ref;

public final class VideoPositionListener implements MediaControl.PositionListener {
    public final Ref.LongRef positionRef;
    public final ActivityVideoCastingScreenDortavo activity;

    public VideoPositionListener(Ref.LongRef position, ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo) {
        this.positionRef = position;
        this.activity = activityVideoCastingScreenDortavo;
    }

    @Override
    public final void onSuccess(Long obj) {
        long longValue = ((Number) obj).longValue();
        int position = (int) longValue;
        Log.d("progressTest", "position : " + position);
        // Replies that arrive after a pause are dropped, so the seek bar keeps its last value.
        if (ActivityVideoCastingScreenDortavo.isPlaying) {
            this.positionRef.element = longValue;
            ActivityVideoCastingScreenDortavo activity = this.activity;
            activity.getBinding().seekBar.setProgress(position);
            activity.getBinding().txtCurrentDuration.setText(CastSession.formatTime((double) longValue));
            activity.isSeeking = true;
            ActivityVideoCastingScreenDortavo.currentPosition = (double) longValue;
        }
        Log.d("progressTest", "position : " + longValue);
        Log.d("progressTest", "totalDuration : " + ActivityVideoCastingScreenDortavo.totalDuration);
        // Only an exact match with the duration truncated to int is logged as finished. No action
        // follows, and a position past that value does not match.
        if (position == ((int) ActivityVideoCastingScreenDortavo.totalDuration)) {
            Log.d("progressTest", "************* FINISHED ************");
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        Log.d("progressTest", "duration error : " + serviceCommandError);
    }
}

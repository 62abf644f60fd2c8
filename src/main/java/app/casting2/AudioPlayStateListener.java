/*
 * Turns each play state reported by the cast device into loading-dialog changes on the audio
 * screen, and selects the next track in the activity's list when a track finishes. The progress
 * task creates one of these per tick, so every poll brings one state through onSuccess. Buffering
 * shows the shared dialog held in CastSession, and idle, playing, paused and finished hide it.
 * Unknown and null states change nothing.
 */
package app.casting2;

import android.app.Dialog;
import android.util.Log;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import app.adapters.VideoListAdapter;

import app.models.VideoItem;

import java.util.ArrayList;

public final class AudioPlayStateListener implements MediaControl.PlayStateListener {
    public final ActivityAudioCastingScreenDortavo activity;

    /**
     * Maps each PlayStateStatus ordinal to the case number the switch in onSuccess tests, so the
     * switch does not depend on the enum's declaration order. Unknown maps to 1, which has no case
     * and falls to default.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[MediaControl.PlayStateStatus.values().length];
            iArr[MediaControl.PlayStateStatus.Unknown.ordinal()] = 1;
            iArr[MediaControl.PlayStateStatus.Idle.ordinal()] = 2;
            iArr[MediaControl.PlayStateStatus.Playing.ordinal()] = 3;
            iArr[MediaControl.PlayStateStatus.Paused.ordinal()] = 4;
            iArr[MediaControl.PlayStateStatus.Buffering.ordinal()] = 5;
            iArr[MediaControl.PlayStateStatus.Finished.ordinal()] = 6;
            $EnumSwitchMapping$0 = iArr;
        }
    }

    public AudioPlayStateListener(ActivityAudioCastingScreenDortavo audioCastingActivity) {
        this.activity = audioCastingActivity;
    }

    @Override
    public final void onSuccess(MediaControl.PlayStateStatus obj) {
        MediaControl.PlayStateStatus playStateStatus = obj;
        Log.d("stateTest", "state : " + playStateStatus);
        if (playStateStatus != null) {
            switch (WhenMappings.$EnumSwitchMapping$0[playStateStatus.ordinal()]) {
                case 2:
                case 3:
                case 4:
                    System.out.println("Hide");
                    Dialog dialog = CastSession.loadingDialog;
                    if (dialog != null) {
                        // True only when the dialog exists and is on screen, so dismiss is called
                        // only on a visible dialog.
                        if ((dialog == null || !dialog.isShowing()) ? false : true) {
                            Dialog dialog2 = CastSession.loadingDialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 5:
                    CastSession.showLoadingDialog(this.activity);
                    return;
                case 6:
                    System.out.println("Hide");
                    Dialog dialog3 = CastSession.loadingDialog;
                    // A finished track hides the dialog only if it is showing, then always moves
                    // on to the next index below.
                    if ((dialog3 == null || !dialog3.isShowing()) ? false : true) {
                        Dialog dialog4 = CastSession.loadingDialog;
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                    }
                    // Next index after the current one, reset to 0 past the last item.
                    // With 5 items, start 3 gives 4, which plays; start 4 gives 5, which becomes
                    // 0. An empty list also gives 0.
                    int startPosition = this.activity.startPosition + 1;
                    ArrayList<VideoItem> audioList = this.activity.listAudios;
                    if (startPosition >= audioList.size()) {
                        startPosition = 0;
                    }
                    // The index goes to the adapter's selectItem. This listener reads
                    // startPosition and listAudios but writes neither.
                    VideoListAdapter adapterCastedMediaDortavo = this.activity.adapterCastedMediaDortavo;
                    adapterCastedMediaDortavo.selectItem(startPosition);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        // Errors are only logged; the dialog and the selection stay as they were.
        Log.d("stateTest", "state onError ");
    }
}

/*
 * Drives the shared loading dialog and the playlist from the play-state reports sent by the cast
 * device's media control. Errors, Idle, Playing and Paused hide the dialog if it is showing.
 * Buffering shows the dialog for the bound activity. Finished hides the dialog and passes the next
 * index to adapterVideos.selectItem. The callback keeps only the activity it was built with, and
 * the dialog itself lives in CastSession's static fields.
 */
package app.casting2;

import android.app.Dialog;
import android.util.Log;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

public final class PlayStateCallback implements MediaControl.PlayStateListener {
    public final ActivityVideoCastingScreenDortavo activity;

    public PlayStateCallback(final ActivityVideoCastingScreenDortavo activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onError(ServiceCommandError error) {
        // A null error is tolerated and logged as null rather than dereferenced.
        String errorMessage = error != null ? error.getMessage() : null;
        Log.d("stateTest", "state onError : " + errorMessage);
        System.out.println("Hide");
        Dialog dialog = CastSession.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            // The static field is read again and null-checked before dismissing, so dismiss is
            // only called on a dialog that is non-null at that moment.
            dialog = CastSession.loadingDialog;
            if (dialog != null) dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(MediaControl.PlayStateStatus status) {
        Log.d("stateTest", "state : " + status);
        // A null status must return here, because switching on a null enum throws
        // NullPointerException.
        if (status == null) {
            Log.d("stateTest", "null ");
            return;
        }
        switch (status) {
            case Idle: {
                System.out.println("Hide");
                Dialog dialog = CastSession.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = CastSession.loadingDialog;
                    if (dialog != null) dialog.dismiss();
                }
                break;
            }
            case Playing: {
                System.out.println("Hide");
                Dialog dialog = CastSession.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = CastSession.loadingDialog;
                    if (dialog != null) dialog.dismiss();
                }
                break;
            }
            case Paused: {
                System.out.println("Hide");
                Dialog dialog = CastSession.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = CastSession.loadingDialog;
                    if (dialog != null) dialog.dismiss();
                }
                break;
            }
            case Buffering: {
                CastSession.showLoadingDialog(activity);
                break;
            }
            case Finished: {
                System.out.println("Hide");
                Dialog dialog = CastSession.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog = CastSession.loadingDialog;
                    if (dialog != null) dialog.dismiss();
                }
                // Move on to the next video, wrapping around to the first one
                int nextIndex = activity.currentIndex + 1;
                // Example: with five videos and currentIndex 4, nextIndex is 5, which is not below
                // 5, so selection goes back to 0. With an empty list it also becomes 0.
                if (nextIndex >= activity.listVideos.size()) nextIndex = 0;
                activity.adapterVideos.selectItem(nextIndex);
                break;
            }
            // Any other status leaves the dialog as it is.
            default:
                break;
        }
    }
}

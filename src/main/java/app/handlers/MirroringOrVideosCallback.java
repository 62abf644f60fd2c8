/*
 * Ad-result callback for MainActivity that navigates once AdManager reports a result. Action 0
 * opens the screen-mirroring activity. Any other value sets PermissionState.mediaType to 1 and
 * opens the media-files activity on tab 1. In both branches a true result first resets
 * PrefHelper's counter to 0.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdManager;
import app.prefs.PermissionState;
import app.prefs.PrefHelper;
import runtime.NullChecks;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screenmirroring.ActivityScreenMirroringDortavo;

public final class MirroringOrVideosCallback implements AdManager.PermissionCallback {

    public final MainActivity activity;
    public final int action;
    public MirroringOrVideosCallback(MainActivity activity, int action) {
        if (action == 0) {
            this.action = action;
            this.activity = activity;
        } else {
            this.action = action;
            this.activity = activity;
        }

    }

    /**
     * The branch is chosen by action, not by result; result only decides whether the counter is
     * reset.
     */
    @Override
    public final void onResult(boolean result) {
        switch (this.action) {
            case 0:
                final MainActivity mainActivity = this.activity;
                    NullChecks.checkNotNullParameter("this$0", mainActivity);
                    // Only a true result resets the saved count to 0; navigation happens either
                    // way. prefsPurchaseDortavo must be assigned, or this throws before navigating.
                    if (result) {
                        if (mainActivity.prefsPurchaseDortavo != null) {
                            PrefHelper.setCounter(0);
                        } else {
                            NullChecks.throwUninitializedProperty("prefsPurchaseDortavo");
                            throw null;
                        }
                    }
                    mainActivity.startActivity(new Intent(mainActivity, ActivityScreenMirroringDortavo.class));

                break;
            default:
                final MainActivity mainActivity2 = this.activity;
                    NullChecks.checkNotNullParameter("this$0", mainActivity2);
                    if (result) {
                        // Same rule as action 0: the field is only checked, and the reset itself
                        // goes through the static PrefHelper.setCounter.
                        if (mainActivity2.prefsPurchaseDortavo != null) {
                            PrefHelper.setCounter(0);
                        } else {
                            NullChecks.throwUninitializedProperty("prefsPurchaseDortavo");
                            throw null;
                        }
                    }
                    // Set before startActivity so PermissionState.mediaType is already 1 when the
                    // media screen starts.
                    PermissionState.mediaType = 1;
                    // The "tab" extra of 1 selects which tab ActivityMediaFilesDortavo opens on.
                    mainActivity2.startActivity(new Intent(mainActivity2, ActivityMediaFilesDortavo.class).putExtra("tab", 1));

        }

    }
}

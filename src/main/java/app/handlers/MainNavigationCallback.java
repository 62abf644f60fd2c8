/*
 * Result callback for MainActivity that opens one of two screens, chosen by type: 0 leads to the
 * whiteboard list and every other value to the audio files screen. A true result first resets the
 * counter kept by PrefHelper to 0; a false result skips the reset and still opens the screen.
 * MainInterstitialCallback creates the type 1 form and hands it to AdManager.showAd.
 */
package app.handlers;

import android.content.Intent;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityAudioFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardListDortavo;

import ie.Intrinsics;
import app.ads.AdManager;
import app.prefs.PrefHelper;

public final class MainNavigationCallback implements AdManager.PermissionCallback {

    public final int type;
    public final MainActivity activity;

    @Override
    public final void onResult(boolean z) {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.f("this$0", mainActivity);
                // A granted result resets the stored value to 0. prefsPurchaseDortavo must be
                // initialized first, or this throws.
                if (z) {
                    // Only the field's presence is checked; the reset itself goes through the
                    // static PrefHelper.setCounter, not through prefsPurchaseDortavo.
                    if (mainActivity.prefsPurchaseDortavo != null) {
                        PrefHelper.setCounter(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefsPurchaseDortavo");
                        throw null;
                    }
                }
                // Reached on both true and false results; the intent carries no extras.
                Intent intent = new Intent(mainActivity, ActivityWhiteboardListDortavo.class);
                mainActivity.startActivity(intent);
                return;
            default:
                Intrinsics.f("this$0", mainActivity);
                // Same reset rule as type 0. It throws if prefsPurchaseDortavo is not initialized.
                if (z) {
                    if (mainActivity.prefsPurchaseDortavo != null) {
                        PrefHelper.setCounter(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefsPurchaseDortavo");
                        throw null;
                    }
                }
                // Same flow as type 0; only the destination screen differs.
                Intent intent2 = new Intent(mainActivity, ActivityAudioFilesDortavo.class);
                mainActivity.startActivity(intent2);
                return;
        }
    }

    public MainNavigationCallback(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }
}

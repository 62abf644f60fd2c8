/*
 * Handles two MainActivity clicks chosen by action. Code 0 blocks repeat clicks and then gets
 * media access before continuing. Any other value records that the rate-us prompt was used and
 * closes it.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import app.ads.AdManager;
import androidx.appcompat.app.AlertDialog;
import app.prefs.AppUtils;
import androidx.core.content.ContextCompat;
import runtime.NullChecks;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action) {
        if (action == 0) {
            this.action = action;
            this.activity = activity;
        } else {
            this.action = action;
            this.activity = activity;
        }

    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            MainActivity mainActivity = this.activity;
            NullChecks.checkNotNullParameter("this$0", mainActivity);
            if (mainActivity.isClickHandled) {
                Log.d("clickTest", "btnSettings failed");
            } else {
                mainActivity.isClickHandled = true;
                Log.d("clickTest", "btnSettings passed");
                mainActivity.scheduleDelayedTask();
                // Below API 34 the request goes through AppUtils with MainAdResultCallback; from
                // API 34 on, the code checks the three media read permissions itself.
                if (Build.VERSION.SDK_INT < 34) {
                    AppUtils.requestPermissions(mainActivity, "PERMISSION_MEDIA", new MainAdResultCallback(mainActivity));
                } else if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0 || ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_VIDEO") == 0 || ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_IMAGES") == 0) {
                    AdManager.getInstance().showAd(mainActivity, new com.connectsdk.service.webos.lgcast.remotecamera.api.a_2(3, mainActivity));
                } else {
                    // Request code 102 identifies this request when the result comes back to
                    // MainActivity's onRequestPermissionsResult; no ad is shown on this click.
                    ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}, 102);
                }
            }
        } else {
            final MainActivity mainActivity2 = this.activity;

            NullChecks.checkNotNullParameter("this$0", mainActivity2);
            SharedPreferences sharedPreferences2 = mainActivity2.sharedPref;
            if (sharedPreferences2 == null) {
                NullChecks.throwUninitializedProperty("sharedPref");
                throw null;
            }
            // The flag is saved before the dialog closes; sharedPref must already be assigned.
            sharedPreferences2.edit().putBoolean("rateUsClicked", true).apply();

            // rateDialog may be null, and in that case the click only saves the flag.
            AlertDialog dialog = mainActivity2.rateDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}

/*
 * Click listener that routes one tap to one of four screen actions, chosen by the kind number
 * fixed at construction together with the activity it acts on. Each branch casts target to a
 * specific activity class, so the caller must pair each kind with the matching activity or the
 * first click throws ClassCastException. Kinds 0 and 1 start another activity, kind 2 ends the
 * cast session, and any other value closes the video casting screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.connectsdk.device.ConnectableDevice;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.onboarding.ActivityGuideDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import ie.Intrinsics;
import app.casting2.CastSession;
import androidx.appcompat.app.AppCompatActivity;

public final class ActionDispatchClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value,
     * negative ones included, falls to the default.
     */
    public final int kind;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppCompatActivity baseActivity = this.target;
        switch (i) {
            case 0:
                ActivityMenuDortavo activityMenuDortavo = (ActivityMenuDortavo) baseActivity;
                int i2 = ActivityMenuDortavo.ZERO;
                Intrinsics.f("this$0", activityMenuDortavo);
                // Opens the guide with the boolean extra fromSettings set to true; the menu is not
                // finished, so back returns to it.
                activityMenuDortavo.startActivity(new Intent(activityMenuDortavo, ActivityGuideDortavo.class).putExtra("fromSettings", true));
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) baseActivity;
                Intrinsics.f("this$0", mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, ActivityMenuDortavo.class));
                return;
            case 2:
                ActivityScreenCastingDortavo activityScreenCastingDortavo = (ActivityScreenCastingDortavo) baseActivity;
                int i3 = ActivityScreenCastingDortavo.DEFAULT_INDEX;
                Intrinsics.f("this$0", activityScreenCastingDortavo);
                // Kind 2 dismisses the back dialog if one is held, then tears down the shared
                // connection: the device in CastSession.connectedDevice is disconnected and the
                // static is cleared to null, so other screens see no connected device, and the
                // activity finishes last.
                androidx.appcompat.app.AlertDialog backDialog = activityScreenCastingDortavo.backDialog;
                if (backDialog != null) {
                    backDialog.dismiss();
                }
                Toast.makeText(activityScreenCastingDortavo, "Disconnected", 0).show();
                ConnectableDevice connectableDevice = CastSession.connectedDevice;
                if (connectableDevice != null) {
                    connectableDevice.disconnect();
                }
                CastSession.connectedDevice = null;
                activityScreenCastingDortavo.finish();
                return;
            default:
                ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo = (ActivityVideoCastingScreenDortavo) baseActivity;
                boolean z2 = ActivityVideoCastingScreenDortavo.DEFAULT_FLAG;
                Intrinsics.f("this$0", activityVideoCastingScreenDortavo);
                activityVideoCastingScreenDortavo.finish();
                return;
        }
    }

    public ActionDispatchClickListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }
}

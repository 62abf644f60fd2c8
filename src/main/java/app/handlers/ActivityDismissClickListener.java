/*
 * Click listener that performs a closing or leaving action on one of three activities, picked by
 * the kind number given with the activity at construction. Kind 0 finishes the menu, kind 1 routes
 * through the purchase screen's back handling, and any other kind opens the privacy policy from
 * the consent screen. Each branch casts target to its own activity class, so kind and activity
 * must match or the click throws ClassCastException.
 */
package app.handlers;

import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityUserConsentDortavo;

import ie.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityDismissClickListener implements View.OnClickListener {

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
                activityMenuDortavo.finish();
                return;
            case 1:
                ActivityPurchaseDortavo activityPurchaseDortavo = (ActivityPurchaseDortavo) baseActivity;
                int i3 = ActivityPurchaseDortavo.NO_RESULT;
                Intrinsics.f("this$0", activityPurchaseDortavo);
                // Goes through onBackPressed rather than finish, so any back handling the purchase
                // activity defines still runs.
                activityPurchaseDortavo.onBackPressed();
                return;
            default:
                ActivityUserConsentDortavo activityUserConsentDortavo = (ActivityUserConsentDortavo) baseActivity;
                int i4 = ActivityUserConsentDortavo.DEFAULT_VALUE;
                Intrinsics.f("this$0", activityUserConsentDortavo);
                activityUserConsentDortavo.openPrivacyPolicy();
                return;
        }
    }

    public ActivityDismissClickListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }
}

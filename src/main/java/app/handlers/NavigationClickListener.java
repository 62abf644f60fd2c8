/*
 * Click listener shared by six screens, each tap routed by the kind number stored with its
 * activity. Kind 0 opens the language list from the menu, kind 1 opens the privacy policy from the
 * consent screen, kinds 2 to 4 run the back handling of the artists, picture view and audio
 * casting screens, and any other value dismisses the screen casting back dialog. Every branch
 * casts target to its own class, so a kind passed with the wrong activity throws
 * ClassCastException when tapped.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityUserConsentDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.audiofiles.ActivityArtistsDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import ie.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values above 4 or below 0 all take the default branch.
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
                // Passes fromSettings as true, the same extra the guide screen receives from
                // ActionDispatchClickListener kind 0.
                activityMenuDortavo.startActivity(new Intent(activityMenuDortavo, ActivityLanguagesDortavo.class).putExtra("fromSettings", true));
                return;
            case 1:
                ActivityUserConsentDortavo activityUserConsentDortavo = (ActivityUserConsentDortavo) baseActivity;
                int i3 = ActivityUserConsentDortavo.DEFAULT_VALUE;
                Intrinsics.f("this$0", activityUserConsentDortavo);
                // Same action as the default branch of ActivityDismissClickListener, so either
                // listener can serve the consent screen's policy link.
                activityUserConsentDortavo.openPrivacyPolicy();
                return;
            case 2:
                ActivityArtistsDortavo activityArtistsDortavo = (ActivityArtistsDortavo) baseActivity;
                int i4 = ActivityArtistsDortavo.DEFAULT_INDEX;
                Intrinsics.f("this$0", activityArtistsDortavo);
                // Back handling is used instead of finish, so the activity's own onBackPressed
                // logic decides what happens; kinds 3 and 4 follow the same rule.
                activityArtistsDortavo.onBackPressed();
                return;
            case 3:
                ActivityPictureViewDortavo activityPictureViewDortavo = (ActivityPictureViewDortavo) baseActivity;
                int i5 = ActivityPictureViewDortavo.TYPE_PICTURE;
                Intrinsics.f("this$0", activityPictureViewDortavo);
                activityPictureViewDortavo.onBackPressed();
                return;
            case 4:
                ActivityAudioCastingScreenDortavo activityAudioCastingScreenDortavo = (ActivityAudioCastingScreenDortavo) baseActivity;
                boolean z = ActivityAudioCastingScreenDortavo.isCasting;
                Intrinsics.f("this$0", activityAudioCastingScreenDortavo);
                activityAudioCastingScreenDortavo.onBackPressed();
                return;
            default:
                ActivityScreenCastingDortavo activityScreenCastingDortavo = (ActivityScreenCastingDortavo) baseActivity;
                int i6 = ActivityScreenCastingDortavo.DEFAULT_INDEX;
                Intrinsics.f("this$0", activityScreenCastingDortavo);
                // Unlike ActionDispatchClickListener kind 2, this only closes the dialog: the
                // device stays connected and the screen stays open. A null dialog leaves the click
                // without effect.
                androidx.appcompat.app.AlertDialog backDialog = activityScreenCastingDortavo.backDialog;
                if (backDialog != null) {
                    backDialog.dismiss();
                    return;
                }
                return;
        }
    }

    public NavigationClickListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }
}

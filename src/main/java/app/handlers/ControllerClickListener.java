/*
 * Handles clicks for two activities through an action code fixed at construction. Code 0 sends a
 * back press to the languages screen, and any other value shows the picture-view screen's media
 * controller. The stored activity is cast to the class each branch expects, so passing a different
 * activity throws ClassCastException on click.
 */
package app.handlers;

import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import runtime.NullChecks;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo;

public final class ControllerClickListener implements View.OnClickListener {

    public final AppCompatActivity target;
    public final int action;

    /**
     * Both branches store the same fields; the action code only matters in onClick.
     */
    public  ControllerClickListener(AppCompatActivity activity, int action) {
        if (action == 0) {
            this.action = action;
            this.target = activity;
        } else {
            this.action = action;
            this.target = activity;
        }

    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // The default label comes first in the source but only catches values other than 0;
            // mediaController must be assigned before a click, or the uninitialized-property path
            // is taken.
            default:
                final ActivityPictureViewDortavo activityPictureViewDortavo = (ActivityPictureViewDortavo)target;
                int typePicture = ActivityPictureViewDortavo.TYPE_PICTURE;
                NullChecks.checkNotNullParameter("this$0", activityPictureViewDortavo);
                MediaController mediaController = activityPictureViewDortavo.mediaController;
                if (mediaController != null) {
                    mediaController.show();
                } else {
                    NullChecks.throwUninitializedProperty("mediaController");
                    throw null;
                }
                break;

            case 0:
                final ActivityLanguagesDortavo activityLanguagesDortavo = (ActivityLanguagesDortavo) target;
                int initialCount = ActivityLanguagesDortavo.INITIAL_COUNT;
                NullChecks.checkNotNullParameter("this$0", activityLanguagesDortavo);
                activityLanguagesDortavo.onBackPressed();
                break;
        }
    }
}

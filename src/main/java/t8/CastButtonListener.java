/*
 * Dismisses the menu activity's feedbackDialog on any click, when one has been set; the kind and
 * the clicked view play no part in the result.
 */
package t8;

import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;

/**
 * Kind 2 closes the menu's feedback dialog.
 */
public final class CastButtonListener implements View.OnClickListener {
    public final int kind;
    public final ActivityMenuDortavo activity;

    public CastButtonListener(int kind, ActivityMenuDortavo activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A click before any feedback dialog was created finds null here and does nothing.
        if (this.activity.feedbackDialog != null) {
            this.activity.feedbackDialog.dismiss();
        }
    }
}

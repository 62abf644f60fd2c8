/*
 * Closes the app's task stack from the exit dialog when the positive button is pressed.
 */
package app.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import runtime.NullChecks;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity mainActivity2 = this.activity;
        NullChecks.checkNotNullParameter("this$0", mainActivity2);
        // -1 is DialogInterface.BUTTON_POSITIVE; the negative and neutral buttons fall through and
        // do nothing here.
        if (which == -1) {
            // finishAffinity finishes this activity and every activity below it in the current
            // task that shares its affinity.
            mainActivity2.finishAffinity();
        }
    }
}

/*
 * Handles two MainActivity clicks. Action 0 shows an ad behind the isClickHandled guard and then
 * continues through a CallbackDispatcher with code 4. Any other value closes pendingDialog if it
 * is currently on screen.
 */
package app.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.ads.AdManager;
import app.callbacks.CallbackDispatcher;
import runtime.NullChecks;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

public final class MainDismissClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;
    public MainDismissClickListener(MainActivity activity, int action) {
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
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;


                NullChecks.checkNotNullParameter("this$0", mainActivity);
                // Once isClickHandled is true, further clicks are only logged; scheduleDelayedTask
                // runs only for the accepted click.
                if (mainActivity.isClickHandled) {
                    Log.d("clickTest", "btnSettings failed");

                } else {
                    mainActivity.isClickHandled = true;
                    Log.d("clickTest", "btnSettings passed");
                    mainActivity.scheduleDelayedTask();
                    AdManager.getInstance().showAd(mainActivity, new CallbackDispatcher(4, mainActivity));
                }

                return;

            default:
                MainActivity mainActivity2 = this.activity;

                NullChecks.checkNotNullParameter("this$0", mainActivity2);

                Dialog dialog = mainActivity2.pendingDialog;
                // A missing or hidden dialog makes the click do nothing; the field is read again
                // before dismissing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = mainActivity2.pendingDialog;
                    NullChecks.checkNotNull(shownDialog);
                    shownDialog.dismiss();

                }
        }
    }
}

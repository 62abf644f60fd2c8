/*
 * Handles two dialog buttons, chosen by kind. Kind 0 closes the rate-us dialog on the menu screen.
 * It records that the prompt was answered, then opens the Play Store page for high ratings or the
 * feedback dialog for low ones. Any other kind checks the main screen's feedback text and opens a
 * mail app with the device details and the message filled in. The three constructor objects are
 * typed as KeyEvent.Callback, which both Views and Activities implement, so their roles are fixed
 * by kind and cast unchecked.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import androidx.appcompat.app.AlertDialog;
import app.prefs.PermissionState;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import kotlin.text.StringsKt;

public final class FeedbackDialogListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final Object secondary;
    public final KeyEvent.Callback tertiary;
    public final int kind;

    public FeedbackDialogListener(KeyEvent.Callback target, KeyEvent.Callback secondary, KeyEvent.Callback tertiary, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback tertiary = this.tertiary;
        Object secondary = this.secondary;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0: {
                ActivityMenuDortavo menuActivity = (ActivityMenuDortavo) target;
                TextView tvRateStatus = (TextView) secondary;
                MaterialRatingBar rateStars = (MaterialRatingBar) tertiary;
                int zero = ActivityMenuDortavo.ZERO;
                AlertDialog loadingDialog = menuActivity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                SharedPreferences sharedPreferences = menuActivity.ratingPrefs;
                // The flag is stored before the label is checked, so "no thanks" also counts as an
                // answer.
                sharedPreferences.edit().putBoolean("rateUsClicked", true).apply();
                String rateStatus = tvRateStatus.getText().toString();
                // The label is matched ignoring case; on "no thanks" the dialog just closes.
                if (!StringsKt.equals(rateStatus, "no thanks", true)) {
                    // The threshold is inclusive: 4.0 opens the store page, while 3.5 opens the
                    // feedback dialog instead.
                    if (rateStars.getRating() >= 4.0f) {
                        try {
                            menuActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + menuActivity.getPackageName())));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    menuActivity.showFeedbackDialog(menuActivity);
                    return;
                }
                return;
            }
            default: {
                // In this branch target is the input field, secondary the context used for toasts
                // and launching, and tertiary the main activity.
                EditText feedbackInput = (EditText) target;
                Context context = (Context) secondary;
                MainActivity mainActivity = (MainActivity) tertiary;
                // Empty text shows a toast and returns before the dialog is touched, so the user
                // can keep typing.
                if ((feedbackInput.getText().toString().length() == 0) || (feedbackInput.getText().toString().length() == 0)) {
                    Toast.makeText(context, "Provide your valuable feedback", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is kept in a local variable so the catch block can show the same one
                // again.
                Dialog dialog = mainActivity.pendingDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        Dialog dialog2 = mainActivity.pendingDialog;
                        dialog2.dismiss();
                    }
                }
                try {
                    // The body lists app version, device brand, SDK level and network country
                    // code, followed by the typed text.
                    String str = "App Version : 4 \n Brand : " + PermissionState.getBrand() + " \n Android API : " + Build.VERSION.SDK_INT + " \n Country : " + ((TelephonyManager) mainActivity.getSystemService("phone")).getNetworkCountryIso() + " \n " + ((Object) feedbackInput.getText());
                    // SENDTO with a mailto URI limits the choice to email apps. The subject and
                    // body are URI-encoded so spaces and line breaks survive in the query.
                    context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:feedback@app.example?&subject=" + Uri.encode("Screen Mirroring Feedback") + "&body=" + Uri.encode(str))));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // No mail app: say so and bring the dialog back with the message still in it
                    Toast.makeText(context, "No mail app to send your feedback", Toast.LENGTH_SHORT).show();
                    if (dialog != null) dialog.show();
                    return;
                }
            }
        }
    }
}

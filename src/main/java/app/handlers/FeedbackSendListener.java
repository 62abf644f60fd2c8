/*
 * Sends the menu screen's feedback text by email. It rejects empty input, dismisses the activity's
 * feedbackDialog, builds a body with device details and launches a SENDTO mailto intent. If no app
 * accepts the intent, it says so and shows the dialog again. The constructor types context as the
 * menu activity, although the field holds a plain Context.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;

import app.prefs.PermissionState;

public final class FeedbackSendListener implements View.OnClickListener {
    public final EditText feedbackInput;
    public final Context context;
    public final ActivityMenuDortavo activity;

    public FeedbackSendListener(EditText feedbackInput, ActivityMenuDortavo context, ActivityMenuDortavo activity) {
        this.feedbackInput = feedbackInput;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditText etFeedbackInput = this.feedbackInput;
        final Context context = this.context;
        ActivityMenuDortavo menuActivity = this.activity;
        int zero = ActivityMenuDortavo.ZERO;
        // Empty input shows a toast and returns while the dialog stays open.
        if (etFeedbackInput.getText().toString().length() == 0 || etFeedbackInput.getText().toString().length() == 0) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Provide your valuable feedback", 0).show();
            return;
        }
        Dialog dialog = menuActivity.feedbackDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = menuActivity.feedbackDialog;
            dialog2.dismiss();
        }
        try {
            // The body gives app version, brand, SDK level and network country code, then the
            // typed text.
            String str = "App Version : 4 \n Brand : " + PermissionState.getBrand() + " \n Android API : " + Build.VERSION.SDK_INT + " \n Country : " + ((TelephonyManager) menuActivity.getSystemService("phone")).getNetworkCountryIso() + " \n " + ((Object) etFeedbackInput.getText());
            StringBuilder sb = new StringBuilder();
            // The subject and body are URI-encoded before joining, so spaces and line breaks stay
            // intact inside the mailto query.
            sb.append("mailto:feedback@app.example?&subject=");
            String encode = Uri.encode("Screen Mirroring App Feedback");
            sb.append(encode);
            sb.append("&body=");
            sb.append(Uri.encode(str));
            context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(sb.toString())));
        } catch (Exception e) {
            e.printStackTrace();
            // No mail app: say so and bring the dialog back with the message still in it
            Toast.makeText(context, "No mail app to send your feedback", 0).show();
            if (dialog != null) dialog.show();
        }
    }
}

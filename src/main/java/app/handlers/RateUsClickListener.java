/*
 * Handles a tap tied to MainActivity's rate dialog. It closes that dialog, records in shared
 * preferences that rating was clicked, then branches on a label's text and the star count: the
 * label "no thanks" ends the flow, four stars or more open the app's Play Store page, and fewer
 * open a feedback dialog kept in the activity's pendingDialog field. MainActivity's sharedPref
 * must be set before the click, or the handler ends in a throw.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import ie.Intrinsics;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import kotlin.text.StringsKt;

public final class RateUsClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Its current text is compared, ignoring case, with "no thanks"; a match skips both the store
     * page and the feedback dialog.
     */
    public final TextView feedbackText;
    public final MaterialRatingBar ratingBar;

    public RateUsClickListener(MainActivity mainActivity, TextView textView, MaterialRatingBar materialRatingBar) {
        this.activity = mainActivity;
        this.feedbackText = textView;
        this.ratingBar = materialRatingBar;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.f("this$0", mainActivity);
        RatingBar ratingBar = this.ratingBar;
        Intrinsics.f("$rateStars", ratingBar);
        androidx.appcompat.app.AlertDialog rateDialog = mainActivity.rateDialog;
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        SharedPreferences sharedPreferences = mainActivity.sharedPref;
        if (sharedPreferences != null) {
            // The flag is stored with apply before any branching, so it is saved even when the
            // user declines or the store page fails to open.
            sharedPreferences.edit().putBoolean("rateUsClicked", true).apply();
            if (!StringsKt.equals(this.feedbackText.getText().toString(), "no thanks", true)) {
                // The threshold is inclusive: a rating of 4.0 opens the store page, while 3.5
                // opens the feedback form.
                if (ratingBar.getRating() >= 4.0f) {
                    try {
                        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_feedback, null);
                    builder.setView(inflate);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.dismiss);
                    EditText editText = (EditText) inflate.findViewById(R.id.etMessage);
                    TextView textView = (TextView) inflate.findViewById(R.id.btnSend);
                    try {
                        // Listener wiring failures are logged and the dialog is still built, so it
                        // can appear without working buttons.
                        imageView.setOnClickListener(new MainDismissClickListener(mainActivity, 1));
                        textView.setOnClickListener(new FeedbackDialogListener(editText, mainActivity, mainActivity, 1));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        mainActivity.pendingDialog = builder.create();
                        Dialog dialog = mainActivity.pendingDialog;
                        Intrinsics.checkNotNull(dialog);
                        if (dialog.getWindow() != null) {
                            // Replaces the window's default background with a transparent one
                            // inset by 20 pixels on each side.
                            InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(0), 20);
                            Dialog dialog2 = mainActivity.pendingDialog;
                            Intrinsics.checkNotNull(dialog2);
                            Window window = dialog2.getWindow();
                            Intrinsics.checkNotNull(window);
                            window.setBackgroundDrawable(insetDrawable);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    Dialog dialog3 = mainActivity.pendingDialog;
                    // If pendingDialog is showing at this point it is dismissed; otherwise it is
                    // shown, and a null field leaves nothing to do.
                    if (dialog3 == null || !dialog3.isShowing()) {
                        Dialog dialog4 = mainActivity.pendingDialog;
                        if (dialog4 != null) {
                            dialog4.show();
                            return;
                        }
                        return;
                    }
                    Dialog dialog5 = mainActivity.pendingDialog;
                    Intrinsics.checkNotNull(dialog5);
                    dialog5.dismiss();
                } catch (Exception unused) {
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }
}

/*
 * Builds and shows a new rating dialog on each click, and stores it in the menu's loadingDialog.
 * The stars start at 4, and each rating change goes to l_2 with the rate text. The close button
 * writes "rateUsClicked" to ratingPrefs and dismisses. The rate text hands the menu, the text, the
 * stars and 0 to FeedbackDialogListener.
 */
package t8;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.connectsdk.service.webos.lgcast.common.connection.l_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityMenuDortavo;

import app.handlers.FeedbackDialogListener;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Kind 1 shows the menu's rate dialog, kept in loadingDialog, with the stars at 4 as on the main
 * screen. The close button records the answer like the main screen's; the rate button goes on
 * through FeedbackDialogListener kind 0.
 */
public final class RateClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityMenuDortavo activity;

    public RateClickListener(int kind, ActivityMenuDortavo activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityMenuDortavo menu = this.activity;
        View dialogView = LayoutInflater.from(menu).inflate(R.layout.dialog_rating, null);
        // With cancelable false, a back press or an outside tap does not close the dialog, so it
        // closes through its buttons.
        AlertDialog dialog = new AlertDialog.Builder(menu).setView(dialogView).setCancelable(false).create();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each click replaces the dialog held in loadingDialog with the new one.
        menu.loadingDialog = dialog;
        TextView rateTxt = dialogView.findViewById(R.id.rateUsAllow);
        MaterialRatingBar rateStars = dialogView.findViewById(R.id.rateStars);
        rateStars.setRating(4.0f);
        rateStars.setOnRatingChangeListener(new l_2(rateTxt));
        dialogView.findViewById(R.id.noThanks).setOnClickListener(v -> {
            // apply() saves the flag in the background; the dialog is then dismissed.
            menu.ratingPrefs.edit().putBoolean("rateUsClicked", true).apply();
            dialog.dismiss();
        });
        rateTxt.setOnClickListener(new FeedbackDialogListener(menu, rateTxt, rateStars, 0));
        dialog.show();
    }
}

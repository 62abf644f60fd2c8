/*
 * Routes a click to one of four actions, chosen by the integer kind given at construction. The
 * roles of target and extra change with that kind. Kind 0 highlights the first of three offer
 * layouts on the purchase screen and stores 0 in the activity's connectionState. Kind 1 passes a
 * string to the streaming layout's address handler. Kind 2 wipes the whiteboard canvas along with
 * its undo and redo history. Any other kind asks for confirmation before removing an image file.
 * onClick casts both objects without checking them, so a kind paired with the wrong types throws
 * ClassCastException.
 */
package app.handlers;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.king.drawboard.view.DrawBoardView;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardViewDortavo;

import java.io.File;

import app.databinding.ActivityPurchaseBinding;
import databinding.ActivityWhiteboardBinding;
import com.king.drawboard.draw.DrawBitmap;
import com.king.drawboard.draw.DrawLine;
import com.king.drawboard.draw.DrawOval;
import com.king.drawboard.draw.DrawPath;
import com.king.drawboard.draw.DrawRect;
import com.king.drawboard.draw.DrawText;
import app.whiteboard.DeleteImageListener;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the action: a binding, activity or layout, depending on kind.
     */
    public final Object target;
    /**
     * Second argument for the action; its type also depends on kind.
     */
    public final Object extra;
    public final int kind;

    /**
     * Nothing is validated here, so a mismatch between kind and the objects only surfaces on the
     * first click.
     */
    public ActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // Only 0, 1 and 2 have their own branches, so 3, 7 or -1 all open the delete dialog.
        switch (kind) {
            case 0: {
                ActivityPurchaseBinding binding = (ActivityPurchaseBinding) target;
                ActivityPurchaseDortavo purchaseActivity = (ActivityPurchaseDortavo) extra;
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
                // The first layout gets the selected background and the other two are reset, so
                // exactly one offer looks chosen after the click.
                binding.layoutOfferFirst.setBackgroundResource(R.drawable.bg_offer_selected);
                binding.layoutOfferSecond.setBackgroundResource(R.drawable.bg_offer_unselected);
                binding.layoutOfferThird.setBackgroundResource(R.drawable.bg_offer_unselected);
                purchaseActivity.connectionState = 0;
                String string = purchaseActivity.getResources().getString(R.string.continues);
                TextView tvContinue = binding.tvContinue;
                tvContinue.setText(string);
                return;
            }
            case 1: {
                WebMirrorStreamingLayout streamingLayout = (WebMirrorStreamingLayout) target;
                String fullAddress = (String) extra;
                streamingLayout.onAddressClick(fullAddress);
                return;
            }
            case 2: {
                // The roles are swapped from case 0: here extra holds the binding and target holds
                // the activity.
                ActivityWhiteboardBinding binding = (ActivityWhiteboardBinding) extra;
                ActivityWhiteboardDortavo whiteboardActivity = (ActivityWhiteboardDortavo) target;
                int defaultIndex = ActivityWhiteboardDortavo.DEFAULT_INDEX;
                // These isDrawn flags are static, so resetting them affects every board in the
                // process, not just this one.
                DrawPath.isDrawn = false;
                DrawLine.isDrawn = false;
                DrawRect.isDrawn = false;
                DrawOval.isDrawn = false;
                DrawText.isDrawn = false;
                DrawBitmap.isDrawn = false;
                DrawBoardView drawBoardView = whiteboardActivity.getBinding().drawBoardView;
                // Colour 0 with CLEAR mode makes every pixel of the backing canvas transparent.
                drawBoardView.drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                // Both lists are emptied so neither undo nor redo has anything left to restore.
                drawBoardView.drawList.clear();
                drawBoardView.backupDrawList.clear();
                drawBoardView.hasUndo = false;
                drawBoardView.hasRedo = false;
                // Without invalidate the old drawing would stay on screen until the next redraw.
                drawBoardView.invalidate();
                // Both icons switch to their unselected look to match hasUndo and hasRedo being
                // false.
                Drawable drawable = whiteboardActivity.getResources().getDrawable(R.drawable.icon_undo_unselected);
                binding.btnUndo.setImageDrawable(drawable);
                Drawable drawable2 = whiteboardActivity.getResources().getDrawable(R.drawable.icon_redo_unselected);
                binding.btnRedo.setImageDrawable(drawable2);
                return;
            }
            default: {
                ActivityWhiteboardViewDortavo viewActivity = (ActivityWhiteboardViewDortavo) target;
                File file = (File) extra;
                int defaultIndex = ActivityWhiteboardViewDortavo.DEFAULT_INDEX;
                // One listener, built with the activity and the file, is registered for both the
                // Yes and the No button.
                DeleteImageListener deleteListener = new DeleteImageListener(viewActivity, file);
                AlertDialog.Builder builder = new AlertDialog.Builder(viewActivity, R.style.RoundedAlertDialog);
                String message = viewActivity.getString(R.string.are_you_sure_you_want_to_remove_this_image);
                builder.setMessage(message);
                builder.setTitle(viewActivity.getString(R.string.remove_image));
                builder.setPositiveButton(viewActivity.getString(R.string.txt_yes), deleteListener);
                builder.setNegativeButton(viewActivity.getString(R.string.txt_no), deleteListener);
                builder.create().show();
                return;
            }
        }
    }
}

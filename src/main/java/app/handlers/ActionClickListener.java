package app.handlers;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.king.drawboard.view.DrawBoardView;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardViewDortavo;

import java.io.File;

import app.databinding.ActivityPurchaseBinding;
import app.databinding.ActivityWhiteboardBinding;
import app.drawing.ArrowTool;
import app.drawing.CircleTool;
import app.drawing.EraserTool;
import app.drawing.LineTool;
import app.drawing.PenTool;
import app.drawing.RectTool;
import app.whiteboard.DeleteImageListener;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;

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
        switch (kind) {
            case 0: {
                ActivityPurchaseBinding binding = (ActivityPurchaseBinding) target;
                ActivityPurchaseDortavo purchaseActivity = (ActivityPurchaseDortavo) extra;
                int noResult = ActivityPurchaseDortavo.NO_RESULT;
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
                ActivityWhiteboardBinding binding = (ActivityWhiteboardBinding) extra;
                ActivityWhiteboardDortavo whiteboardActivity = (ActivityWhiteboardDortavo) target;
                int defaultIndex = ActivityWhiteboardDortavo.DEFAULT_INDEX;
                PenTool.isActive = false;
                LineTool.isActive = false;
                RectTool.isActive = false;
                CircleTool.isActive = false;
                ArrowTool.isActive = false;
                EraserTool.isActive = false;
                DrawBoardView drawBoardView = whiteboardActivity.getBinding().drawBoardView;
                drawBoardView.r.drawColor(0, PorterDuff.Mode.CLEAR);
                drawBoardView.k0.clear();
                drawBoardView.l0.clear();
                drawBoardView.v0 = false;
                drawBoardView.w0 = false;
                drawBoardView.invalidate();
                Drawable drawable = whiteboardActivity.getResources().getDrawable(R.drawable.icon_undo_unselected);
                binding.ivUndo.setImageDrawable(drawable);
                Drawable drawable2 = whiteboardActivity.getResources().getDrawable(R.drawable.icon_redo_unselected);
                binding.ivRedo.setImageDrawable(drawable2);
                return;
            }
            default: {
                ActivityWhiteboardViewDortavo viewActivity = (ActivityWhiteboardViewDortavo) target;
                File file = (File) extra;
                int defaultIndex = ActivityWhiteboardViewDortavo.DEFAULT_INDEX;
                DeleteImageListener deleteListener = new DeleteImageListener(viewActivity, file);
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(viewActivity, R.style.RoundedAlertDialog);
                String message = viewActivity.getString(R.string.are_you_sure_you_want_to_remove_this_image);
                AlertController.b_2 params = builder.a;
                params.g = message;
                params.e = viewActivity.getString(R.string.remove_image);
                params.h = viewActivity.getString(R.string.txt_yes);
                params.i = deleteListener;
                params.j = viewActivity.getString(R.string.txt_no);
                params.k = deleteListener;
                builder.a().show();
                return;
            }
        }
    }
}

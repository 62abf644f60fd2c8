/*
 * Second shared click listener, which also dispatches on an action number and casts target and
 * extra per branch. Branch 0 highlights the third purchase offer, and 1 copies the web mirror URL
 * to the clipboard with a rate-limited toast. Every other value switches the whiteboard draw mode,
 * closes the brush, text and emoji tools, and toggles the eraser. It writes the same activity
 * fields as MultiActionClickListener, connectionState and the whiteboard mode flags, so the offer
 * and tool choices made through the two listeners exclude each other.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import ie.j_2;
import kotlin.reflect.KProperty;
import app.databinding.ActivityPurchaseBinding;
import databinding.ActivityWhiteboardBinding;
import databinding.WebMirrorStreamingBinding;

import java.util.Date;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public ToolbarClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ActivityPurchaseBinding $this_apply = (ActivityPurchaseBinding) target;
                ActivityPurchaseDortavo this$0 = (ActivityPurchaseDortavo) extra;
                int NO_RESULT = ActivityPurchaseDortavo.NO_RESULT;
                j_2.f("$this_apply", $this_apply);
                j_2.f("this$0", this$0);
                $this_apply.offerOne.setBackgroundResource(R.drawable.bg_offer_unselected);
                $this_apply.offerTwo.setBackgroundResource(R.drawable.bg_offer_unselected);
                $this_apply.offerThree.setBackgroundResource(R.drawable.bg_offer_selected);
                // Stores 2 for offerThree, where MultiActionClickListener stores 1 for offerTwo,
                // and labels the button with the "continues" string instead of the trial text.
                this$0.connectionState = 2;
                String start_trial = this$0.getResources().getString(R.string.continues);
                $this_apply.tvAction.setText(start_trial);
                return;
            }
            case 1: {
                WebMirrorStreamingLayout this$02 = (WebMirrorStreamingLayout) target;
                WebMirrorStreamingBinding $this_with = (WebMirrorStreamingBinding) extra;
                KProperty<?>[] kPropertyArr = WebMirrorStreamingLayout.DELEGATED_PROPERTIES;
                j_2.f("this$0", this$02);
                j_2.f("$this_with", $this_with);
                // If getValue() yields null, the copy is skipped but the toast timing below still
                // runs.
                ClipboardManager clipboardManager = (ClipboardManager) this$02.clipboardManager.getValue();
                if (clipboardManager != null) {
                    AppCompatTextView webUrl = $this_with.tvWebUrl;
                    // The URL text serves as both the clip label and its content.
                    ClipData clip = ClipData.newPlainText(webUrl.getText(), webUrl.getText());
                    clipboardManager.setPrimaryClip(clip);
                }
                // Every click copies, but the toast shows at most once per 2500 ms, because
                // lastCopyTime changes only when a toast shows. A toast at 0 ms blocks one at 1000
                // ms (1000 ≤ 2500), and the next shows at 3000 ms (3000 − 0 > 2500).
                if (new Date().getTime() - this$02.lastCopyTime > 2500L) {
                    this$02.lastCopyTime = new Date().getTime();
                    String string = this$02.requireContext().getString(R.string.stream_fragment_copied);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this$02.requireContext(), string, 0).show();
                    return;
                }
                return;
            }
            default: {
                ActivityWhiteboardDortavo this$03 = (ActivityWhiteboardDortavo) target;
                ActivityWhiteboardBinding $this_apply2 = (ActivityWhiteboardBinding) extra;
                int INITIAL_VALUE = ActivityWhiteboardDortavo.INITIAL_VALUE;
                j_2.f("this$0", this$03);
                j_2.f("$this_apply", $this_apply2);
                // applyDrawMode(9) runs on every click, before the other tools are reset, whether
                // the eraser is turning on or off.
                this$03.applyDrawMode(9);
                boolean z = this$03.isBrushMode;
                if (z) {
                    this$03.isBrushMode = false;
                    View layoutBrushSettings = this$03.getBinding().layoutBrushSettings;
                    j_2.e("binding.layoutBrushSettings", layoutBrushSettings);
                    layoutBrushSettings.setVisibility(8);
                    this$03.getBinding().btnBrush.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                boolean z2 = this$03.isTextMode;
                if (z2) {
                    this$03.isTextMode = false;
                    this$03.getBinding().tvShape.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                boolean z3 = this$03.isEmojiMode;
                if (z3) {
                    this$03.isEmojiMode = false;
                    View layoutEmojis = this$03.getBinding().layoutEmojis;
                    j_2.e("binding.layoutEmojis", layoutEmojis);
                    layoutEmojis.setVisibility(8);
                    this$03.getBinding().btnEmoji.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                // z4 holds the eraser state from before this click; it drives the panel
                // visibility, the button colour and the final toggle.
                boolean z4 = this$03.isEraserMode;
                View layoutEraserSettings = $this_apply2.layoutEraserSettings;
                j_2.e("layoutEraserSettings", layoutEraserSettings);
                // Example: if the eraser was off, the panel becomes VISIBLE (0), the button turns
                // #646464 and the flag becomes true; if it was on, the panel goes GONE (8), the
                // button returns to #2c2c2c and the flag becomes false.
                int color = z4 ? Color.parseColor("#2c2c2c") : Color.parseColor("#646464");
                if (z4) {
                    layoutEraserSettings.setVisibility(8);
                } else {
                    layoutEraserSettings.setVisibility(0);
                }
                $this_apply2.btnEraser.setBackgroundColor(color);
                this$03.isEraserMode = !this$03.isEraserMode;
                return;
            }
        }
    }
}

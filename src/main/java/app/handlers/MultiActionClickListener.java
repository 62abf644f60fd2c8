/*
 * Single click listener shared by several screens: the action number picks a branch, and target
 * and extra are cast to the types that branch expects. An action paired with the wrong objects
 * therefore fails with a ClassCastException only when the view is clicked. Branch 0 highlights the
 * second purchase offer, 1 loads a URL into the web mirror screen, 2 toggles audio-cast playback,
 * and 3 toggles whiteboard text mode or opens a file-name dialog. Every other value shares a
 * whiteboard image. The branches read and write fields on the activities passed in, including
 * static casting flags shared by all instances.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.casting.CastControlClickListener;
import export.DismissListener;
import export.SaveClickListener;
import data.WhiteboardFileCache;
import com.connectsdk.service.capability.MediaControl;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityPurchaseDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity.WebMirrorStreamingLayout;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardViewDortavo;

import ie.j_2;
import kotlin.reflect.KProperty;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.databinding.ActivityAudioCastingScreenDortavoBinding;
import app.databinding.ActivityPurchaseBinding;
import databinding.ActivityWhiteboardBinding;

import java.io.File;
import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 3, negatives included, falls to the
     * file-sharing default.
     */
    public final int action;
    /**
     * Typed by action: purchase binding, web mirror layout, audio-casting activity, whiteboard
     * activity, or the File to share.
     */
    public final Object target;
    /**
     * Also typed by action: purchase activity, URL string, audio-casting binding, whiteboard
     * binding, or the whiteboard viewer activity.
     */
    public final Object extra;

    public MultiActionClickListener(int action, Object target, Object extra) {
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
                // Only offerTwo gets the selected background, so exactly one of the three offers
                // looks chosen after this click.
                $this_apply.offerOne.setBackgroundResource(R.drawable.bg_offer_unselected);
                $this_apply.offerTwo.setBackgroundResource(R.drawable.bg_offer_selected);
                $this_apply.offerThree.setBackgroundResource(R.drawable.bg_offer_unselected);
                // Stores 1 for offerTwo, while ToolbarClickListener's branch 0 stores 2 for
                // offerThree, so connectionState tells the purchase flow which offer is
                // highlighted.
                this$0.connectionState = 1;
                String start_trial = this$0.getResources().getString(R.string._3_day_free_trial);
                $this_apply.tvAction.setText(start_trial);
                return;
            }
            case 1: {
                WebMirrorStreamingLayout this$02 = (WebMirrorStreamingLayout) target;
                String fullAddress = (String) extra;
                KProperty<?>[] kPropertyArr = WebMirrorStreamingLayout.DELEGATED_PROPERTIES;
                j_2.f("this$0", this$02);
                j_2.f("$fullAddress", fullAddress);
                this$02.loadUrl(fullAddress);
                return;
            }
            case 2: {
                ActivityAudioCastingScreenDortavo this$03 = (ActivityAudioCastingScreenDortavo) target;
                ActivityAudioCastingScreenDortavoBinding $this_apply2 = (ActivityAudioCastingScreenDortavoBinding) extra;
                boolean z = ActivityAudioCastingScreenDortavo.isCasting;
                j_2.f("this$0", this$03);
                j_2.f("$this_apply", $this_apply2);
                // isStopped is checked first, so a stopped session is restarted through
                // executeCoroutineTask and the play/pause toggle is skipped on that click.
                if (ActivityAudioCastingScreenDortavo.isStopped) {
                    this$03.executeCoroutineTask();
                } else if (ActivityAudioCastingScreenDortavo.isCasting) {
                    // Pausing clears the static isCasting flag, pauses the shared MediaControl if
                    // one exists, and shows the play icon for the next action; without a
                    // MediaControl only the flag and icon change.
                    ActivityAudioCastingScreenDortavo.isCasting = false;
                    MediaControl mediaControl = ActivityAudioCastingScreenDortavo.mediaControl;
                    if (mediaControl != null) mediaControl.pause(null);
                    Drawable icon_casting_play = this$03.getResources().getDrawable(R.drawable.icon_casting_play);
                    $this_apply2.btnPlay.setImageDrawable(icon_casting_play);
                } else {
                    // Reverse path: set isCasting, resume playback if a MediaControl exists, and
                    // show the pause icon.
                    ActivityAudioCastingScreenDortavo.isCasting = true;
                    MediaControl mediaControl2 = ActivityAudioCastingScreenDortavo.mediaControl;
                    if (mediaControl2 != null) mediaControl2.play(null);
                    Drawable icon_casting_play2 = this$03.getResources().getDrawable(R.drawable.icon_casting_pause);
                    $this_apply2.btnPlay.setImageDrawable(icon_casting_play2);
                }
                return;
            }
            case 3: {
                ActivityWhiteboardDortavo this$04 = (ActivityWhiteboardDortavo) target;
                ActivityWhiteboardBinding $this_apply3 = (ActivityWhiteboardBinding) extra;
                int INITIAL_VALUE = ActivityWhiteboardDortavo.INITIAL_VALUE;
                j_2.f("this$0", this$04);
                j_2.f("$this_apply", $this_apply3);
                boolean z2 = this$04.isBrushMode;
                int color;
                // The brush, eraser and emoji panels are closed and their buttons reset to #2c2c2c
                // before text mode is handled, so none of those tools stays active alongside it.
                if (z2) {
                    this$04.isBrushMode = false;
                    View layoutBrushSettings = this$04.getBinding().layoutBrushSettings;
                    j_2.e("binding.layoutBrushSettings", layoutBrushSettings);
                    layoutBrushSettings.setVisibility(8);
                    this$04.getBinding().btnBrush.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                boolean z3 = this$04.isEraserMode;
                if (z3) {
                    this$04.isEraserMode = false;
                    View layoutEraserSettings = this$04.getBinding().layoutEraserSettings;
                    j_2.e("binding.layoutEraserSettings", layoutEraserSettings);
                    layoutEraserSettings.setVisibility(8);
                    this$04.getBinding().btnEraser.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                boolean z4 = this$04.isEmojiMode;
                if (z4) {
                    this$04.isEmojiMode = false;
                    View layoutEmojis = this$04.getBinding().layoutEmojis;
                    j_2.e("binding.layoutEmojis", layoutEmojis);
                    layoutEmojis.setVisibility(8);
                    this$04.getBinding().btnEmoji.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                // z5 keeps the text-mode value from before this click, because the field is
                // cleared just below; both the branch and the final toggle depend on it.
                boolean z5 = this$04.isTextMode;
                if (z5) {
                    this$04.isTextMode = false;
                    this$04.getBinding().tvShape.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                boolean z6 = z5;
                View tvShape = $this_apply3.tvShape;
                // Text mode was on: the button stays at the inactive #2c2c2c and applyShapeMode
                // runs.
                if (z6) {
                    color = Color.parseColor("#2c2c2c");
                    tvShape.setBackgroundColor(color);
                    this$04.applyShapeMode();
                } else {
                    // Text mode was off: the button is highlighted with #646464, and a new Dialog
                    // replaces any earlier one on the activity, built from the file-name
                    // bottom-sheet layout with cancel, OK and name views.
                    color = Color.parseColor("#646464");
                    tvShape.setBackgroundColor(color);
                    this$04.dialog = new Dialog(this$04);
                    Dialog dialog = this$04.dialog;
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    if (dialog != null) dialog.requestWindowFeature(1);
                    Dialog dialog2 = this$04.dialog;
                    if (dialog2 != null) dialog2.setContentView(R.layout.bottomsheetlayout_filename);
                    Dialog dialog3 = this$04.dialog;
                    TextView cancelButton = dialog3 != null ? (TextView) dialog3.findViewById(R.id.btnCancel) : null;
                    Dialog dialog4 = this$04.dialog;
                    TextView okButton = dialog4 != null ? (TextView) dialog4.findViewById(R.id.btnOk) : null;
                    Dialog dialog5 = this$04.dialog;
                    EditText etFileName = dialog5 != null ? (EditText) dialog5.findViewById(R.id.etFileName) : null;
                    Dialog dialog6 = this$04.dialog;
                    if (dialog6 != null)
                        dialog6.setOnDismissListener(new DismissListener(this$04));
                    if (cancelButton != null)
                        cancelButton.setOnClickListener(new CastControlClickListener(this$04, 4));
                    if (okButton != null)
                        okButton.setOnClickListener(new SaveClickListener(etFileName, this$04));
                    Dialog dialog7 = this$04.dialog;
                    // The window is set up after show(): full width (-1, MATCH_PARENT) by content
                    // height (-2, WRAP_CONTENT), transparent background, dialogStyleAnimation, and
                    // gravity 80 (Gravity.BOTTOM), so it sits at the bottom like a sheet.
                    if (dialog7 != null) dialog7.show();
                    Dialog dialog8 = this$04.dialog;
                    if (dialog8 != null) {
                        Window window = dialog8.getWindow();
                        if (window != null) window.setLayout(-1, -2);
                    }
                    Dialog dialog9 = this$04.dialog;
                    if (dialog9 != null) {
                        Window window2 = dialog9.getWindow();
                        if (window2 != null)
                            window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    Dialog dialog10 = this$04.dialog;
                    WindowManager.LayoutParams layoutParams = null;
                    if (dialog10 != null) {
                        Window window3 = dialog10.getWindow();
                        layoutParams = window3 != null ? window3.getAttributes() : null;
                    }
                    if (layoutParams != null) {
                        layoutParams.windowAnimations = R.style.dialogStyleAnimation;
                    }
                    Dialog dialog11 = this$04.dialog;
                    if (dialog11 != null) {
                        Window window4 = dialog11.getWindow();
                        if (window4 != null) window4.setGravity(80);
                    }
                }
                // Example: if text mode was on, it is cleared, applyShapeMode runs and the flag
                // ends false; if it was off, the dialog is shown and the flag ends true.
                this$04.isTextMode = !z5;
                return;
            }
            default: {
                File file = (File) target;
                ActivityWhiteboardViewDortavo this$05 = (ActivityWhiteboardViewDortavo) extra;
                int REQUEST_CODE = ActivityWhiteboardViewDortavo.REQUEST_CODE;
                j_2.f("$file", file);
                j_2.f("this$0", this$05);

                // ACTION_SEND with the file name as subject, empty text and a wildcard type;
                // setFlags replaces all flags with read-URI permission for the receiving app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                shareIntent.setType("*/*");
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                ArrayList files = WhiteboardFileCache.items;
                String absolutePath = file.getAbsolutePath();
                j_2.e("file.absolutePath", absolutePath);
                // The image's MediaStore id is looked up by absolute path and appended to the
                // external images content URI (id 42 gives that URI ending in /42), so the file is
                // shared as a content URI, not a file path.
                long putImage = WhiteboardFileCache.mediaIdResolver.getImageId(this$05, absolutePath);
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), putImage);
                j_2.e("withAppendedId(\n        \u2026aID\n                    )", withAppendedId);
                // The stream is attached only if the file still exists; otherwise the chooser
                // opens with just the subject and empty text.
                if (file.exists()) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, withAppendedId);
                }
                // Wrapping the intent in a chooser makes the user pick the receiving app on each
                // share.
                this$05.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                return;
            }
        }
    }
}

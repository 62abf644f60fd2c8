/*
 * Holds two click behaviours selected by kind, with two untyped slots whose meaning depends on it.
 * Kind 0 steps the shared IntRef index back by one and plays that entry of AppUtils.videoPaths on
 * the picture-view activity. Any other kind first turns off eraser, text and emoji modes, then
 * toggles the whiteboard's brush mode. After such a click, brush mode is the only one of those
 * four flags that can be on.
 */
package app.gallery2;

import android.graphics.Color;
import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import ie.j_2;
import kotlin.jvm.internal.Ref;

import databinding.ActivityWhiteboardBinding;

import app.prefs.AppUtils;

/**
 * kind 0 expects (Ref.IntRef, ActivityPictureViewDortavo). Any other kind expects (ActivityWhiteboardDortavo,
 * ActivityWhiteboardBinding). Other types throw ClassCastException on click.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public VideoClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Ref.IntRef index = (Ref.IntRef) first;
                ActivityPictureViewDortavo activity = (ActivityPictureViewDortavo) second;
                int type = ActivityPictureViewDortavo.TYPE_PICTURE;
                j_2.f("$index", index);
                j_2.f("this$0", activity);
                int current = index.element;
                // Stops at the first entry: from index 0 it stays 0 and replays the first video,
                // while from 2 it moves to 1. An empty list makes get throw
                // IndexOutOfBoundsException.
                if (current > 0) {
                    index.element = current - 1;
                }
                String str = AppUtils.videoPaths.get(index.element);
                j_2.e("videoList[index]", str);
                activity.playVideo(str);
                return;
            default:
                ActivityWhiteboardDortavo whiteboard = (ActivityWhiteboardDortavo) first;
                ActivityWhiteboardBinding binding = (ActivityWhiteboardBinding) second;
                int marker = ActivityWhiteboardDortavo.initMarker;
                j_2.f("this$0", whiteboard);
                j_2.f("$this_apply", binding);
                // Called on every brush click, before any mode flag changes, whatever mode is
                // current.
                whiteboard.applyShapeMode();
                boolean z = whiteboard.isEraserMode;
                // Default button colour; it is replaced by #646464 only when brush mode is being
                // turned on.
                String color = "#2c2c2c";
                // Eraser, text and emoji modes are each switched off first, with their panels
                // hidden and their buttons reset to #2c2c2c.
                if (z) {
                    // Clearing eraser mode also hides its settings panel. Text mode has no panel
                    // here, so only its tvShape button is reset.
                    whiteboard.isEraserMode = false;
                    View eraserLayout = whiteboard.getBinding().layoutEraserSettings;
                    j_2.e("binding.layoutEraserSettings", eraserLayout);
                    eraserLayout.setVisibility(8);
                    whiteboard.getBinding().btnEraser.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                if (whiteboard.isTextMode) {
                    whiteboard.isTextMode = false;
                    whiteboard.getBinding().tvShape.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                if (whiteboard.isEmojiMode) {
                    whiteboard.isEmojiMode = false;
                    View emojiLayout = whiteboard.getBinding().layoutEmojis;
                    j_2.e("binding.layoutEmojis", emojiLayout);
                    emojiLayout.setVisibility(8);
                    whiteboard.getBinding().btnEmoji.setBackgroundColor(Color.parseColor("#2c2c2c"));
                }
                // Brush mode toggles. If it was on, the brush panel is hidden and the button goes
                // back to #2c2c2c. If it was off, the panel is shown and the button turns #646464.
                if (whiteboard.isBrushMode) {
                    // Panels are reached in two ways: brush settings through the binding passed
                    // in, the other panels through whiteboard.getBinding().
                    View brushLayout = binding.layoutBrushSettings;
                    j_2.e("layoutBrushSettings", brushLayout);
                    brushLayout.setVisibility(8);
                } else {
                    View brushLayout = binding.layoutBrushSettings;
                    j_2.e("layoutBrushSettings", brushLayout);
                    brushLayout.setVisibility(0);
                    color = "#646464";
                }
                binding.btnBrush.setBackgroundColor(Color.parseColor(color));
                // The flag flips only after the panel and button are updated, so the branch above
                // tested the old value.
                whiteboard.isBrushMode = !whiteboard.isBrushMode;
                return;
        }
    }
}

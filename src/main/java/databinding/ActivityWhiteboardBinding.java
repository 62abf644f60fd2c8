/*
 * Holds the whiteboard editor's views. inflate builds the layout's view tree, and bind looks up
 * each of the twenty child views by id through find. It passes them, in constructor order, to the
 * private constructor, which keeps them in public fields. find stops the binding at the first id
 * the layout lacks, so every field of a built binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;
import com.king.drawboard.view.DrawBoardView;

/**
 * View binding of layout activity_whiteboard_dortavo, the whiteboard editor: the board, the top
 * bar (back, undo, redo, save), the tool bar (pen, eraser, text, emoji, shapes, reset) and the
 * pen, eraser and emoji panels.
 */
public final class ActivityWhiteboardBinding {
    /**
     * The layout's root, returned by getRoot for the activity to show.
     */
    private final ConstraintLayout rootView;
    public final View backBtn;
    public final View btnBrush;
    public final View btnDownload;
    public final View btnEmoji;
    public final View btnEraser;
    public final ImageView btnRedo;
    public final View btnReset;
    public final View btnText;
    public final ImageView btnUndo;
    public final SeekBar brushSeekbar;
    public final ColorSeekBar colorSeekBar;
    public final DrawBoardView drawBoardView;
    public final SeekBar eraserSeekbar;
    public final ImageView ivDrawMode;
    public final View ivPen;
    public final View layoutBrushSettings;
    public final View layoutEmojis;
    public final View layoutEraserSettings;
    public final RecyclerView recycleView;
    public final TextView tvShape;

    /**
     * Only bind calls this, so every field is filled from find's checked lookups.
     */
    private ActivityWhiteboardBinding(ConstraintLayout rootView, View backBtn, View btnBrush,
            View btnDownload, View btnEmoji, View btnEraser, ImageView btnRedo, View btnReset,
            View btnText, ImageView btnUndo, SeekBar brushSeekbar, ColorSeekBar colorSeekBar,
            DrawBoardView drawBoardView, SeekBar eraserSeekbar, ImageView ivDrawMode, View ivPen,
            View layoutBrushSettings, View layoutEmojis, View layoutEraserSettings,
            RecyclerView recycleView, TextView tvShape) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnBrush = btnBrush;
        this.btnDownload = btnDownload;
        this.btnEmoji = btnEmoji;
        this.btnEraser = btnEraser;
        this.btnRedo = btnRedo;
        this.btnReset = btnReset;
        this.btnText = btnText;
        this.btnUndo = btnUndo;
        this.brushSeekbar = brushSeekbar;
        this.colorSeekBar = colorSeekBar;
        this.drawBoardView = drawBoardView;
        this.eraserSeekbar = eraserSeekbar;
        this.ivDrawMode = ivDrawMode;
        this.ivPen = ivPen;
        this.layoutBrushSettings = layoutBrushSettings;
        this.layoutEmojis = layoutEmojis;
        this.layoutEraserSettings = layoutEraserSettings;
        this.recycleView = recycleView;
        this.tvShape = tvShape;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWhiteboardBinding inflate(LayoutInflater inflater) {
        // Inflates activity_whiteboard_dortavo with no parent, leaving the caller to attach
        // getRoot().
        return bind(inflater.inflate(R.layout.activity_whiteboard_dortavo, null, false));
    }

    public static ActivityWhiteboardBinding bind(View rootView) {
        // find's type parameter is inferred from each constructor parameter, so the result is cast
        // there. btnRedo and btnUndo must be ImageViews and drawBoardView a DrawBoardView; a view
        // of another class throws ClassCastException. Arguments run left to right, so with
        // back_btn and btnUndo both absent, the error names back_btn.
        return new ActivityWhiteboardBinding((ConstraintLayout) rootView,
                find(rootView, R.id.back_btn), find(rootView, R.id.btnBrush),
                find(rootView, R.id.btnDownload), find(rootView, R.id.btnEmoji),
                find(rootView, R.id.btnEraser), find(rootView, R.id.btnRedo),
                find(rootView, R.id.btnReset), find(rootView, R.id.btnText),
                find(rootView, R.id.btnUndo), find(rootView, R.id.brushSeekbar),
                find(rootView, R.id.colorSeekBar), find(rootView, R.id.drawBoardView),
                find(rootView, R.id.eraserSeekbar), find(rootView, R.id.ivDrawMode),
                find(rootView, R.id.ivPen), find(rootView, R.id.layoutBrushSettings),
                find(rootView, R.id.layoutEmojis), find(rootView, R.id.layoutEraserSettings),
                find(rootView, R.id.recycleView), find(rootView, R.id.tvShape));
    }

    /**
     * Looks up one required child by id. On a miss it throws NullPointerException, and its message
     * carries the id's full resource name from getResourceName, in package:type/entry form, so the
     * crash shows which view the layout is missing.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

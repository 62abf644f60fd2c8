/*
 * Routes clicks for five screens through one listener type, chosen by an integer action code fixed
 * at construction. Code 0 finishes the games screen, 1 sends a back press to the media-files
 * screen, 2 finishes the device-discovery screen, 3 selects the previous video on the casting
 * screen, and any other code undoes the last shape on the whiteboard's draw board. onClick casts
 * the target to the class its branch expects without checking, so a mismatched target throws
 * ClassCastException at click time. Undo changes the DrawBoardView's list, canvas and flags, and
 * the static isDrawn flags shared by all drawing types, then reports the new list through
 * onDrawListener.
 */
package app.handlers;

import android.graphics.PorterDuff;
import android.view.View;

import com.king.drawboard.view.DrawBoardView;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityMediaFilesDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.whiteboard.ActivityWhiteboardDortavo;

import app.adapters.VideoListAdapter;
import databinding.ActivityWhiteboardBinding;
import app.models.VideoItem;
import kotlin.collections.CollectionsKt;
import runtime.NullChecks;
import com.king.drawboard.draw.Draw;
import com.king.drawboard.draw.DrawBitmap;
import com.king.drawboard.draw.DrawOval;
import com.king.drawboard.draw.DrawRect;
import com.king.drawboard.draw.DrawPath;
import com.king.drawboard.draw.DrawText;
import com.king.drawboard.draw.DrawLine;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Object the action works on: an activity for codes 0 to 3, or an ActivityWhiteboardBinding
     * for any other code.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; every value outside 0 to 3 goes to the whiteboard undo.
     */
    public final int action;

    /**
     * Every branch stores the same two values, so any int is accepted and nothing is validated
     * here; a wrong target type only shows up when the view is clicked.
     */
    public ActivityClickListener(int action, final Object target) {
        switch (action) {
            case 0:
                this.action = action;
                this.target = target;
                break;
            case 1:
                this.action = action;
                this.target = target;
                break;
            case 2:
                this.action = action;
                this.target = target;
                break;
            case 3:
                this.action = action;
                this.target = target;
                break;
            default:
                this.action = action;
                this.target = target;
        }


    }

    /**
     * Dispatches on action; each branch passes its target to NullChecks before using it.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final ActivityGamesDortavo gamesActivity = (ActivityGamesDortavo)target;
                int gamesIndex = ActivityGamesDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", gamesActivity);
                gamesActivity.finish();
                break;
            case 1:
                final ActivityMediaFilesDortavo mediaFilesActivity = (ActivityMediaFilesDortavo)target;
                int defaultTab = ActivityMediaFilesDortavo.DEFAULT_TAB;
                NullChecks.checkNotNullParameter("this$0", mediaFilesActivity);
                mediaFilesActivity.onBackPressed();
                break;
            case 2:
                final ActivityDeviceDiscoveryDortavo discoveryActivity = (ActivityDeviceDiscoveryDortavo)target;
                int devicesIndex = ActivityDeviceDiscoveryDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", discoveryActivity);
                discoveryActivity.finish();
                break;
            case 3:
                final ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo4 = (ActivityVideoCastingScreenDortavo)target;
                boolean videoActive = ActivityVideoCastingScreenDortavo.isActive;
                NullChecks.checkNotNullParameter("this$0", activityVideoCastingScreenDortavo4);
                // The elapsed-time label is reset to 00:00 before the selection changes, so it
                // does not keep showing the old video's position.
                activityVideoCastingScreenDortavo4.getBinding().txtCurrentDuration.setText("00:00");
                // Steps backward with wrap-around: a currentIndex of 3 gives 2, while a
                // currentIndex of 0 gives -1, so the last index of listVideos is used instead, for
                // example 4 for a list of five.
                final int previousIndex = activityVideoCastingScreenDortavo4.currentIndex - 1;
                int targetIndex = 0;
                resolveIndex: {
                    if (previousIndex < 0) {
                        final ArrayList<VideoItem> listItem = activityVideoCastingScreenDortavo4.listVideos;
                        if (listItem != null) {
                            targetIndex = CollectionsKt.getLastIndex(listItem);
                            break resolveIndex;
                        }
                        // Reached only at index 0 while listVideos is still unassigned; the throw
                        // null after the helper ends the path if the helper returns.
                        NullChecks.throwUninitializedProperty("listVideos");
                        throw null;
                    }
                    targetIndex = previousIndex;
                }
                final VideoListAdapter adapterVideos = activityVideoCastingScreenDortavo4.adapterVideos;
                if (adapterVideos != null) {
                    // The adapter receives the resolved index; how the casting screen reacts to
                    // the new selection is left to selectItem.
                    adapterVideos.selectItem(targetIndex);
                    break;
                }
                NullChecks.throwUninitializedProperty("adapterVideos");
                throw null;

            default:

                // In this branch the target is the whiteboard's view binding rather than an
                // activity.
                final ActivityWhiteboardBinding binding = (ActivityWhiteboardBinding)target;
                int whiteboardIndex = ActivityWhiteboardDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("$this_apply", binding);
                final DrawBoardView drawBoardView = binding.drawBoardView;
                // With drawList empty there is nothing to remove. The static flags are cleared,
                // and the same onUndo(drawList) call as the other path runs.
                if (drawBoardView.drawList.isEmpty()) {
                    drawBoardView.hasUndo = false;
                    DrawPath.isDrawn = false;
                    DrawLine.isDrawn = false;
                    DrawRect.isDrawn = false;
                    DrawOval.isDrawn = false;
                    DrawText.isDrawn = false;
                    DrawBitmap.isDrawn = false;
                    drawBoardView.onDrawListener.onUndo(drawBoardView.drawList);
                    break;
                }
                // Undo: clear the canvas, drop the last shape and redraw the remaining ones
                drawBoardView.drawingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawBoardView.drawList.removeLast();
                // Replaying every remaining shape onto the cleared canvas is what makes only the
                // last shape disappear; without the loop the board would stay blank.
                final Iterator iterator = drawBoardView.drawList.iterator();
                while (iterator.hasNext()) {
                    final Draw shape = (Draw)iterator.next();
                    shape.draw(drawBoardView.drawingCanvas);
                    // Each pass overwrites every flag, so after the loop only the flag for the
                    // last remaining item's type is true. For types 1 then 3, only
                    // DrawLine.isDrawn stays true; types 2 and 6 set none.
                    DrawPath.isDrawn = (shape.getType() == 1);
                    DrawLine.isDrawn = (shape.getType() == 3);
                    DrawRect.isDrawn = (shape.getType() == 4);
                    DrawOval.isDrawn = (shape.getType() == 5);
                    DrawText.isDrawn = (shape.getType() == 7);
                    DrawBitmap.isDrawn = (shape.getType() == 8);
                }
                // invalidate schedules a redraw so the view shows the rebuilt canvas; isRevoked
                // and hasRedo are set to true after every undo that removed a shape.
                drawBoardView.invalidate();
                drawBoardView.isRevoked = true;
                drawBoardView.hasRedo = true;
                // Removing one item can leave drawList empty, and then hasUndo is cleared as in the
                // empty branch.
                if (drawBoardView.drawList.isEmpty() ) {
                    drawBoardView.hasUndo = false;
                }
                // The listener receives the list after the removal, and it may now be empty.
                drawBoardView.onDrawListener.onUndo(drawBoardView.drawList);
                break;
        }
    }
}

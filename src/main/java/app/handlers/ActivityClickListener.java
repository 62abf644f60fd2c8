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
import app.binding.ActivityWhiteboardBinding;
import app.models.VideoItem;
import app.utils.ListUtils;
import draw.DrawShape;
import draw.TypeEightShape;
import draw.TypeFiveShape;
import draw.TypeFourShape;
import draw.TypeOneShape;
import draw.TypeSevenShape;
import draw.TypeThreeShape;
import runtime.NullChecks;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shared click listener. The action fixes target's type: 0 games screen, 1 media files, 2 device
 * discovery, 3 video casting, anything else a whiteboard binding. A mismatched target throws
 * ClassCastException.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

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

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final ActivityGamesDortavo activityVideoCastingScreenDortavo = (ActivityGamesDortavo)target;
                int gamesIndex = ActivityGamesDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", activityVideoCastingScreenDortavo);
                activityVideoCastingScreenDortavo.finish();
                break;
            case 1:
                final ActivityMediaFilesDortavo activityVideoCastingScreenDortavo2 = (ActivityMediaFilesDortavo)target;
                int defaultTab = ActivityMediaFilesDortavo.DEFAULT_TAB;
                NullChecks.checkNotNullParameter("this$0", activityVideoCastingScreenDortavo2);
                // Uses onBackPressed rather than finish, so the activity's own back handling runs.
                activityVideoCastingScreenDortavo2.onBackPressed();
                break;
            case 2:
                final ActivityDeviceDiscoveryDortavo activityVideoCastingScreenDortavo3 = (ActivityDeviceDiscoveryDortavo)target;
                int devicesIndex = ActivityDeviceDiscoveryDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", activityVideoCastingScreenDortavo3);
                activityVideoCastingScreenDortavo3.finish();
                break;
            case 3:
                final ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo4 = (ActivityVideoCastingScreenDortavo)target;
                boolean videoActive = ActivityVideoCastingScreenDortavo.isActive;
                NullChecks.checkNotNullParameter("this$0", activityVideoCastingScreenDortavo4);
                // Moving to the previous video resets the elapsed-time label.
                activityVideoCastingScreenDortavo4.getBinding().currentTimeText.setText("00:00");
                // Steps back one, wrapping to the end: with 5 videos at index 0, the target is
                // index 4.
                final int previousIndex = activityVideoCastingScreenDortavo4.currentIndex - 1;
                int targetIndex = 0;
                resolveIndex: {
                    if (previousIndex < 0) {
                        final ArrayList<VideoItem> listItem = activityVideoCastingScreenDortavo4.listVideos;
                        if (listItem != null) {
                            targetIndex = ListUtils.lastIndex(listItem);
                            break resolveIndex;
                        }
                        // If listVideos is unassigned this throws, before the adapter is touched.
                        NullChecks.throwUninitializedProperty("listVideos");
                        throw null;
                    }
                    targetIndex = previousIndex;
                }
                final VideoListAdapter adapterVideos = activityVideoCastingScreenDortavo4.adapterVideos;
                if (adapterVideos != null) {
                    adapterVideos.selectPosition(targetIndex);
                    break;
                }
                NullChecks.throwUninitializedProperty("adapterVideos");
                throw null;

            default:

                final ActivityWhiteboardBinding binding = (ActivityWhiteboardBinding)target;
                int whiteboardIndex = ActivityWhiteboardDortavo.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("$this_apply", binding);
                final DrawBoardView drawBoardView = binding.drawBoardView;
                // With k0 empty there is nothing to remove. The static flags are cleared, and the
                // same x0.b(k0) call as the other path runs.
                if (drawBoardView.k0.isEmpty()) {
                    drawBoardView.v0 = false;
                    // The isDrawn flags are static, so every board in the process shares them.
                    TypeOneShape.isDrawn = false;
                    TypeThreeShape.isDrawn = false;
                    TypeFourShape.isDrawn = false;
                    TypeFiveShape.isDrawn = false;
                    TypeSevenShape.isDrawn = false;
                    TypeEightShape.isDrawn = false;
                    drawBoardView.x0.b(drawBoardView.k0);
                    break;
                }
                // Undo: clear the canvas, drop the last shape and redraw the remaining ones
                drawBoardView.r.drawColor(0, PorterDuff.Mode.CLEAR);
                drawBoardView.k0.removeLast();
                final Iterator iterator = drawBoardView.k0.iterator();
                while (iterator.hasNext()) {
                    final DrawShape shape = (DrawShape)iterator.next();
                    shape.draw(drawBoardView.r);
                    // Each pass overwrites every flag, so after the loop only the flag for the
                    // last remaining item's type is true. For types 1 then 3, only
                    // TypeThreeShape.isDrawn stays true; types 2 and 6 set none.
                    TypeOneShape.isDrawn = (shape.getType() == 1);
                    TypeThreeShape.isDrawn = (shape.getType() == 3);
                    TypeFourShape.isDrawn = (shape.getType() == 4);
                    TypeFiveShape.isDrawn = (shape.getType() == 5);
                    TypeSevenShape.isDrawn = (shape.getType() == 7);
                    TypeEightShape.isDrawn = (shape.getType() == 8);
                }
                drawBoardView.invalidate();
                drawBoardView.m0 = true;
                drawBoardView.w0 = true;
                // Removing one item can leave k0 empty, and then v0 is cleared as in the empty
                // branch.
                if (drawBoardView.k0.isEmpty() ) {
                    drawBoardView.v0 = false;
                }
                drawBoardView.x0.b(drawBoardView.k0);
                break;
        }
    }
}

/*
 * On click, moves playback to the next path in the shared AppUtils.videoPaths list and plays it on
 * the picture-view activity. The position is kept in an IntRef held by reference, so whoever
 * supplied it sees the updated index.
 */
package app.gallery2;

import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo;

import ie.j_2;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import app.prefs.AppUtils;

public final class NextVideoClickListener implements View.OnClickListener {
    public final Ref.IntRef index;
    public final ActivityPictureViewDortavo activity;

    public NextVideoClickListener(Ref.IntRef index, ActivityPictureViewDortavo activityPictureViewDortavo) {
        this.index = index;
        this.activity = activityPictureViewDortavo;
    }

    @Override
    public final void onClick(View view) {
        int i = ActivityPictureViewDortavo.TYPE_PICTURE;
        Ref.IntRef index = this.index;
        j_2.f("$index", index);
        ActivityPictureViewDortavo activity = this.activity;
        j_2.f("this$0", activity);
        int current = index.element;
        ArrayList<String> videoList = AppUtils.videoPaths;
        // Stops at the last entry: with 3 paths and index 2, the index stays 2 and the same video
        // plays again. An empty list makes get throw IndexOutOfBoundsException.
        if (current < videoList.size() - 1) {
            index.element++;
        }
        String str = videoList.get(index.element);
        j_2.e("videoList[index]", str);
        activity.playVideo(str);
    }
}

package app.gallery2;

import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo;

import ie.j_2;
import ie.v_2;

import java.util.ArrayList;

import app.prefs.AppUtils;

public final class NextVideoClickListener implements View.OnClickListener {
    public final v_2 index;
    public final ActivityPictureViewDortavo activity;

    public NextVideoClickListener(v_2 index, ActivityPictureViewDortavo activityPictureViewDortavo) {
        this.index = index;
        this.activity = activityPictureViewDortavo;
    }

    @Override
    public final void onClick(View view) {
        int i = ActivityPictureViewDortavo.TYPE_PICTURE;
        v_2 index = this.index;
        j_2.f("$index", index);
        ActivityPictureViewDortavo activity = this.activity;
        j_2.f("this$0", activity);
        int current = index.a;
        ArrayList<String> videoList = AppUtils.videoList;
        // Stops at the last entry. With 3 videos, index 2 stays 2, so the last video is replayed
        // rather than read past the list.
        if (current < videoList.size() - 1) {
            index.a++;
        }
        // The updated position stays in the holder, so the next click continues from here.
        String str = videoList.get(index.a);
        j_2.e("videoList[index]", str);
        activity.playVideo(str);
    }
}

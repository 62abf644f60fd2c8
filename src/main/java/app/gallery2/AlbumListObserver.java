/*
 * Reacts to each new list of album items by hiding the album activity's loading view and putting a
 * fresh PictureAdapter on its recycler view. The adapter is built from the delivered list and the
 * stored mediaType.
 */
package app.gallery2;

import androidx.lifecycle.Observer;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo;

import ie.j_2;

import java.util.ArrayList;

import app.cast.ui.PictureAdapter;

public final class AlbumListObserver implements Observer {
    public final ActivityAlbumPictureDortavo activity;
    public final int mediaType;

    /**
     * mediaType is passed on to PictureAdapter unchanged.
     */
    public AlbumListObserver(ActivityAlbumPictureDortavo activityAlbumPictureDortavo, int i) {
        this.activity = activityAlbumPictureDortavo;
        this.mediaType = i;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList it = (ArrayList) obj;
        ActivityAlbumPictureDortavo activity = this.activity;
        j_2.f("this$0", activity);
        // Setting visibility to GONE (8) hides the spinner before the list shows. On every change
        // a new adapter replaces the previous one instead of updating it.
        activity.getBinding().loadingView.setVisibility(8);
        j_2.e("it", it);
        PictureAdapter pictureAdapter = new PictureAdapter(activity, it, this.mediaType);
        activity.getBinding().recyclerView.setAdapter(pictureAdapter);
    }
}

/*
 * Result callback that opens the tapped item from a PictureAdapter. A true result first resets the
 * PrefHelper counter to 0. mediaType 0 opens the image pager. Any other type opens the casting
 * screen when a connected device exists, or the local viewer otherwise. The adapter's clickState
 * goes back to 0 after whichever screen starts.
 */
package app.cast.ui;

import android.content.Context;
import android.content.Intent;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityImageViewPagerDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityPictureViewDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import java.util.ArrayList;

import app.ads.AdManager;
import app.casting2.CastSession;
import app.prefs.AdsInitializer;
import app.prefs.AppUtils;
import app.prefs.PrefHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MediaOpenCallback implements AdManager.PermissionCallback {
    public final PictureAdapter owner;
    public final int position;

    public MediaOpenCallback(PictureAdapter pictureAdapter, int i) {
        this.owner = pictureAdapter;
        this.position = i;
    }

    @Override
    public final void onResult(boolean z) {
        PictureAdapter pictureAdapter = this.owner;
        ie.j_2.f("this$0", pictureAdapter);
        Context context = pictureAdapter.context;
        if (z) {
            PrefHelper.getInstance(context).getClass();
            PrefHelper.setCounter(0);
        }
        int i = this.position;
        int mediaType = pictureAdapter.mediaType;
        ArrayList<String> paths = pictureAdapter.paths;
        if (mediaType == 0) {
            Intent intent = new Intent(context, ActivityImageViewPagerDortavo.class);
            // imagePaths is cleared first, so imagePosition indexes this album's paths.
            AdsInitializer.imagePaths.clear();
            AdsInitializer.imagePaths.addAll(paths);
            intent.putExtra("folder", "yes");
            // imagePosition indexes the shared list. For example, tapping the third item passes 2.
            intent.putExtra("imagePosition", i);
            intent.putExtra("type", mediaType);
            context.startActivity(intent);
        } else if (CastSession.connectedDevice != null && CastSession.connectedDevice.isConnected()) {
            Intent intent2 = new Intent(context, ActivityVideoCastingScreenDortavo.class);
            intent2.putExtra("picturePath", paths.get(i));
            // videoPaths is refilled with all of this adapter's paths, replacing any earlier list,
            // while picturePath names the item that was tapped.
            ArrayList<String> arrayList2 = AppUtils.videoPaths;
            arrayList2.clear();
            arrayList2.addAll(paths);
            context.startActivity(intent2);
        } else {
            ArrayList<String> arrayList3 = AppUtils.videoPaths;
            arrayList3.clear();
            arrayList3.addAll(paths);
            context.startActivity(new Intent(context, ActivityPictureViewDortavo.class).putExtra("type", mediaType).putExtra("picturePath", paths.get(i)));
        }
        // This reset runs on every path, including a false result.
        pictureAdapter.clickState = 0;
    }
}

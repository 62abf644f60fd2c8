/*
 * Serves as one of two LiveData observers, chosen by kind. Kind 0 takes a list of audio items and
 * shows it in the album activity. Any other kind takes a connection flag for the video casting
 * screen and leaves that screen when the flag is false. The activity field must match the kind,
 * because each branch casts it to a specific activity type and a mismatch throws
 * ClassCastException on the first change.
 */
package app.gallery2;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mediafiles.ActivityAlbumPictureDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityVideoCastingScreenDortavo;

import g.BaseActivity;

import ie.j_2;

import java.util.List;

import app.cast.ui.AudioAdapter;

public final class DortavoLiveDataObserver implements Observer {
    public final int kind;

    public final BaseActivity activity;

    public DortavoLiveDataObserver(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            // Hides the loading view (GONE) and, on each change, sets a new AudioAdapter over the
            // delivered list.
            case 0:
                List it = (List) obj;
                j_2.f("this$0", (ActivityAlbumPictureDortavo) baseActivity);
                ((ActivityAlbumPictureDortavo) baseActivity).getBinding().loadingView.setVisibility(8);
                j_2.e("it", it);
                AudioAdapter audioAdapter = new AudioAdapter((ActivityAlbumPictureDortavo) baseActivity, it);
                ((ActivityAlbumPictureDortavo) baseActivity).getBinding().recyclerView.setAdapter(audioAdapter);
                return;
            default:
                Boolean connected = (Boolean) obj;
                boolean flag = ActivityVideoCastingScreenDortavo.initFlag;
                j_2.f("this$0", (ActivityVideoCastingScreenDortavo) baseActivity);
                // On false, it opens MainActivity, finishes the casting screen and shows a short
                // toast. A true value changes nothing, and a null value throws on unboxing.
                if (!connected.booleanValue()) {
                    ActivityVideoCastingScreenDortavo activityVideoCastingScreenDortavo = (ActivityVideoCastingScreenDortavo) baseActivity;
                    activityVideoCastingScreenDortavo.startActivity(new Intent(activityVideoCastingScreenDortavo, (Class<?>) MainActivity.class));
                    activityVideoCastingScreenDortavo.finish();
                    Toast.makeText(activityVideoCastingScreenDortavo, "Connect to a wifi network", 0).show();
                    return;
                }
                return;
        }
    }
}

package app.cast.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import app.prefs.AppUtils;

/**
 * A tapped song: the adapter's songs become the casting screen's list (AppUtils.pendingRequests)
 * and the audio casting screen opens on the tapped one.
 */
public final class AudioClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final int position;

    public AudioClickListener(AudioAdapter audioAdapter, int i) {
        this.adapter = audioAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        AppUtils.INSTANCE.getPendingRequests().clear();
        AppUtils.INSTANCE.getPendingRequests().addAll(adapter.songs);
        Intent intent = new Intent(context, ActivityAudioCastingScreenDortavo.class);
        intent.putExtra("picturePath", adapter.songs.get(position).path);
        intent.putExtra("picturePosition", position);
        context.startActivity(intent);
    }
}

package callbacks;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

/**
 * Network observer of a casting screen. Kind 1 (the audio casting screen): once the network is
 * lost, it goes back to MainActivity, since the TV can no longer reach the phone.
 */
public final class ObserverCallback implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public ObserverCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ActivityAudioCastingScreenDortavo activity = (ActivityAudioCastingScreenDortavo) this.target;
        if (!connected) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            Toast.makeText(activity, "Connect to a wifi network", Toast.LENGTH_SHORT).show();
        }
    }
}

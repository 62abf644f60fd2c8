package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityBrowsersDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityDeviceDiscoveryDortavo;

/**
 * MainActivity tiles selected by kind: 2 opens the browsers screen, any other value the device
 * discovery screen that starts screen casting.
 */
public final class CastClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public CastClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity,
                this.kind == 2 ? ActivityBrowsersDortavo.class : ActivityDeviceDiscoveryDortavo.class));
    }
}

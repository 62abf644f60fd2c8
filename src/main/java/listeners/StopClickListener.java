package listeners;

import android.view.View;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener picked by kind. Kind 3 (the audio casting screen's forward button) plays the next
 * item, wrapping from the last to the first.
 */
public final class StopClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StopClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActivityAudioCastingScreenDortavo activity = (ActivityAudioCastingScreenDortavo) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int next = activity.startPosition + 1;
        if (next >= activity.listAudios.size()) {
            next = 0;
        }
        activity.adapterCastedMediaDortavo.selectItem(next);
    }
}

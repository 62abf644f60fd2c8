package androidx.emoji2.text;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivitySplashDortavo;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityAudioCastingScreenDortavo;

import app.prefs.AdsInitializer;

/**
 * Runnable selected by kind. Kind 4 runs on the splash screen once consent allows ads and sets up
 * the ads SDK. Kind 5 runs on the audio casting screen when the track has played to its end and
 * resets the player controls.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                AdsInitializer.initialize((ActivitySplashDortavo) this.target);
                return;
            case 5:
                ((ActivityAudioCastingScreenDortavo) this.target).resetPlayback();
                return;
        }
    }
}

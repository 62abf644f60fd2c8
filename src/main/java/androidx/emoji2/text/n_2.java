package androidx.emoji2.text;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

/**
 * Runnable selected by kind. Kind 4 clears MainActivity's tap guard, so the buttons take taps
 * again a second after one was handled.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((MainActivity) this.target).isClickHandled = false;
    }
}

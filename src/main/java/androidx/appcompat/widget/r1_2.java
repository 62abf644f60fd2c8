/*
 * Turns the four MainActivity buttons and the menu icon back on. run never reads kind, so every
 * instance treats target as a MainActivity, and a target of another type throws
 * ClassCastException.
 */
package androidx.appcompat.widget;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import app.databinding.ActivityMainBinding;

/**
 * Runnable selected by kind. Kind 3 enables the MainActivity buttons again that the premium tap
 * disabled.
 */
public final class r1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public r1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The binding is read when run executes, so the activity must have set it by then.
        ActivityMainBinding binding = ((MainActivity) this.target).binding;
        binding.getBtnAudio().setEnabled(true);
        binding.getPictureBtn().setEnabled(true);
        binding.getVideoBtn().setEnabled(true);
        binding.getBtnScreenMirroring().setEnabled(true);
        binding.getImgMenu().setClickable(true);
    }
}

package binding;

import android.widget.ImageView;

/**
 * The video casting screen's binding (databinding.ActivityVideoCastingScreenTrexxBinding) under the
 * name its play/pause listener takes, with the button under the name it reads.
 */
public class ControlsBinding {
    public final ImageView playPauseButton;

    protected ControlsBinding(ImageView playPauseButton) {
        this.playPauseButton = playPauseButton;
    }
}

package wa;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout activity_whiteboard_view_dortavo, one saved board with back, delete and
 * share (built by ActivityWhiteboardViewDortavo).
 */
public final class Headers {
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageView delete;
    public final ImageView share;
    public final ImageView img;

    public Headers(ConstraintLayout rootView, ImageView back, ImageView delete, ImageView share, ImageView img) {
        this.rootView = rootView;
        this.back = back;
        this.delete = delete;
        this.share = share;
        this.img = img;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

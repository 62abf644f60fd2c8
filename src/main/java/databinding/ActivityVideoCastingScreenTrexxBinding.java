/*
 * Holds the views of the video casting layout. inflate builds the view tree, and bind looks up
 * each control by id and passes them through the private constructor. That constructor hands the
 * play button to ControlsBinding and keeps every view in a public field. The activity then reads
 * these fields to attach listeners and to show the title, image, times and seek position.
 */
package databinding;

import binding.ControlsBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

/**
 * View binding of R.layout.activity_video_casting_screen_trexx (the video casting screen and its Java listeners).
 */
public final class ActivityVideoCastingScreenTrexxBinding extends ControlsBinding {
    private final LinearLayout rootView;
    public final View backBtn;
    public final View btnBackward;
    public final View btnDecreaseVolume;
    public final View btnForward;
    public final View btnIncreaseVolume;
    public final ImageView btnPlay;
    public final View btnSeekBackward;
    public final View btnSeekForward;
    public final View btnStop;
    public final ImageView img;
    public final RecyclerView recycleView;
    public final SeekBar seekBar;
    public final TextView txtCurrentDuration;
    public final TextView txtTotalDuration;
    public final TextView videoTitle;

    private ActivityVideoCastingScreenTrexxBinding(LinearLayout rootView, View backBtn, View btnBackward, View btnDecreaseVolume,
            View btnForward, View btnIncreaseVolume, ImageView btnPlay, View btnSeekBackward, View btnSeekForward,
            View btnStop, ImageView img, RecyclerView recycleView, SeekBar seekBar, TextView txtCurrentDuration,
            TextView txtTotalDuration, TextView videoTitle) {
        // Java needs the super call before any field is set, so the play button goes to the
        // ControlsBinding constructor first; it is also kept below as btnPlay.
        super(btnPlay);
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnBackward = btnBackward;
        this.btnDecreaseVolume = btnDecreaseVolume;
        this.btnForward = btnForward;
        this.btnIncreaseVolume = btnIncreaseVolume;
        this.btnPlay = btnPlay;
        this.btnSeekBackward = btnSeekBackward;
        this.btnSeekForward = btnSeekForward;
        this.btnStop = btnStop;
        this.img = img;
        this.recycleView = recycleView;
        this.seekBar = seekBar;
        this.txtCurrentDuration = txtCurrentDuration;
        this.txtTotalDuration = txtTotalDuration;
        this.videoTitle = videoTitle;
    }

    /**
     * Returns the LinearLayout passed to bind, the view to set as content.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoCastingScreenTrexxBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the caller puts getRoot() into its window.
        return bind(inflater.inflate(R.layout.activity_video_casting_screen_trexx, null, false));
    }

    public static ActivityVideoCastingScreenTrexxBinding bind(View rootView) {
        // Arguments must follow the constructor's order. Each findViewById result is cast to its
        // parameter's type, so a view of another class throws ClassCastException, and an id that
        // is not found gives a null field. The root must be a LinearLayout.
        return new ActivityVideoCastingScreenTrexxBinding((LinearLayout) rootView, rootView.findViewById(R.id.backBtn),
                rootView.findViewById(R.id.btnBackward), rootView.findViewById(R.id.btnDecreaseVolume),
                rootView.findViewById(R.id.btnForward), rootView.findViewById(R.id.btnIncreaseVolume),
                rootView.findViewById(R.id.btnPlay), rootView.findViewById(R.id.btnSeekBackward),
                rootView.findViewById(R.id.btnSeekForward), rootView.findViewById(R.id.btnStop),
                rootView.findViewById(R.id.img), rootView.findViewById(R.id.recycleView),
                rootView.findViewById(R.id.seekBar), rootView.findViewById(R.id.txtCurrentDuration),
                rootView.findViewById(R.id.txtTotalDuration), rootView.findViewById(R.id.videoTitle));
    }
}

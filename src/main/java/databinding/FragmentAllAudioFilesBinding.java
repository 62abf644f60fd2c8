/*
 * Holds the songs page's root, list, empty-state text and progress bar. With no inflate or bind
 * here, whoever creates it must find the views and pass them in.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_all_audio_files_dortavo, the audio screen's songs page (built by AllAudioFilesFragment).
 */
public final class FragmentAllAudioFilesBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView dataRv;
    public final TextView empty;
    public final ProgressBar progressBar;

    /**
     * Public constructor that stores each view it is given as is, null included, so the caller
     * decides which views fill the fields.
     */
    public FragmentAllAudioFilesBinding(ConstraintLayout rootView, RecyclerView dataRv, TextView empty, ProgressBar progressBar) {
        this.rootView = rootView;
        this.dataRv = dataRv;
        this.empty = empty;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives the all-media page's code final fields for its list, empty-state text and progress bar,
 * and the root through getRoot.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_all_media_dortavo, the media screen's "all" page (built by
 * AllMediaFragment).
 */
public final class FragmentAllMediaDortavoBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView dataRv;
    public final TextView empty;
    public final ProgressBar progressBar;

    /**
     * Same shape as the album page's binding but a distinct type, so neither can stand in for the
     * other.
     */
    public FragmentAllMediaDortavoBinding(ConstraintLayout rootView, RecyclerView dataRv, TextView empty, ProgressBar progressBar) {
        this.rootView = rootView;
        this.dataRv = dataRv;
        this.empty = empty;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

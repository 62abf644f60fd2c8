/*
 * Holds the artists page's root, list, empty-state text and progress bar. There is no inflate or
 * bind, so the creating code looks up the views and hands them in.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_artists_dortavo, the audio screen's artists page (built by ArtistsFragment).
 */
public final class FragmentArtistsBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView dataRv;
    public final TextView empty;
    public final ProgressBar progressBar;

    /**
     * Public; it keeps each passed view unchanged, a null one included, so the caller is
     * responsible for supplying all four.
     */
    public FragmentArtistsBinding(ConstraintLayout rootView, RecyclerView dataRv, TextView empty, ProgressBar progressBar) {
        this.rootView = rootView;
        this.dataRv = dataRv;
        this.empty = empty;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}

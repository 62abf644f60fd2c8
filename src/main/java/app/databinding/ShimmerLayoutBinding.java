/*
 * Wraps an already inflated shimmer root; bind is the only way to build one, since the constructor
 * is private.
 */
package app.databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout shimmer_layout, the placeholder shown in a banner slot.
 */
public final class ShimmerLayoutBinding {
    private final ShimmerFrameLayout rootView;

    private ShimmerLayoutBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Null throws NullPointerException naming rootView; a view of another class fails the cast
     * with ClassCastException.
     */
    public static ShimmerLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerLayoutBinding((ShimmerFrameLayout) rootView);
    }
}

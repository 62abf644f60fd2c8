package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner ads for screens with an ad frame and its shimmer placeholder. This build has no ads SDK,
 * so no banner is ever loaded and both views are hidden.
 */
public final class BannerAdLoader {
    public void load(Activity activity, FrameLayout frameLayout, View shimmer, boolean collapsible) {
        shimmer.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
    }
}

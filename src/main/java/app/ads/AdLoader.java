package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Banner ads for screens with a bottom ad slot. This build has no ads SDK, so no banner is ever
 * loaded and the whole slot is hidden.
 */
public final class AdLoader {
    public final Activity activity;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(RelativeLayout layoutBottomAd, LinearLayout layoutAd, View shimmer) {
        layoutBottomAd.setVisibility(View.GONE);
    }
}

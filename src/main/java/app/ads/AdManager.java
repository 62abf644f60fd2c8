package app.ads;

import android.app.Activity;

/**
 * Interstitial ads. This build has no ads SDK, so no ad is ever shown: showAd reports "not shown"
 * at once and the caller goes on along its no-ad path.
 */
public final class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showAd(Activity activity, PermissionCallback callback) {
        callback.onResult(false);
    }

    // The name the album, artist and media listeners call it by
    public void showInterstitial(Activity activity, PermissionCallback callback) {
        showAd(activity, callback);
    }

    /**
     * Told after the ad whether one was shown.
     */
    public interface PermissionCallback {
        void onResult(boolean shown);
    }
}

package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Purchase state and the interstitial counter, kept in SharedPreferences. The splash screen's
 * billing queries write the two purchase flags: "premiumPurchase" for a subscription and
 * "getAppPurchasedLifetime" for the lifetime purchase.
 */
public final class PrefHelper {
    public static SharedPreferences preferences;
    private static PrefHelper instance;

    public PrefHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("prefHelper", Context.MODE_PRIVATE);
    }

    public static PrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefHelper(context);
        }
        return instance;
    }

    public boolean isSubscribed() {
        return preferences.getBoolean("premiumPurchase", false);
    }

    public boolean isLifetime() {
        return preferences.getBoolean("getAppPurchasedLifetime", false);
    }

    // Either purchase makes the user premium
    public boolean isPremium() {
        return isSubscribed() || isLifetime();
    }

    // Nothing in the app switches ads off; only a purchase hides them
    public boolean isAdsEnabled() {
        return true;
    }

    // The interstitial counter: reset after an ad and set at launch
    public static void setCounter(int count) {
        preferences.edit().putInt("adCounter", count).apply();
    }
}

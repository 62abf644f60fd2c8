package app.handlers;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo;

import he.Function1;
import ie.Intrinsics;
import ie.Lambda;
import app.cast.ui.LanguageAdapter;
import wd.Unit;

/**
 * Receives a loaded native ad and stores it on the activity's language adapter.
 */
public final class LanguageListCallback extends Lambda implements Function1 {

    public final ActivityLanguagesDortavo activity;

    public LanguageListCallback(ActivityLanguagesDortavo activityLanguagesDortavo) {
        super(1);
        this.activity = activityLanguagesDortavo;
    }

    @Override
    public final Object invoke(Object obj) {
        b6.b_2 nativeAd = (b6.b_2) obj;
        Intrinsics.f("it", nativeAd);
        LanguageAdapter languageAdapter = this.activity.adapter;
        // Throws if the adapter is not initialized by the time the ad arrives.
        if (languageAdapter != null) {
            languageAdapter.nativeAd = nativeAd;
            languageAdapter.f();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}

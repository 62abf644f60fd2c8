/*
 * Function called with a loaded NativeAd that hands the ad to the language list's adapter and then
 * redraws the list.
 */
package app.handlers;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo;

import kotlin.jvm.functions.Function1;
import ie.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cast.ui.LanguageAdapter;
import kotlin.Unit;
import com.google.android.gms.ads.nativead.NativeAd;

public final class LanguageNativeAdCallback extends Lambda implements Function1 {

    public final ActivityLanguagesDortavo activity;

    public LanguageNativeAdCallback(ActivityLanguagesDortavo activityLanguagesDortavo) {
        super(1);
        this.activity = activityLanguagesDortavo;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        Intrinsics.f("it", nativeAd);
        // The adapter must be set on the activity before this runs; when it is null the method
        // never returns normally and ends in the throw on the following lines.
        LanguageAdapter languageAdapter = this.activity.adapter;
        if (languageAdapter != null) {
            languageAdapter.nativeAd = nativeAd;
            // Rebinds every row, not only a changed range, after the ad is stored on the adapter.
            languageAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}

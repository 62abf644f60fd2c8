package ta;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityLanguagesDortavo;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Ref;

/**
 * Keeps a loaded native ad in the shared holder; an ad that arrives after the screen closed is
 * destroyed instead.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final ActivityLanguagesDortavo activity;
    public final Ref.ObjectRef<NativeAd> holder;

    public NativeAdLoadedHandler(ActivityLanguagesDortavo activity, Ref.ObjectRef<NativeAd> holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        this.holder.element = nativeAd;
    }
}

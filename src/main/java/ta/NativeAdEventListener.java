package ta;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Hands the ad in the shared holder to onLoaded once it has loaded; onFailed, when given, runs
 * when the load fails.
 */
public final class NativeAdEventListener extends AdListener {
    public final Ref.ObjectRef<NativeAd> holder;
    public final Function1 onLoaded;
    public final Function0 onFailed;

    public NativeAdEventListener(Ref.ObjectRef<NativeAd> holder, Function1 onLoaded, Function0 onFailed) {
        this.holder = holder;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public final void onAdLoaded() {
        if (this.holder.element != null) {
            this.onLoaded.invoke(this.holder.element);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        if (this.onFailed != null) {
            this.onFailed.invoke();
        }
    }
}

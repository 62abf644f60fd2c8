/*
 * Callback that takes a Boolean result for the screen-casting activity. On true it shows an ad
 * through AdManager with a BillingSplashCallback as the follow-up, and on false it does nothing.
 * Either way it returns Unit.
 */
package app.casting2;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import app.handlers.BillingSplashCallback;

import app.ads.AdManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ScreenCastingConsentHandler extends Lambda implements Function1 {
    public final ActivityScreenCastingDortavo this$0;

    public ScreenCastingConsentHandler(ActivityScreenCastingDortavo activityScreenCastingDortavo) {
        super(1);
        this.this$0 = activityScreenCastingDortavo;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws on this cast.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ActivityScreenCastingDortavo activityScreenCastingDortavo = this.this$0;
        if (booleanValue) {
            AdManager.getInstance().showAd(activityScreenCastingDortavo, new BillingSplashCallback(activityScreenCastingDortavo, 2));
        }
        return Unit.INSTANCE;
    }
}

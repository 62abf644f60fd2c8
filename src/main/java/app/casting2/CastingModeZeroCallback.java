package app.casting2;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import app.callbacks.CallbackDispatcher;

import app.prefs.PermissionState;

import app.ads.AdManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * On a true result records mode 0 in PermissionState.mediaType, then shows an ad. The mode is set
 * before the show call, and false leaves it unchanged.
 */
public final class CastingModeZeroCallback extends Lambda implements Function1 {
    public final ActivityScreenCastingDortavo this$0;

    public CastingModeZeroCallback(ActivityScreenCastingDortavo activityScreenCastingDortavo) {
        super(1);
        this.this$0 = activityScreenCastingDortavo;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ActivityScreenCastingDortavo activityScreenCastingDortavo = this.this$0;
        if (booleanValue) {
            PermissionState.mediaType = 0;
            AdManager.getInstance().showAd(activityScreenCastingDortavo, new CallbackDispatcher(6, activityScreenCastingDortavo));
        }
        return Unit.INSTANCE;
    }
}

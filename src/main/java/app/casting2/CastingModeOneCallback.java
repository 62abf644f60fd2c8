package app.casting2;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import app.prefs.PermissionState;

import app.ads.AdManager;

import functions.Function1;

import results.UnitResult;

import runtime.Lambda;

/**
 * On a true result records mode 1 in PermissionState.mediaType, then shows an ad. The mode is set
 * before the show call, and false leaves it unchanged.
 */
public final class CastingModeOneCallback extends Lambda implements Function1 {
    public final ActivityScreenCastingDortavo this$0;

    public CastingModeOneCallback(ActivityScreenCastingDortavo activityScreenCastingDortavo) {
        super(1);
        this.this$0 = activityScreenCastingDortavo;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ActivityScreenCastingDortavo activityScreenCastingDortavo = this.this$0;
        if (booleanValue) {
            PermissionState.mediaType = 1;
            AdManager.getInstance().showAd(activityScreenCastingDortavo, new com.connectsdk.service.webos.lgcast.remotecamera.api.a_2(6, activityScreenCastingDortavo));
        }
        return UnitResult.INSTANCE;
    }
}

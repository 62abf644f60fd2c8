package app.handlers;

import com.connectsdk.service.webos.lgcast.common.utils.e_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ads.AdManager;
import kotlin.Unit;

/**
 * On a true result it shows an ad with e_2 kind 3, which opens the photos tab. A false result does
 * nothing.
 */
public final class MediaPermissionCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final MainActivity activity;

    public MediaPermissionCallback(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        MainActivity mainActivity = this.activity;
        if (granted) {
            AdManager.getInstance().showAd(mainActivity, new e_2(3, mainActivity));
        }
        return Unit.INSTANCE;
    }
}

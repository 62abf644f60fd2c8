package app.handlers;

import com.connectsdk.service.webos.lgcast.screenmirroring.uibc.a_2;
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ads.AdManager;
import kotlin.Unit;

/**
 * On a true result it shows the ad that leads to screen mirroring, as SettingsActionClickListener
 * does below API 34. A false result does nothing.
 */
public final class NotificationPermissionCallback extends Lambda implements Function1 {

    public final MainActivity activity;

    public NotificationPermissionCallback(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        if (((Boolean) obj).booleanValue()) {
            AdManager.getInstance().showAd(mainActivity, new a_2(mainActivity));
        }
        return Unit.INSTANCE;
    }
}

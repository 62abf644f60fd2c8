/*
 * Function called with a Boolean result that, from MainActivity, leads on to an ad whose
 * completion handler is a MirroringOrVideosCallback.
 */
package app.handlers;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ads.AdManager;
import kotlin.Unit;

/**
 * On a true result it shows an ad with MirroringOrVideosCallback type 1. A false result does nothing.
 */
public final class MainAdResultCallback extends Lambda implements Function1 {

    public final MainActivity activity;

    public MainAdResultCallback(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; any other object fails the cast and null fails
        // the unboxing with a NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainActivity mainActivity = this.activity;
        if (booleanValue) {
            AdManager.getInstance().showAd(mainActivity, new MirroringOrVideosCallback(mainActivity, 1));
        }
        return Unit.INSTANCE;
    }
}

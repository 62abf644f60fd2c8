/*
 * Launch callback for a game row: given a GameItem and its position, it asks the package manager
 * for that package's launch intent and starts the activity it names.
 */
package app.handlers;

import android.content.Context;

import app.models.GameItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.NullChecks;
import kotlin.jvm.internal.Lambda;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.activities.ActivityGamesDortavo;

public final class LaunchAppAction extends Lambda implements Function2 {
    public final ActivityGamesDortavo activity;

    public LaunchAppAction(ActivityGamesDortavo activityGamesDortavo) {
        super(2);
        this.activity = activityGamesDortavo;
    }

    @Override
    public final Object invoke(Object item, Object position) {
        GameItem model = (GameItem)item;
        ((Number) position).intValue();
        NullChecks.checkNotNullParameter("model", model);
        try {
            Context context2 = this.activity;
            context2.startActivity(context2.getPackageManager().getLaunchIntentForPackage(model.packageName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}

// Stand-in for play-services-cast (not served): a helper bound to a session's
// context, used for the main looper.
package support;

import android.content.Context;
import android.os.Handler;

public final class SessionHelper {
    public final Handler handler;

    public SessionHelper(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }
}

package drarazo;

import android.content.Context;
import android.view.WindowManager;

public final class WindowContexts {

    /**
     * Creates a window {@link Context} of window type 2 (TYPE_APPLICATION).
     */
    public static Context createWindowContext(final Context context) {
        // Uses window type 2 with no options bundle. This needs API level 30 or later.
        return context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION, null);
    }
}

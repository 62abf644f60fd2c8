/*
 * Holds a ReviewManager together with a Handler bound to the main Looper; the Handler is created
 * when this object is constructed.
 */
package review;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

@SuppressLint({"RestrictedApi"})
public final class MainThreadReviewHandler implements ReviewHandler {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ReviewManager manager;

    public MainThreadReviewHandler(ReviewManager reviewManager) {
        this.manager = reviewManager;
    }
}

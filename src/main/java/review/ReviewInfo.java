package review;

import android.app.PendingIntent;

/** Play review's ReviewInfo as the copy in this package sees it: the intent that shows the review. */
public abstract class ReviewInfo {
    public abstract PendingIntent getPendingIntent();

    public abstract boolean isNoOp();
}

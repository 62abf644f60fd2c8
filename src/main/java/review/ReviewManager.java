package review;

import android.content.Context;
import android.os.IInterface;

import y8.Logger;

/** Play review's service side: the review service binder once bound, for this app's package. */
public final class ReviewManager {
    public static final Logger LOGGER = new Logger("ReviewService");
    public final Service service = new Service();
    public final String packageName;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
    }

    /** The bound review service; binder stays null while nothing is bound. */
    public static final class Service {
        public IInterface binder;
    }
}

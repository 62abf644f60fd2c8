package review;

import android.os.Bundle;

/** Extras sent with each review request: the Play review library version. */
public final class ReviewRequestExtras {
    public static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 20002);
        return bundle;
    }
}

/*
 * An ApiException with a fixed -1 status. Its message reads "Review Error(-1): " followed by the
 * text registered for -1 in ReviewErrorCodes.MESSAGES and a reference link built from URLS. When
 * MESSAGES has no entry for -1, nothing follows the prefix.
 */
package review;

import com.google.android.gms.common.api.Status;

import o6.ApiException;

import java.util.Locale;

import z8.ReviewErrorCodes;

public final class ReviewException extends ApiException {
    public ReviewException() {
        // Formatting uses the default Locale, so the %d digits follow the device locale.
        super(new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", new Object[]{Integer.valueOf(-1), !ReviewErrorCodes.MESSAGES.containsKey(Integer.valueOf(-1)) ? "" : ((String) ReviewErrorCodes.MESSAGES.get(Integer.valueOf(-1))) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.URLS.get(Integer.valueOf(-1))) + ")"}), null, null));
    }

    /** Status with its four-argument form, which basement keeps package-private; no resolution. */
    static final class Status implements java.util.function.Supplier<com.google.android.gms.common.api.Status> {
        final com.google.android.gms.common.api.Status status;

        Status(int code, String message, android.app.PendingIntent intent, Object connectionResult) {
            // connectionResult is ignored; only the code, message and intent reach the wrapped
            // Status.
            this.status = new com.google.android.gms.common.api.Status(code, message, intent);
        }

        @Override
        public com.google.android.gms.common.api.Status get() {
            return status;
        }
    }
}

/*
 * Two maps keyed by the same three codes, -1, -2 and -100. MESSAGES holds the explanation for a
 * code and URLS the ReviewErrorCode anchor name. A code not listed gets null from either map.
 */
package z8;

import java.util.HashMap;
import java.util.Map;

/** Play review error codes: a message and the ReviewErrorCode anchor for each. */
public final class ReviewErrorCodes {
    public static final Map<Integer, String> MESSAGES = new HashMap<>();
    public static final Map<Integer, String> URLS = new HashMap<>();

    static {
        MESSAGES.put(-1, "The Play Store app is either not installed or not the official version.");
        MESSAGES.put(-2, "Call requestReviewFlow first to get the ReviewInfo.");
        MESSAGES.put(-100, "Retry with an exponential backoff.");
        URLS.put(-1, "PLAY_STORE_NOT_FOUND");
        URLS.put(-2, "INVALID_REQUEST");
        URLS.put(-100, "INTERNAL_ERROR");
    }
}

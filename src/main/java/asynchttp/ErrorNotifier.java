/*
 * Runnable that passes a stored error, or null, to a ResultFuture's reportEnd; newResult posts it
 * so the end is reported from the scheduler, not from the caller.
 */
package asynchttp;

import com.google.android.gms.internal.ads.iy;

/**
 * Error notifier
 */
public final class ErrorNotifier implements Runnable {

    public final HttpBodies.ResultFuture callback;
    public final Exception error;

    @Override
    public final void run() {
        callback.reportEnd(error);
    }

    public ErrorNotifier(HttpBodies.ResultFuture callback, iy error) {
        this.callback = callback;
        this.error = error;
    }

}

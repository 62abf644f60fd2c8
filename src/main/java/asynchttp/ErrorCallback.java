/*
 * Forwards a completion result to an optional inner callback, then unpauses and resumes an
 * optional throttle.
 */
package asynchttp;

import callback.Callback;
import stream.Throttle;

/**
 * Error notification
 */
public final class ErrorCallback implements Callback {

    public final Callback callback;
    public final Throttle state;

    @Override
    public final void onComplete(Exception ex) {
        if (callback != null) {
            callback.onComplete(ex);
        }

        if (state != null) {
            state.paused = false;
            state.resume();
            // pendingCount is zeroed only after resume has returned.
            state.pendingCount = 0;
        }
    }

    public ErrorCallback(Callback callback, Throttle state) {
        this.callback = callback;
        this.state = state;
    }

}

/*
 * A ResultReceiver whose results arrive on the given Handler. Whatever the result code or bundle,
 * each result leads to a call of b with null on the stored completion source.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import o7.TaskCompletionSource;

public final class ResultCallbackReceiver extends ResultReceiver {
    public final TaskCompletionSource callback;

    public ResultCallbackReceiver(Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.callback = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        this.callback.b(null);
    }
}

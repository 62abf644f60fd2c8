package asynchttp;

import com.koushikdutta.async.callback.CompletedCallback;

/** AndroidAsync's CompletedCallback as a socket's closed callback: onError gets the cause. */
public interface ExceptionCallback extends CompletedCallback {
    void onError(Exception exception);

    @Override
    default void onCompleted(Exception ex) {
        onError(ex);
    }
}

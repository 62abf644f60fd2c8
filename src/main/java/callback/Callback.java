package callback;

import com.koushikdutta.async.callback.CompletedCallback;

/** AndroidAsync's CompletedCallback under the name the asynchttp copy uses: ex is null on success. */
public interface Callback extends CompletedCallback {
    void onComplete(Exception ex);

    @Override
    default void onCompleted(Exception ex) {
        onComplete(ex);
    }
}

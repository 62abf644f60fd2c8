// Stand-in for BinaryPrefs' (not served) completable under its R8-merged name: the future of a
// submitted task and the handler of the preference's errors.
package tasks;

import java.util.concurrent.Future;

import futures.TaskHandle;
import storage.PrefsStore;

public final class FutureHandle extends TaskHandle {
    public final int kind;
    public final PrefsStore store;

    public FutureHandle(int kind, Future<?> future, PrefsStore store) {
        super(future);
        this.kind = kind;
        this.store = store;
    }
}

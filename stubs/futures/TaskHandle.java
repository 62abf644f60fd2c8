// Stand-in for BinaryPrefs' (not served) completable: the future of a submitted task.
package futures;

import java.util.concurrent.Future;

public class TaskHandle {
    public final Future<?> future;

    public TaskHandle(Future<?> future) {
        this.future = future;
    }
}

// Stand-in for BinaryPrefs' (not served) task executor: runs a preference's disk tasks.
package prefs.executor;

import tasks.FutureHandle;

public interface TaskExecutor {
    FutureHandle submit(Runnable runnable);
}

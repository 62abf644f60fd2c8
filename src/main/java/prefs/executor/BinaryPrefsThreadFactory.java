/*
 * Makes the threads for the single-thread pools that ExecutorHolder creates. Every thread is named
 * from the prefix given at construction and runs at maximum priority.
 */
package prefs.executor;

import java.util.concurrent.ThreadFactory;

public final class BinaryPrefsThreadFactory implements ThreadFactory {
    public final ExecutorHolder owner;

    public final String namePrefix;

    public BinaryPrefsThreadFactory(ExecutorHolder executorHolder, String str) {
        this.owner = executorHolder;
        this.namePrefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        this.owner.getClass();
        Thread thread = new Thread(runnable);
        // Threads from one factory all get the same name, for example "binaryprefs-pool-main" for
        // prefix "main".
        thread.setName(String.format("binaryprefs-pool-%s", this.namePrefix));
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}

/*
 * Gives each name one single-thread executor that is shared through a caller-supplied map. Holders
 * built with the same name and map reuse one thread, so their tasks run one at a time in
 * submission order. submit wraps each Future in a FutureHandle together with the holder's
 * PrefsStore.
 */
package prefs.executor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import storage.PrefsStore;

import tasks.FutureHandle;

public final class ExecutorHolder implements TaskExecutor {
    public final ExecutorService executor;
    public final PrefsStore prefsStore;

    public ExecutorHolder(String str, PrefsStore prefsStore, ConcurrentHashMap concurrentHashMap) {
        this.prefsStore = prefsStore;
        ExecutorService service;
        // One single-threaded pool per name, shared through the map
        if (concurrentHashMap.containsKey(str)) {
            service = (ExecutorService) concurrentHashMap.get(str);
        } else {
            // The new factory receives this holder, so the pool keeps a reference to the first
            // holder created for the name.
            service = Executors.newFixedThreadPool(1, new BinaryPrefsThreadFactory(this, str));
            concurrentHashMap.put(str, service);
        }
        this.executor = service;
    }

    public final FutureHandle submit(Runnable runnable) {
        // The executor may be shared with other holders, but the handle carries this holder's own
        // store.
        return new FutureHandle(8, this.executor.submit(runnable), this.prefsStore);
    }
}

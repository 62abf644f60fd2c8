/*
 * Fills the DataStoreCache's in-memory map from stored entries whenever the map lacks any stored
 * key. Each entry is deserialized and put into the map, and its key is added to the listener's
 * set. All of this runs under the lock held in syncHelper.b, and DataStoreCache runs the task from
 * its constructor.
 */
package app.store;

import com.google.android.gms.internal.ads.qj1;
import com.google.android.gms.internal.ads.zd0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import entries.RawEntry;

public final class CacheLoadTask implements Runnable {
    public final DataStoreCache owner;

    public CacheLoadTask(DataStoreCache dataStoreCache) {
        this.owner = dataStoreCache;
    }

    @Override
    public final void run() {
        DataStoreCache dataStoreCache = this.owner;
        zd0 store = dataStoreCache.store;
        qj1 syncHelper = dataStoreCache.syncHelper;
        ((Lock) syncHelper.b).lock();
        try {
            HashSet storedKeys = syncHelper.b();
            // Reloading happens only when some stored key is absent, and then every entry is
            // reread. With map {a} and stored {a, b}, both a and b are deserialized and put,
            // overwriting a.
            if (!Collections.unmodifiableSet(((Map) store.k).keySet()).containsAll(storedKeys)) {
                Iterator it = ((ArrayList) syncHelper.a()).iterator();
                while (it.hasNext()) {
                    RawEntry rawEntry = (RawEntry) it.next();
                    String key = rawEntry.key;
                    Object deserialized = dataStoreCache.serializer.deserialize(rawEntry.value, key);
                    ((Map) store.k).put(key, deserialized);
                    ((Set) dataStoreCache.listener.k).add(key);
                }
            }
        } finally {
            // Placed in finally so it runs even when deserialization throws.
            syncHelper.d();
        }
    }
}

/*
 * Read-only cache over the map in store.k, which a CacheLoadTask fills during construction.
 * Afterwards the map is read under a read lock. Values are kept raw and passed through
 * ValueSerializer.unwrap on the way out, and getAll returns an unmodifiable copy rather than the
 * live map.
 */
package app.store;

import com.google.android.gms.internal.ads.a22;
import com.google.android.gms.internal.ads.h51;
import com.google.android.gms.internal.ads.qj1;
import com.google.android.gms.internal.ads.zd0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

import prefs.executor.ExecutorHolder;
import serialization.ValueSerializer;

import shared.LockHolder;

import futures.TaskHandle;

public final class DataStoreCache implements ReadableCache {
    public final Lock lock;
    public final h51 listener;
    public final zd0 store;
    public final qj1 syncHelper;
    public final ValueSerializer serializer;

    public DataStoreCache(LockHolder lockFactory, ExecutorHolder executor, h51 listener, zd0 store, qj1 syncHelper, ValueSerializer serializer) {
        // Only the read side of the shared ReadWriteLock is taken, so the reads here can run
        // concurrently with each other.
        this.lock = ((ReadWriteLock) lockFactory.readWriteLock).readLock();
        this.listener = listener;
        this.store = store;
        this.syncHelper = syncHelper;
        this.serializer = serializer;
        Lock lock = this.lock;
        lock.lock();
        try {
            TaskHandle task = executor.submit(new CacheLoadTask(this));
            try {
                ((Future) task.future).get();
            } catch (Exception e) {
                throw new a22(e);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object getValue(String key, Object defValue) {
        Lock lock = this.lock;
        lock.lock();
        try {
            Object raw = ((Map) this.store.k).get(key);
            // A missing key and a key mapped to null both return defValue, while contains reports
            // true for the latter.
            if (raw == null) return defValue;
            serializer.getClass();
            return ValueSerializer.unwrap(raw);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean contains(String key) {
        Lock lock = this.lock;
        lock.lock();
        try {
            return ((Map) this.store.k).containsKey(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Map<String, Object> getAll() {
        Lock lock = this.lock;
        lock.lock();
        try {
            Map map = (Map) this.store.k;
            // Copies every entry under the lock, giving callers a snapshot that later changes to
            // the map do not affect.
            HashMap result = new HashMap(map.size());
            for (Object key : map.keySet()) {
                Object raw = map.get(key);
                serializer.getClass();
                result.put(key, ValueSerializer.unwrap(raw));
            }
            return Collections.unmodifiableMap(result);
        } finally {
            lock.unlock();
        }
    }
}

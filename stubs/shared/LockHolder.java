// Stand-in for BinaryPrefs' (not served) lock factory: one read-write lock per preference.
package shared;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockHolder {
    public final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
}

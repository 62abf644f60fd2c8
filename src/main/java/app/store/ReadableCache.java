/*
 * Read-only access by key: a lookup with a default, a presence check and a full snapshot.
 */
package app.store;

import java.util.Map;

public interface ReadableCache {
    Object getValue(String key, Object defValue);
    boolean contains(String key);
    Map<String, Object> getAll();
}

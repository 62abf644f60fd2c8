package collection;

import androidx.collection.SimpleArrayMap;

/** androidx SimpleArrayMap, with its entry count as a field. */
public final class IndexedArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public int size;

    public IndexedArrayMap() {
    }

    public IndexedArrayMap(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        this.size = size();
        return old;
    }
}

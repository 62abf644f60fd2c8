// Stand-in for BinaryPrefs' (not served) stored element: a key and its serialized value.
package entries;

public final class RawEntry {
    public final String key;
    public final byte[] value;

    public RawEntry(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }
}

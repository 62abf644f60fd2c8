// Stand-in for BinaryPrefs' (not served) serializer factory: the first byte names the type
// (s string, i int, l long, f float, b boolean, S string set split by NUL), the rest is UTF-8 text.
package serialization;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;

public final class ValueSerializer {
    public Object deserialize(byte[] value, String key) {
        String text = new String(value, 1, value.length - 1, StandardCharsets.UTF_8);
        switch (value[0]) {
            case 's': return text;
            case 'i': return Integer.valueOf(text);
            case 'l': return Long.valueOf(text);
            case 'f': return Float.valueOf(text);
            case 'b': return Boolean.valueOf(text);
            case 'S': return new HashSet<>(text.isEmpty() ? Arrays.asList() : Arrays.asList(text.split("\0")));
            default: throw new IllegalArgumentException("Unknown type of " + key);
        }
    }

    /** A stored set is handed out as a copy, so callers cannot change the store. */
    public static Object unwrap(Object raw) {
        return raw instanceof HashSet ? new HashSet<>((HashSet<?>) raw) : raw;
    }
}

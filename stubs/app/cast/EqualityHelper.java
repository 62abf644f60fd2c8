// Stand-in for play-services-cast (not served): its null-safe equality.
package app.cast;

import java.util.Objects;

public final class EqualityHelper {
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the Java holders import. */
public final class ListUtils {
    public static Object elementOrNull(List<?> list) {
        return CollectionsKt.firstOrNull(list);
    }
}

package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections list helpers under the name the merged observers call.
 */
public final class ListElements {
    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}

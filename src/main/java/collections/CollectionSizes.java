package collections;

import java.util.Collection;

/**
 * kotlin.collections' collectionSizeOrDefault(10) under the name the merged observers call: the
 * size of a collection, 10 for any other iterable.
 */
public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}

/*
 * Stands in for the helper class that the uniffi sequence converters call CollectionSizing: sizeOrDefault is the
 * Kotlin runtime's collectionSizeOrDefault, the size of a collection or the default for any other
 * iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionSizing {
    private CollectionSizing() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}

/*
 * Returns true whenever the IndexedValue itself is non-null, without looking at the value it
 * wraps.
 */
package unnamed

import kotlin.collections.IndexedValue

/**
 * Validate IndexedValue
 */
class NonNullIndexPredicate : suspend (IndexedValue<*>?) -> Boolean {

    override suspend fun invoke(indexedValue: IndexedValue<*>?): Boolean {
        return indexedValue != null
    }
}

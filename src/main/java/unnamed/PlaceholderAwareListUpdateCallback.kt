@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.DiffingChangePayload
import androidx.paging.NullPaddedList
import androidx.recyclerview.widget.ListUpdateCallback
import kotlin.math.min

// Callback that dispatches DiffUtil updates to user callback. Applies smarter notifications for
// null/not null placeholders, so that incoming null items don't invalidate items currently in the
// list.
internal class PlaceholderAwareListUpdateCallback(
    private val callback: ListUpdateCallback,
    private val oldList: NullPaddedList<*>,
    private val newList: NullPaddedList<*>
) : ListUpdateCallback {
    /**
     * These start at the old list's counts and move toward the new list's counts as each update is
     * dispatched.
     */
    internal var placeholdersBefore: Int = oldList.placeholdersBefore
    internal var placeholdersAfter: Int = oldList.placeholdersAfter
    internal var storageCount: Int = oldList.storageCount

    // whether the placeholders at each edge were already used for insertions or removals
    private var beforeState = NONE
    private var afterState = NONE

    override fun onInserted(index: Int, count: Int) {
        // An insert at either edge may actually be a placeholder changing to a real item, so
        // placeholders there are changed to items before anything is inserted.
        if (index >= storageCount && afterState != USED_FOR_REMOVAL) {
            // Example: 3 inserted at the end with 2 trailing placeholders gives 2 placeholders
            // changed to items, then 1 real insert after them.
            val replaced = min(count, placeholdersAfter)
            if (replaced > 0) {
                afterState = MIXED
                callback.onChanged(
                    placeholdersBefore + index,
                    replaced,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM
                )
                placeholdersAfter -= replaced
            }
            val inserted = count - replaced
            if (inserted > 0) {
                callback.onInserted(placeholdersBefore + index + replaced, inserted)
            }
        } else {
            if (index <= 0 && beforeState != USED_FOR_REMOVAL) {
                // Example: 5 prepended with 2 leading placeholders changes positions 0–1 to items,
                // drops placeholdersBefore to 0, then inserts 3 at 0.
                val prepended = min(count, placeholdersBefore)
                if (prepended > 0) {
                    beforeState = MIXED
                    callback.onChanged(
                        placeholdersBefore - prepended,
                        prepended,
                        DiffingChangePayload.PLACEHOLDER_TO_ITEM
                    )
                    placeholdersBefore -= prepended
                }
                val inserted = count - prepended
                if (inserted > 0) {
                    callback.onInserted(placeholdersBefore, inserted)
                }
            } else {
                // position in the middle, this is a pure insert
                callback.onInserted(placeholdersBefore + index, count)
            }
        }

        // Counts every new item, including those that replaced placeholders.
        storageCount += count
    }

    override fun onRemoved(index: Int, count: Int) {
        // A remove at either edge may partially turn items into placeholders, in which case
        // a change to placeholders is dispatched instead of a removal.
        if (index + count >= storageCount && afterState != MIXED) {
            // Only the growth in trailing placeholders from the old list to the new one can absorb
            // removed items. When there is no growth this is 0, so everything is removed.
            val replaced = min(newList.placeholdersAfter - placeholdersAfter, count).coerceAtLeast(0)
            val removed = count - replaced
            if (replaced > 0) {
                afterState = USED_FOR_REMOVAL
                callback.onChanged(
                    placeholdersBefore + index,
                    replaced,
                    DiffingChangePayload.ITEM_TO_PLACEHOLDER
                )
                placeholdersAfter += replaced
            }
            if (removed > 0) {
                callback.onRemoved(placeholdersBefore + index + replaced, removed)
            }
        } else {
            if (index <= 0 && beforeState != MIXED) {
                val replaced =
                    min(newList.placeholdersBefore - placeholdersBefore, count).coerceAtLeast(0)
                val removed = count - replaced
                // The removal goes first, so the items turned into placeholders are the ones left
                // next to the leading placeholders.
                if (removed > 0) {
                    callback.onRemoved(placeholdersBefore, removed)
                }
                if (replaced > 0) {
                    beforeState = USED_FOR_REMOVAL
                    callback.onChanged(
                        placeholdersBefore,
                        replaced,
                        DiffingChangePayload.ITEM_TO_PLACEHOLDER
                    )
                    placeholdersBefore += replaced
                }
            } else {
                // position in the middle, this is a pure remove
                callback.onRemoved(placeholdersBefore + index, count)
            }
        }

        storageCount -= count
    }

    /**
     * Moves and changes only shift by the leading placeholders and never alter the counters.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // offset by the leading placeholders
        callback.onMoved(placeholdersBefore + fromPosition, placeholdersBefore + toPosition)
    }

    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
    ) {
        // offset by the leading placeholders
        callback.onChanged(placeholdersBefore + position, count, payload)
    }

    private companion object {
        /**
         * NONE means the edge is untouched. USED_FOR_REMOVAL means items became placeholders
         * there. MIXED means placeholders became items.
         */
        const val NONE = 1
        const val USED_FOR_REMOVAL = 2
        const val MIXED = 3
    }
}

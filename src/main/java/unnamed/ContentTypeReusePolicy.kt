/*
 * Decides which subcomposed slots a lazy layout keeps for reuse, and which slots may reuse one
 * another. Slots are grouped by the content type that the item factory reports. getSlotsToRetain
 * rebuilds a count per type on each call and drops slots past the cap. areCompatible pairs only
 * slots whose content types are equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")

package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

class ContentTypeReusePolicy(private val factory: LazyLayoutItemContentFactory) :
    SubcomposeSlotReusePolicy {
    private val slotCounts = mutableMapOf<Any?, Int>()

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        with(slotCounts) {
            // Counts are reset on each call, so the cap applies only to the set being passed in.
            clear()
            val iterator = slotIds.iterator()
            while (iterator.hasNext()) {
                val slotId = iterator.next()
                val contentType = factory.getContentType(slotId)
                val count = this[contentType] ?: 0
                // Retain at most 7 slots per content type
                if (count == 7) {
                    // With nine slots of type A, the first seven are kept and the eighth and ninth
                    // are removed through the iterator, so the walk goes on.
                    iterator.remove()
                } else {
                    put(contentType, count + 1)
                }
            }
        }
    }

    /**
     * The types are compared with ==, so two slots whose type is null also match.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
}

/*
 * Wraps a linked-list node to tag it as removed, printing as Removed[node].
 */
package unnamed

import io.ktor.util.internal.LockFreeLinkedListNode

class RemovedNodeMarker(
    @JvmField val node: LockFreeLinkedListNode
) {
    override fun toString(): String {
        return "Removed[$node]"
    }
}

/*
 * Linked-list node that carries a throwable handler; disposing the handle unlinks the node from
 * its list.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class HandlerDisposableNode(val handler: (Throwable?) -> Unit) : LockFreeLinkedListNode(), DisposableHandle {
    override fun dispose() { remove() }
}

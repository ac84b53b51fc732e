package unnamed

import kotlinx.coroutines.CancelHandler

/**
 * A cancel handler that disposes the handle of each [AwaitAllNode].
 */
internal class DisposeHandlersOnCancel(
    private val handles: Array<AwaitAllNode>
) : CancelHandler() {
    fun disposeAll() = handles.forEach { it.handle.dispose() }
    /**
     * Cancellation disposes every node's handle, whatever the cause, including null.
     */
    override fun invoke(cause: Throwable?) = disposeAll()
    override fun toString() = "DisposeHandlersOnCancel[$handles]"
}

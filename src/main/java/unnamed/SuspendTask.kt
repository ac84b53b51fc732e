package unnamed

/**
 * The task that SuspendWorker wraps as a coroutine block.
 */
interface SuspendTask {
    fun run()
}

package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.jvm.Volatile
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAllDeferreds(val deferreds: Array<Deferred<*>>) {
    // count of deferreds not yet completed
    @Volatile
    private var notCompletedCount = deferreds.size

    suspend fun awaitAll() = suspendCancellableCoroutine<Unit> { continuation ->
        val nodes = deferreds.map { job ->
            job.start()
            // The completion registration is kept on each node so it can be disposed later.
            AwaitAllNode(this, continuation).also {
                it.handle = job.invokeOnCompletion(it)
            }
        }.toTypedArray()
        // The disposer is attached to every node before the completion check, so any node can
        // reach the others' handlers.
        val disposer = DisposeHandlersOnCancel(nodes)
        // Make sure all nodes hold the disposer reference
        for (node in nodes) node.disposer = disposer

        // now if continuation is complete then dispose immediately
        if (continuation.isCompleted) disposer.disposeAll() else continuation.invokeOnCancellation(disposer)
    }

    companion object {
        /**
         * Updates notCompletedCount atomically in place, so that field must stay a volatile Int
         * under that exact name.
         */
        @JvmField
        val notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAllDeferreds::class.java, "notCompletedCount")
    }
}

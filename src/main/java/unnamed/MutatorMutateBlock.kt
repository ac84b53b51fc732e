package unnamed

import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] on [function1] while holding the lock of [owner], after registering the current
 * job with [mutatePriority] as the owner's active mutator.
 */
suspend fun <T : Any?, R : Any?> CoroutineScope.mutatorMutateInternal(
    mutatePriority: MutatePriority,
    owner: MutatorMutex,
    block: suspend T.() -> R,
    function1: T
): R {
    // Throws if the calling context has no Job.
    val job = checkNotNull(coroutineContext[Job])
    val handle = MutatorJobHolder(mutatePriority, job)

    // Registration happens before waiting on the lock, so this job becomes the active mutator
    // first.
    owner.tryMutateOrCancel(handle)

    owner.mutex.withLock {
        try {
            return function1.block()
        } finally {
            // Clears the active mutator only if it is still this handle, so a newer mutator stays
            // registered.
            while (true) {
                val oldHandle = owner.currentMutator.get() ?: break
                if (oldHandle === handle) {
                    if (owner.currentMutator.compareAndSet(oldHandle, null)) {
                        break
                    }
                } else {
                    break
                }
            }
        }
    }
}

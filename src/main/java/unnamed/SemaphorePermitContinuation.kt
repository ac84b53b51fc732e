package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Runs [action] while holding a permit of this semaphore.
 */
public suspend fun <T> Semaphore.semaphorePermitContinuation(action: () -> T): T {
    // Suspends until a permit is free and releases it even if action throws.
    return withPermit(action)
}

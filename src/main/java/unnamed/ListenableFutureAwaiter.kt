package unnamed

import androidx.work.Operation
import androidx.work.await

/** Suspends until the given WorkManager operation has completed. */
suspend fun listenableFutureAwaiter(operation: Operation) = operation.await()

/*
 * Runs a suspending block inside a Room transaction context built on the caller's dispatcher, then
 * hands the block's result to a waiting continuation.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.createTransactionContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RoomTransactionRunner(
    private val database: RoomDatabase,
    private val cancellableContinuation: CancellableContinuation<Any?>,
    private val block: suspend CoroutineScope.() -> Any?
) {
    public suspend fun CoroutineScope.runTransaction() {
        // The current coroutine must have a dispatcher; without one checkNotNull throws
        // IllegalStateException before the transaction context is made.
        val contextInterceptor: ContinuationInterceptor = checkNotNull(coroutineContext[ContinuationInterceptor.Key]) as ContinuationInterceptor
        val transactionCoroutineContext: CoroutineContext = database.createTransactionContext(contextInterceptor)

        val result: Any? =  withContext(transactionCoroutineContext, block)

        cancellableContinuation.resumeWith(kotlin.Result.success(result))
    }
}

/*
 * Packs two suspend actions into one class, chosen by mode, in which executorOrPredicate and block
 * mean different things. In mode 0, block is a two-argument function that runs on a dispatcher
 * built from the executor, and its result is returned. In any other mode, the first argument must
 * be a FlowCollector and the second a Throwable, which fits a flow catch handler that emits a
 * fallback value or rethrows.
 */
package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlowContextLambda(
    private val mode: Int,
    private val executorOrPredicate: Any?,
    private val block: Any?
) {
    // Mode 0 runs the block on the executor; any other mode emits the block value when the predicate accepts the error
    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> runInExecutor(first, second)
            else -> {
                emitUnlessMatched(first, second as Throwable)
                Unit
            }
        }
    }

    suspend fun runInExecutor(value: Any?, other: Any?): Any? {
        val executor = executorOrPredicate as Executor
        // withContext suspends the caller until the block finishes on the executor, then returns
        // the block's result in the caller's context.
        return withContext(executor.asCoroutineDispatcher()) {
            @Suppress("UNCHECKED_CAST")
            (block as Function2<Any?, Any?, Any?>).invoke(
                value,
                other
            )
        }
    }

    suspend fun emitUnlessMatched(value: Any?, throwable: Throwable) {
        @Suppress("UNCHECKED_CAST")
        val predicate = executorOrPredicate as (Throwable) -> Boolean
        if (predicate(throwable)) {
            @Suppress("UNCHECKED_CAST")
            (value as FlowCollector<Any?>).emit(block)
        } else {
            // Rethrowing lets errors that the predicate rejects propagate unchanged.
            throw throwable
        }
    }
}

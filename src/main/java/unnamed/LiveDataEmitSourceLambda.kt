/*
 * Suspends to attach data as a source of the scope's target through emitSource, and returns
 * whatever that call returns.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScopeImpl

internal class LiveDataEmitSourceLambda(
    private val impl: LiveDataScopeImpl,
    private val data: LiveData<Any?>
) {
    suspend fun emitTarget() : Any? {
        return impl.target.emitSource(data)
    }
}

/*
 * Forwards each value the flow emits into the LiveData scope, suspending until the flow completes.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

class LiveFlowCollector(
    private val flow: Flow<Any?>
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        flow.collect(LiveDataScopeCollector(scope, 4))
    }
}

/*
 * Suspend block that detaches the captured EmittedSource from its LiveData by calling
 * removeSource.
 */
package unnamed

import androidx.lifecycle.EmittedSource
import kotlinx.coroutines.CoroutineScope

class RemoveSourceCoroutine(
    /**
     * The [EmittedSource] to remove.
     */
    val source: EmittedSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.source.removeSource()
    }
}

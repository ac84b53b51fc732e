/*
 * Suspend block that detaches the given EmittedSource when it is launched in a coroutine, and it
 * ignores its scope argument.
 */
package unnamed

import androidx.lifecycle.EmittedSource
import kotlinx.coroutines.CoroutineScope

class RemoveSourceLambda(private val source: EmittedSource) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        source.removeSource()
    }
}

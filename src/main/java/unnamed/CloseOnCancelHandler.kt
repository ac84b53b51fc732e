/*
 * Handler called with an optional cause. Kinds 0 and 1 close an engine's dispatcher, kind 2
 * disposes the handle if it is not null, and any other kind cancels the target context only when a
 * cause is given.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.HttpClientJvmEngine
import io.ktor.client.engine.close
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel

class CloseOnCancelHandler(
    private val target: Any?,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> (target as HttpClientEngineBase).dispatcher.close()
            1 -> (target as HttpClientJvmEngine)._dispatcher.close()
            2 -> (target as DisposableHandle?)?.dispose()
            else -> if (cause != null) (target as kotlin.coroutines.CoroutineContext).cancel()
        }
    }
}

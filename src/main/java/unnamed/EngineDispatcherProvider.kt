/*
 * Builds the coroutine context for a Ktor client engine, chosen by kind. Kind 0 combines a
 * SilentSupervisor, the engine's dispatcher and a CoroutineName. Any other kind returns a new
 * fixed thread-pool dispatcher.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.HttpClientJvmEngine
import io.ktor.util.SilentSupervisor

import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.asCoroutineDispatcher

internal class EngineDispatcherProvider(
    val engine: HttpClientEngine,
    val kind: Int,
) : () -> CoroutineContext {
    override fun invoke(): CoroutineContext {
        return when (kind) {
            0 -> {
                val base = engine as HttpClientEngineBase
                // The name is the engine name plus "-context", so "CIO" gives "CIO-context".
                SilentSupervisor().plus(base.dispatcher).plus(
                    CoroutineName(
                        name = "${base.engineName}-context"
                    )
                )
            }
            else -> {
                // Each call creates a new pool of threadsCount threads. A non-JVM engine makes the
                // cast throw ClassCastException.
                Executors.newFixedThreadPool(
                    (engine as HttpClientJvmEngine).config.threadsCount,
                    DaemonThreadFactory()
                ).asCoroutineDispatcher()
            }
        }
    }
}

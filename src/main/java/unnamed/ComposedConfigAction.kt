/*
 * Combines two callbacks, with kind choosing what invoking does. Kind 0 builds a MutableSnapshot
 * from the argument and both callbacks. Kinds 1, 2, 3 and 5 pass the argument to first and then
 * second. Every other kind does the same with the argument cast to HttpClientEngineConfig.
 */
package unnamed

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt

import io.ktor.client.engine.HttpClientEngineConfig

class ComposedConfigAction(
    val first: Function1<Any?, Any?>?,
    val second: Function1<Any?, Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val lock = SnapshotKt.getLock()
                // Reading and bumping the global counter under the snapshot lock gives each
                // snapshot a distinct id; if the counter holds 7, this snapshot gets 7 and the
                // next gets 8.
                val id = synchronized(lock) {
                    val next = SnapshotKt.e
                    SnapshotKt.e = next + 1
                    next
                }
                return MutableSnapshot(id, p1 as SnapshotIdSet, first, second)
            }

            1, 2, 3, 5 -> {
                // State observers are applied after the when.
            }

            else -> {
                p1 as HttpClientEngineConfig
                applyConfig(p1)
                return Unit
            }
        }

        applyState(p1)
        return Unit
    }

    fun applyConfig(config: HttpClientEngineConfig) {
        val firstLambda = first
        firstLambda!!(config)
        second(config)
    }

    fun applyState(state: Any?) {
        val firstLambda = first
        when (kind) {
            // Kinds 1 to 3 require first to be set and throw on null, while kind 5 just skips a
            // null first.
            1, 2, 3 -> firstLambda!!(state)
            else -> firstLambda?.invoke(state)
        }
        second(state)
    }
}

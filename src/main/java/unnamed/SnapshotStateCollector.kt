/*
 * Writes a Triple of the three readers' results into stateFlow each time snapshotFlow emits;
 * collect suspends until it is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun collectSnapshotState(
    block: () -> Any?,
    tag: () -> Any?,
    log: () -> Any?,
    stateFlow: MutableState<Any?>
) {
    snapshotFlow { Triple(block(), tag(), log()) }.collect { stateFlow.value = it }
}

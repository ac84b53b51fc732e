package unnamed

import androidx.compose.runtime.State

internal class ChainedStateChangeCheck(
    private val resolveResult: State<Any?>,
    private val parent: ChainedStateChangeCheck?,
) {
    /**
     * Captured once at construction; every later check compares against this snapshot.
     */
    private val initialValue = resolveResult.value

    // Compares by identity: any new value instance counts as a change.
    fun hasChanged(): Boolean =
        resolveResult.value !== initialValue || (parent?.hasChanged() ?: false)
}

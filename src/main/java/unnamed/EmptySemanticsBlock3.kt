package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that sets no properties.
 */
class EmptySemanticsBlock3 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { /*No-OP*/
    }

    /**
     * Shared instance, so callers can reuse it instead of allocating a new block.
     */
    companion object {
        val EMPTY = EmptySemanticsBlock3()
    }
}

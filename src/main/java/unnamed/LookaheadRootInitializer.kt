package unnamed

import androidx.compose.ui.node.LayoutNode

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Lambda that marks a LayoutNode as a lookahead root.
 */
class LookaheadRootInitializer : Lambda<Unit>(1), Function1<LayoutNode, Unit> {

    override fun invoke(node: LayoutNode) {
        // Only sets the flag and never clears it, so a second call changes nothing.
        node.isLookaheadRoot = true
    }

    /**
     * One shared instance; the lambda holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = LookaheadRootInitializer()
    }
}

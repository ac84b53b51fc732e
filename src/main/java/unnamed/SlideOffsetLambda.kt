/*
 * Maps an enter/exit state to the offset of content of the given size. The offsets come from the
 * holder's current slide-in and slide-out specs.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class SlideOffsetLambda(
    private val holder: SlideHolder,
    private val size: IntSize,
) : (EnterExitState) -> IntOffset {
    override fun invoke(state: EnterExitState): IntOffset {
        // Both offsets are computed on every call. A missing spec yields IntOffset.Zero, so the
        // content does not slide in that phase.
        val preEnterOffset = holder.slideIn.value?.slideOffset?.invoke(size) ?: IntOffset.Zero
        val postExitOffset = holder.slideOut.value?.slideOffset?.invoke(size) ?: IntOffset.Zero
        return when (state) {
            EnterExitState.Visible -> IntOffset.Zero;
            EnterExitState.PreEnter -> preEnterOffset;
            EnterExitState.PostExit -> postExitOffset;
        }
    }
}

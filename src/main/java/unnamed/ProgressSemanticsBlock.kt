/*
 * Builds the semantics of a progress control: it marks the node disabled when not enabled and
 * always sets a progress action built from the range, steps, current value and callbacks.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import kotlin.ranges.ClosedFloatingPointRange

class ProgressSemanticsBlock(
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val onValueChangeFinished: (() -> Unit)?
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A disabled node still gets the progress action; only the disabled flag is added.
        if (!enabled) {
            receiver.disabled()
        }
        receiver.setProgress(
            action = SetProgressAction(valueRange, steps, value, onValueChange, onValueChangeFinished)
        )
    }
}

/*
 * Sets the selection handle semantics property on a node, marking it as the start or end handle
 * according to isStart and attaching the captured position offset.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SelectionHandlesLambda(
    val position: Offset,
    val isStart: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SelectionHandleInfoKey] = SelectionHandleInfo(
            if (isStart) Handle.SelectionStart else Handle.SelectionEnd,
            position,
        )
    }
}

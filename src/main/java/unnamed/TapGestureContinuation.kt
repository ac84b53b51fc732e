/*
 * Builds a pointer-input block that detects a tap on the Initial pass, before child handlers see
 * it, and runs block only when the pointer lifts without cancellation.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal fun tapOnInitialPass(block: () -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(pass = PointerEventPass.Initial).run {
        waitForUpOrCancellation(pass = PointerEventPass.Initial)
            ?.also { block() }
    }
}

/*
 * Forwards the pointer scope to detectNonConsumingTap and wraps onTap in a lambda.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun SelectionManager.detectTap(scope: PointerInputScope, onTap: () -> Unit) =
    detectNonConsumingTap(scope) { onTap() }

/*
 * Marks a node's semantics as a popup. One shared object serves as the semantics block for every
 * caller.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

object PopupSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(value: SemanticsPropertyReceiver) {
        value.popup()
    }
}

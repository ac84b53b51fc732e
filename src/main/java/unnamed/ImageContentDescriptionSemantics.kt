/*
 * Semantics block, passable as a function value, that sets the given content description on a node
 * and marks it with the Image role for accessibility services.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class ImageContentDescriptionSemantics(
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = contentDescription
        receiver.role = Role.Image
    }
}

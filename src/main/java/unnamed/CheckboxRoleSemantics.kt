/*
 * Semantics block, kept as a singleton function object, that marks a node with the Checkbox role
 * for accessibility services.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object CheckboxRoleSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.role = Role.Checkbox
    }
}

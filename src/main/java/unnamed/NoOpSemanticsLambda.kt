/*
 * Semantics lambda that sets no properties on its receiver.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object NoOpSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {}
}

/*
 * A stateless singleton lambda that leaves the semantics receiver untouched.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsLambda2 : (SemanticsPropertyReceiver) -> Unit {
    // Sets no semantics properties.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}

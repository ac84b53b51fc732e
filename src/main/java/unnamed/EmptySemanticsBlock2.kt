/*
 * A semantics block that sets no properties on its receiver.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsBlock2 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {}
}

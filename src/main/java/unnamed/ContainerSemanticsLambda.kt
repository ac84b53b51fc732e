/*
 * Semantics block that marks the receiving node as a container; the single INSTANCE is reused
 * because the class keeps no state.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import kotlin.jvm.internal.Lambda

class ContainerSemanticsLambda : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.isContainer = true
    }

    companion object {
        @JvmField
        val INSTANCE = ContainerSemanticsLambda()
    }
}

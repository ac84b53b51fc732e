/*
 * Semantics lambda that marks a node as a heading so accessibility services can jump between
 * headings; use the single companion instance.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import kotlin.jvm.internal.Lambda

class HeadingSemanticsLambda private constructor() : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }

    companion object {
        val instance = HeadingSemanticsLambda()
    }
}

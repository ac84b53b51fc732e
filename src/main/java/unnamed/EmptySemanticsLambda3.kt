/*
 * Singleton semantics block whose invoke leaves the receiver untouched, adding no properties.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsLambda3 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {}
}

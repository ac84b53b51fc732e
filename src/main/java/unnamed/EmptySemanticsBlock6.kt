package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Applying this block leaves the receiver's semantics properties unchanged.
 */
object EmptySemanticsBlock6 : Function1<SemanticsPropertyReceiver, Unit> {
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		// No semantics properties are set.
	}
}

/*
 * A single shared object, so every caller passes the same empty semantics block.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Leaves the semantics unchanged
object SemanticsNoOpLambda : Function1<SemanticsPropertyReceiver, Unit> {

  override fun invoke(receiver: SemanticsPropertyReceiver) {
  }
}

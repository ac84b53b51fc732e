/*
 * A semantics lambda that marks the node it is applied to as invisible to accessibility services.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object InvisibleToUserLambda4 : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    p1.invisibleToUser()
  }
}

/*
 * Semantics block that marks its node as a popup, defined as a singleton so every use shares one
 * instance.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

object SemanticsPopupLambda : (SemanticsPropertyReceiver) -> Unit {
  override operator fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.popup()
  }
}

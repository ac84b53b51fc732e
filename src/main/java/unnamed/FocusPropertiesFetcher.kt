/*
 * When invoked, fetches the node's current focus properties into the shared reference, so the
 * owner of the reference can read them afterwards.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetModifierNode
import kotlin.jvm.internal.Ref

class FocusPropertiesFetcher(
  private val focusPropertiesRef: Ref.ObjectRef<FocusProperties>,
  private val node: FocusTargetModifierNode,
) : () -> Unit {
  override fun invoke() {
    this.focusPropertiesRef.element = this.node.fetchFocusProperties()
  }
}

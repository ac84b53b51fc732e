/*
 * Semantics block that sets no properties; the companion holds one shared instance to reuse
 * wherever an empty block is needed.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class EmptySemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
  override operator fun invoke(`$this$semantics`: SemanticsPropertyReceiver) = Unit

  companion object {
    val instance: EmptySemanticsBlock = EmptySemanticsBlock()
  }
}

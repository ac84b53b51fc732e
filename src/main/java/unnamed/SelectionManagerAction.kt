/*
 * Runs one of three selection-manager actions by kind: 0 shows the toolbar and clears drag state,
 * 1 releases, and any other kind copies, then releases.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager

class SelectionManagerAction(private val manager: SelectionManager, private val kind: Int) : Function0<Unit> {
  override fun invoke() {
    when (this.kind) {
      0 -> {
        this.manager.showSelectionToolbar()
        this.manager.draggingHandle = null
        this.manager.currentDragPosition = null
      }
      1 -> {
        this.manager.onRelease()
      }
      else -> {
        this.manager.copy()
        this.manager.onRelease()
      }
    }
  }
}

/*
 * Holds a scrim's open state, close and tap callbacks and color, and passes them to Scrim when
 * invoked as a composable.
 */
package unnamed

import androidx.compose.material.Scrim
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class DrawerScrimContent(
    private val open: Boolean,
    private val onClose: () -> Unit,
    private val onTap: () -> Unit,
    private val color: Color,
    private val changedFlags: Int
) {
  @Composable
  operator fun invoke() {
    Scrim(open, onClose, onTap, color)
  }
}

/*
 * Returns a new, empty PathComponent on every call, so callers never share one.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

object PathComponentFactory : () -> PathComponent {
  override fun invoke(): PathComponent = PathComponent()
}

/*
 * Declares a lookup of a composition group by identity that returns null for any input.
 */
package unnamed

import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup

object CompositionGroupLookup {
  @JvmStatic
  public fun CompositionData.findCompositionGroup(identityToFind: Any): CompositionGroup? = null
}

/*
 * Groups a recompose scope with an int index and a replaceable, nullable invalidation set.
 */
package unnamed

import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.collection.IdentityArraySet

class RecomposeScopeRecord(
    val scope: RecomposeScopeImpl,
    val index: Int,
    var invalidations: IdentityArraySet<Any>?
)

/*
 * Lets callers apply grid item placement animation without being inside a LazyGridItemScope
 * receiver. By default it uses a spring with stiffness 400 and the IntOffset visibility threshold.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

object LazyGridAnimations {
    @OptIn(ExperimentalFoundationApi::class)
    fun animateItemPlacementDefaults(scope: LazyGridItemScope, modifier: Modifier, spec: FiniteAnimationSpec<IntOffset> = spring(stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold)): Modifier {
        // with(scope) supplies the item-scope receiver that animateItemPlacement requires.
        return with(scope) { modifier.animateItemPlacement(spec) }
    }
}

/*
 * Maps a content key to its recorded target size, or IntSize.Zero when the scope has none.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.unit.IntSize

class AnimatedTargetSizeLambda<S>(val rootScope: AnimatedContentScope<S>) :
    (S) -> IntSize {
    override fun invoke(key: S): IntSize {
        val state = rootScope.targetSizeMap[key]
        return state?.value ?: IntSize.Zero
    }
}

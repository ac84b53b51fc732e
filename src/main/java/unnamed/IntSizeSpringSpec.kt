/*
 * Returns the same spring for any pair of start and end sizes, using default stiffness and damping
 * with the IntSize visibility threshold.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/**
 * Default spring spec for IntSize animations.
 */
object IntSizeSpringSpec : (IntSize, IntSize) -> SpringSpec<IntSize> {
    
    override fun invoke(p1: IntSize, p2: IntSize): SpringSpec<IntSize> {
        return spring(
            visibilityThreshold = IntSize.VisibilityThreshold
        )
    }
}

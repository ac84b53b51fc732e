/*
 * Implements SizeTransform by passing each createAnimationSpec call to the supplied lambda with
 * the same initial and target sizes, and reports clip exactly as given.
 */
package unnamed

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

class SizeTransformImpl(
    override val clip: Boolean,
    val sizeAnimationSpec: (initialSize: IntSize, targetSize: IntSize) -> FiniteAnimationSpec<IntSize>
) : SizeTransform{

    override fun createAnimationSpec(
        initialSize: IntSize,
        targetSize: IntSize
    ): FiniteAnimationSpec<IntSize> = sizeAnimationSpec(initialSize, targetSize)

}

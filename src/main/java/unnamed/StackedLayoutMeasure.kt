/*
 * Measures a two-layer backdrop. The back layer is subcomposed and measured first, using the
 * constraints from constraintsProvider. The front layer is then subcomposed with the back layer's
 * height, so its content can depend on it. The layout size is the largest of the incoming minimums
 * and every measured placeable, and all placeables go to BackdropPlacement.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class StackedLayoutMeasure(
    private val gap: Int,
    private val content: @Composable () -> Unit,
    private val constraintsProvider: (Constraints) -> Constraints,
    private val slotContent: @Composable (Constraints, Float) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // Only the first back measurable is measured, and first() throws if the back content emits
        // no layout.
        val placeable = scope.subcompose(BackdropLayer.Back, content).first()
            .measure(constraintsProvider(constraints))
        val height = placeable.height.toFloat()
        // The front layer is composed with the measured height of the back layer.
        @Suppress("UNCHECKED_CAST")
        val measurables = scope.subcompose(
            BackdropLayer.Front,
            composableLambdaInstance(
                -1222642649,
                true,
                FrontLayerContent(slotContent, constraints, height, gap)
            ) as @Composable () -> Unit
        )
        val front = ArrayList<Placeable>(measurables.size)
        // Front measurables get the original constraints, not the ones from the provider.
        for (index in 0 until measurables.size) {
            front.add(measurables[index].measure(constraints))
        }
        // For example, with minimums of 0, a 300x200 back layer and a 320x150 front layer give a
        // 320x200 layout.
        var max1 = max(constraints.minWidth, placeable.width)
        var max = max(constraints.minHeight, placeable.height)
        for (index in 0 until front.size) {
            val frontPlaceable = front[index]
            max1 = max(max1, frontPlaceable.width)
            max = max(max, frontPlaceable.height)
        }
        return scope.layout(max1, max, placementBlock = BackdropPlacement(placeable, front))
    }
}

/*
 * Supplies the measure step of a layout modifier that keeps its child at least as large as the
 * size held in sizeState. The stored width and height become minimum constraints, clamped into the
 * incoming range. The child is then placed at the top-left, and the layout takes exactly the
 * child's measured size.
 */
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class FixedSizeLayout(
    private val sizeState: SizeState,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override operator fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult =
        with(measureScope) {
            // The resulting modifier is not used.
            Modifier.defaultMinSize()

            // Example: a stored width of 300 with an incoming width range of 0..200 gives minWidth
            // 200, and a stored width of 50 with a range of 100..400 gives 100, so the constraints
            // always stay valid.
            val minSize = sizeState.size

            // The stored size becomes the minimum, clamped to the incoming constraints.
            val placeable =
                measurable.measure(
                    constraints.copy(
                        minWidth =
                            minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight =
                            minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )

            // Zero offset and zero z-index; placeRelative places at the start edge, which is the
            // right edge in right-to-left layouts.
            layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0, 0f) }
        }
}

/*
 * Layout modifier that passes its child through at the child's own size and reports each
 * remeasured size to a callback. During measure, it notifies a listener whenever density or font
 * scale differs from the values it last saw.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class DensityAwareSizeModifier(
    val onDensityChanged: DensityListener,
    val onSizeChanged: SizeChangeCallback,
    inspectorInfo: InspectorInfo.() -> Unit,
) :
    OnRemeasuredModifier,
    LayoutModifier,
    InspectorValueInfo(inspectorInfo) {
    /**
     * Starting at -1 makes the first measure report the current density and font scale, since a
     * real density differs from -1.
     */
    var lastDensity = -1f
    var lastFontScale = -1f

    override fun onRemeasured(size: IntSize) {
        onSizeChanged(size)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        if (density != lastDensity || fontScale != lastFontScale) {
            onDensityChanged(Density(density, fontScale))
            lastDensity = density
            lastFontScale = fontScale
        }

        // The child is measured with the incoming constraints and laid out at its own width and
        // height.
        val p = measurable.measure(constraints)
        return layout(p.width, p.height, placementBlock = PlaceableLayoutLambda(p))
    }

    override fun toString(): String =
        "SwipeAnchorsModifierImpl(updateDensity=$onDensityChanged, onSizeChanged=$onSizeChanged)"
}

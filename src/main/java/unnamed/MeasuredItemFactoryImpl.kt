/*
 * Builds one LazyMeasuredItem per measured list entry, passing on the fixed layout settings it was
 * created with and adding the per-item spacing and the measure scope's current layout direction.
 */
package unnamed

import androidx.compose.foundation.lazy.DataIndex
import androidx.compose.foundation.lazy.LazyListItemPlacementAnimator
import androidx.compose.foundation.lazy.LazyMeasuredItem
import androidx.compose.foundation.lazy.MeasuredItemFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class MeasuredItemFactoryImpl(
    private val itemCount: Int,
    private val spacing: Int,
    private val measureScope: LazyLayoutMeasureScope,
    private val reverseLayout: Boolean,
    private val verticalArrangementAlignment: Alignment.Horizontal?,
    private val horizontalArrangementAlignment: Alignment.Vertical?,
    private val useTransforms: Boolean,
    private val mainAxisPaddingStart: Int,
    private val mainAxisPaddingEnd: Int,
    private val placementAnimator: LazyListItemPlacementAnimator,
    private val placementConstraints: IntOffset
) : MeasuredItemFactory {
    override fun createItem(index: DataIndex, key: Any, placeables: List<Placeable>): LazyMeasuredItem {
        // The last item gets no trailing spacing
        val spacing2: Int = if (index.value == itemCount - 1) 0 else spacing
        // Read on every call rather than stored, so a layout direction change in the scope reaches
        // newly created items.
        val cLayoutDirection = measureScope.layoutDirection
        return LazyMeasuredItem(
            index.value,
            placeables,
            reverseLayout,
            verticalArrangementAlignment,
            horizontalArrangementAlignment,
            cLayoutDirection,
            useTransforms,
            mainAxisPaddingStart,
            mainAxisPaddingEnd,
            placementAnimator,
            spacing2,
            placementConstraints,
            key
        )
    }
}

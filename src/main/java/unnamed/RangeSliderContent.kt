/*
 * Passes its eleven arguments, in the same order, to RangeSliderImpl, so the range slider is drawn
 * from these values on each recomposition.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.RangeSliderImpl
import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Recomposes the range slider with the captured arguments. */
@Composable
fun RangeSliderContent(
    enabled: Boolean,
    start: Float,
    end: Float,
    tickFractions: List<Float>,
    colors: SliderColors,
    trackHeight: Float,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    modifier: Modifier,
    startModifier: Modifier,
    endModifier: Modifier,
) {
    // The argument order must match RangeSliderImpl exactly, because neighbouring parameters share
    // types and a swap would still compile.
    RangeSliderImpl(
        enabled, start, end, tickFractions, colors, trackHeight,
        startInteractionSource, endInteractionSource, modifier, startModifier, endModifier
    )
}

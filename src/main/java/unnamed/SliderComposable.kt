/*
 * Stores every argument of one material Slider call so the slider can be composed again. Invoking
 * it with a Composer repeats the call with the same value, range, steps, callbacks, colors and
 * interaction source.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatingPointRange

internal class SliderComposable(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val onValueChangeFinished: (() -> Unit)?,
    private val interactionSource: MutableInteractionSource,
    private val colors: SliderColors,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is unused. The stored changedFlags, with 1 ORed in, go through
     * updateChangedFlags, while defaultFlags pass as stored, so the replay does not depend on what
     * the caller sends.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {

        // Restarts the slider with the captured arguments and flags
        Slider(
            this.value,
            this.onValueChange,
            this.modifier,
            this.enabled,
            this.valueRange,
            this.steps,
            this.onValueChangeFinished,
            this.interactionSource,
            this.colors,
            composer,
            updateChangedFlags(this.changedFlags or 1),
            this.defaultFlags
        )
    }
}

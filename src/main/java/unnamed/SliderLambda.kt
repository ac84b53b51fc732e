/*
 * A composable wrapper that renders one slider piece chosen by kind. Kind 0 passes target as a
 * list of floats to SliderImpl; any other kind passes it as the BoxScope for SliderThumb. Target
 * must have the type that the kind expects, or the cast throws at runtime.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderImpl
import androidx.compose.material.SliderThumb
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SliderLambda(private val kind: Int, private val target: Any, private val modifier: Modifier, private val value: Float, private val interactionSource: MutableInteractionSource, private val colors: SliderColors, private val enabled: Boolean, private val maxValue: Float) {
    @Composable
    operator fun invoke(): Unit = when (kind) {
        0 -> {
            SliderImpl(enabled, value, target as List<kotlin.Float>, colors, maxValue, interactionSource, modifier)
        }
        else -> {
            SliderThumb(target as BoxScope, modifier, value, interactionSource, colors, enabled, maxValue)
        }
    }
}

/*
 * Supplies a floating action button elevation that follows the button's interactions. One effect
 * collects interactions from the source into a remembered list, and only the newest entry picks
 * the target elevation. A second effect restarts whenever that target changes and passes the
 * animatable, this object, the target and the last interaction to ElevationAnimationLambda.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

class DefaultFabElevation(
    private val defaultElevation: Float,
    private val pressedElevation: Float,
    private val hoveredElevation: Float,
    private val focusedElevation: Float
) : FloatingActionButtonElevation {
    @Composable
    override fun elevation(interactionSource: InteractionSource): State<Dp> {
        val interactions = remember { mutableStateListOf<Interaction>() }
        LaunchedEffect(interactionSource) {
            InteractionCollectLambda(interactionSource, interactions).run()
        }

        // Only the latest interaction counts: a Press after a Focus gives pressedElevation, and an
        // empty list gives defaultElevation.
        val interaction = interactions.lastOrNull()
        val target = when (interaction) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }

        // Remembered once, so it starts at the first target; later targets reach it only through
        // the effect below, whose State is returned.
        val animatable = remember { Animatable(Dp(target), Dp.VectorConverter) }
        LaunchedEffect(Dp(target)) {
            ElevationAnimationLambda(animatable, this@DefaultFabElevation, target, interaction).run()
        }

        return animatable.asState()
    }
}

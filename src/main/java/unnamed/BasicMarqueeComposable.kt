/*
 * Builds a marquee modifier. The marquee object is remembered for each combination of iteration
 * count, delays, velocity, density and layout direction. Spacing and animation mode are written
 * into it on every composition. An animation effect keyed on that object is launched with
 * LaunchedEffect, so the animation restarts only when a new marquee object is created.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.BasicMarqueeComposable(
    iterations: Int,
    delayMillis: Int,
    initialDelayMillis: Int,
    animationMode: MarqueeAnimationMode,
    spacing: MarqueeSpacing,
    velocity: Dp
): Modifier {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val marquee =
        remember(
            iterations,
            delayMillis,
            initialDelayMillis,
            velocity,
            density,
            layoutDirection
        ) {
            // Velocity is mirrored for right-to-left layouts.
            val directedVelocity =
                velocity * (if (layoutDirection == LayoutDirection.Ltr) 1f else -1f)
            // For example, a velocity of 30.dp is passed on as -30.dp when the layout is right to
            // left.
            c_2(iterations, delayMillis, initialDelayMillis, directedVelocity, density)
        }
    // Spacing and mode are not remember keys, so changing them updates the existing object instead
    // of rebuilding it.
    marquee.i.value = spacing
    marquee.j.value = animationMode
    val animationEffect = remember(marquee) { MarqueeAnimationEffect(marquee, null) }
    // LaunchedEffect keeps the effect running across recompositions while the same marquee is the
    // key. A new marquee cancels the old effect and starts this one.
    LaunchedEffect(marquee, animationEffect as suspend CoroutineScope.() -> Unit)
    return marquee
}

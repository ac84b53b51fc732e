/*
 * Returns the modifier for minimum interactive size. It gives a FixedSizeModifier when
 * LocalMinimumInteractiveComponentEnforcement is true, and the empty Modifier otherwise.
 */
package unnamed

import androidx.compose.material.InteractiveComponentSizeKt
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object MinimumInteractiveSizeLambda : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier =
        if (LocalMinimumInteractiveComponentEnforcement.current) {
            FixedSizeModifier(InteractiveComponentSizeKt.c)
        } else {
            Modifier
        }
}

/*
 * A restart lambda that recomposes CircularProgressIndicator with the modifier, color, stroke
 * width and flags captured from the earlier call.
 */
package unnamed

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier

class CircularProgressLambda(
    public final val modifier: Modifier,
    public final val color: Long,
    public final val strokeWidth: Float,
    public final val changedFlags: Int,
    public final val flags: Int
) : Function2<Composer, Int, Unit> {

    // Restarts the indicator with the captured arguments and default mask.
    override fun invoke(composer: Composer, i: Int) {
        // The changed mask is OR-ed with 1 and passed through updateChangedFlags. The int handed
        // to invoke is not used.
        CircularProgressIndicator(
            modifier, color, strokeWidth, composer, updateChangedFlags(changedFlags or 1), flags
        )
    }
}

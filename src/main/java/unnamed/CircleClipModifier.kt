/*
 * Extension-function object that clips a modifier to a circle, returning the clipped chain.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object CircleClipModifier : Function1<Modifier, Modifier> {
    override fun invoke(v: Modifier): Modifier {
        return v.clip(shape = CircleShape)
    }
}

/*
 * Adds dp16 of end padding to the given modifier and returns the new chain; the start, top and
 * bottom sides get no padding.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.theme.dp16
import kotlin.jvm.internal.Lambda

object PaddingModifierLambda : Lambda<Modifier>(1), Function1<Modifier, Modifier> {
    override fun invoke(it: Modifier): Modifier {
        return it.padding(
            end = dp16,
        )
    }
}

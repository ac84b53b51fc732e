/*
 * Returns the given modifier with a top padding of dp22 and a bottom padding of dp24 added.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.vallelia.ajio.fleek.ui.theme.dp22
import com.vallelia.ajio.fleek.ui.theme.dp24

object ConditionalPaddingModifier2 : Function1<Modifier, Modifier> {
    override operator fun invoke(modifier: Modifier): Modifier =
        modifier.padding(top = dp22, bottom = dp24)
}

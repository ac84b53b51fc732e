/*
 * Appends top padding of dp16 and bottom padding of dp24 to any modifier passed in, with no
 * condition checked.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp24

object ConditionalPaddingModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(top = dp16, bottom = dp24)
    }
}

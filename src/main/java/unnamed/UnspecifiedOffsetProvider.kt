/*
 * Returns Offset.Unspecified for any density, for callers that need an offset function but have no
 * position to give.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

object UnspecifiedOffsetProvider: Function1<Density, androidx.compose.ui.geometry.Offset> {
    override fun invoke(it: Density): Offset = Offset.Unspecified
}

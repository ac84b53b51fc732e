/*
 * Composable that passes seven stored values to SearchWidget by position. The values are fixed
 * when the object is built, so new values need a new instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.vallelia.ajio.fleek.ui.common.SearchWidget

class SearchWidgetContent(
    private val modifier: Modifier,
    private val value: String,
    private val height: Dp,
    private val backgroundColor: Color,
    private val cornerRadius: Dp,
    private val textColor: Color,
    private val iconColor: Color,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so swapping any of the Color or Dp arguments would still
        // compile.
        SearchWidget(
            modifier,
            value,
            height,
            backgroundColor,
            cornerRadius,
            textColor,
            iconColor,
        )
    }
}

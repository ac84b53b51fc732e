/*
 * Wraps a Material Badge as a stored composable lambda, capturing modifier, colors and row-scoped
 * content so the badge can be invoked later with no arguments.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class BadgeComposable(val modifier:Modifier, val backgroundColor:Color, val contentColor:Color, val content: @Composable (RowScope.() -> Unit)) :(@Composable () -> Unit)
{
    @Composable
    override fun invoke()
    {
        Badge(modifier,backgroundColor,contentColor,content)
    }


}

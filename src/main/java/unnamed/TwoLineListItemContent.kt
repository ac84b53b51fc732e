/*
 * Composable wrapper that centers content in a Box at least itemHeight dp tall, with trailing end
 * padding from ListItemSpacing. The height is only a minimum, so taller content still grows the
 * box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TwoLineListItemContent(val itemHeight:Float, val content: @Composable ()->Unit):(@Composable () -> Unit)
{
     override @Composable fun invoke()
     {
      Box(modifier = Modifier.heightIn(min = itemHeight.dp).padding(end=ListItemSpacing.trailingEndPadding), Alignment.Center, content={ content() })

     }
}

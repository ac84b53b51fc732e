/*
 * Shows a delivery title, subtitle and action label as a text button, inset 16dp at the start, end
 * and bottom, with its tint chosen from count.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R

@Composable
fun DeliveryDetailsExpandedContent(title:String,subtitle:String,detail:String,count:Int)
{
    BoxWithConstraints(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Any count other than 1, such as 0 or 3, gets the orange tint, and exactly 1 gets black;
        // the subtitle is clickable.
        FleekTextButton(
            textButtonModel = FleekTextButtonModel.Builder(title)
                .subtitle(subtitle)
            .actionLabel(detail)
            .tintColor(if (count!=1) R.color.fleek_adventure_orange else R.color.fleek_black)
            .subTitleClickEnabled(true)
                .build()
        )
    }
}

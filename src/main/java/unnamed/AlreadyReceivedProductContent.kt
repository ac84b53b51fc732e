/*
 * Draws one row of the order details screen: a fixed label and an action text, both 12 sp bold in
 * the muli font. The row holds no state of its own; the view model and the selected item are only
 * passed on to the action text's click handler.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

/**
 * Being an extension on BoxWithConstraintsScope, this can only be called inside a
 * BoxWithConstraints content block, although the body reads none of the scope's constraints.
 */
@Composable
fun BoxWithConstraintsScope.AlreadyReceivedProductContent(newOrderDetailsViewModel: NewOrderDetailsViewModel, selectedOrderItem: SelectedOrderItem) {
    // With two children, SpaceBetween pushes the label to the start and the action to the end. The
    // 16 dp padding on every side keeps both away from the row edges.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(all = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The label is grey and has no click handling.
        Text(stringResource(id = R.string.already_received_this_product), color = color_dark_grey, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = muliFonts)
        // Only this text is clickable. A tap passes the view model and item to
        // OrderDetailsActionLambda with kind 0, not the whole row.
        Text(stringResource(id = R.string.mark_as_delivered), modifier = Modifier.clickable(onClick = OrderDetailsActionLambda(newOrderDetailsViewModel, selectedOrderItem, 0)), color = color_perilous, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = muliFonts)
    }
}

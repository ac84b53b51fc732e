/*
 * Renders one delivery row's item type, address and time through one of three views, picked by
 * type each time the object is invoked inside a composition.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import androidx.compose.runtime.Composable
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetailsBaseAddressView
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetailsExpandedView
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetailsMultiQuantity

class DeliveryDetailsComposable(
    val type: Int,
    val deliveryItemType: String,
    val deliveredAddress: String,
    val deliveredTime: String,
) {
    @Composable
    operator fun invoke(){
        // Only 0 and 1 are matched; any other value, such as 2 or -1, falls through to the
        // multi-quantity view.
        if(type == 0) {
            DeliveryDetailsBaseAddressView(deliveryItemType, deliveredAddress, deliveredTime)
        } else if(type == 1) {
            DeliveryDetailsExpandedView(deliveryItemType, deliveredAddress, deliveredTime)
        } else {
            DeliveryDetailsMultiQuantity(deliveryItemType, deliveredAddress, deliveredTime)
        }
    }
}

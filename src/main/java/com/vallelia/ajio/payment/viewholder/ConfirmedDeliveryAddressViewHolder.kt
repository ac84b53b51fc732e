/*
 * Binds a cart order's delivery mode into a delivery-summary row, choosing between a store-pickup
 * and a home-delivery icon and text. Taps on the view-address text go to the listener along with
 * the bound order's delivery mode.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.UiUtils

@StabilityInferred(parameters = 0)
class ConfirmedDeliveryAddressViewHolder(itemView: View, val listener: OrderConfirmAdapterFragmentListener) : RecyclerView.ViewHolder(itemView) {

    private val deliveryIcon: ImageView = itemView.findViewById(R.id.odarIvImage)
    private val viewAddress: TextView = itemView.findViewById(R.id.odarTvViewAddress)
    private val deliverTo: TextView = itemView.findViewById(R.id.odarTvDeliverTo)
    private val deliverInfo: TextView = itemView.findViewById(R.id.odarTvDeliverInfo)
    /**
     * Reads cartOrder at tap time, not when the listener is created, so it reports the most
     * recently bound order; before any bind it passes null.
     */
    private val addressClickListener = View.OnClickListener {
        listener.onAddressClicked(cartOrder?.deliveryModeValue)
    }
    var cartOrder: CartOrder? = null

    fun bindDeliveryAddressView(cartOrder: CartOrder) {
        this.cartOrder = cartOrder
        // Only the exact value "store-pickup" selects the pickup layout; any other value,
        // including null, falls to home delivery.
        val isStorePickUp = "store-pickup" == cartOrder.deliveryModeValue

        // Render Store Pickup layout if delivery mode is store pick
        if (isStorePickUp) {
            deliveryIcon.setImageResource(R.drawable.ic_stores_revamp)
            deliverTo.text = UiUtils.getString(R.string.store_pickup)
            deliverInfo.text = "Order will be delivered to the Trends Store."
        } else {
            deliveryIcon.setImageResource(R.drawable.ic_home_revamp)
            deliverTo.text = UiUtils.getString(R.string.home_delivery)
            deliverInfo.text = "Order will be delivered to the address provided by you."
        }
        // Set Click Listener
        viewAddress.setOnClickListener(addressClickListener)
    }
}

/*
 * Binds the delivery-mode row of an order confirmation list. It picks an icon and two text lines
 * for store pickup, or a home-delivery pair for any other mode, and forwards taps on the
 * view-address label to the listener. bindDeliveryAddressView stores the order before setAddress
 * attaches the click listener, so a tap reports the order most recently bound to this holder.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.payments.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.UiUtils

class ConfirmedDeliveryAddressViewHolder(itemView: View, private val listener: OrderConfirmAdapterFragmentListener) : RecyclerView.ViewHolder(itemView) {
    private val storePickUpIv: ImageView = itemView.findViewById(R.id.odarIvImage)
    private val tvViewAddress: TextView = itemView.findViewById(R.id.odarTvViewAddress)
    private val tvDeliverTo: TextView = itemView.findViewById(R.id.odarTvDeliverTo)
    private val tvDeliverInfo: TextView = itemView.findViewById(R.id.odarTvDeliverInfo)
    /**
     * Assigned only in bindDeliveryAddressView, before the listener is attached, so the click
     * handler reads it only after it has been set.
     */
    private lateinit var cartOrder: CartOrder
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.odarTvViewAddress -> {
                listener.expandDeliveryAddress(cartOrder)
            }
        }
    }

    private fun setAddress(cartOrder: CartOrder) {
        // Only the exact value store-pickup takes this branch; any other value, null included,
        // shows home delivery.
        if ("store-pickup" == cartOrder.deliveryModeValue) {
            storePickUpIv.setImageResource(R.drawable.ic_stores_revamp)
            tvDeliverTo.text = UiUtils.getString(R.string.store_pickup)
            tvDeliverInfo.text = "Order will be delivered to the Sample Store."
        } else {
            storePickUpIv.setImageResource(R.drawable.ic_home_revamp)
            tvDeliverTo.text = UiUtils.getString(R.string.home_delivery)
            tvDeliverInfo.text = "Order will be delivered to the address provided by you."
        }
        // The same listener instance is reattached on each bind and reads the cartOrder field at
        // click time rather than capturing this argument.
        tvViewAddress.setOnClickListener(clickListener)
    }

    fun bindDeliveryAddressView(cartOrder: CartOrder) {
        this.cartOrder = cartOrder
        setAddress(cartOrder)
    }
}

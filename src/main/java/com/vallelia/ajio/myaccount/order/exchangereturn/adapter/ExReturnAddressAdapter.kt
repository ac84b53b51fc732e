package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.databinding.RowExReturnAddAddressBinding
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress

/**
 * The pickup addresses of a return: an "add new address" row, then one row per address with its
 * name and complete address, the selected one checked. Rows tell [listener] what was tapped.
 */
class ExReturnAddressAdapter(
    private val listener: OnExReturnAddressClickListener,
    private val items: List<ShippingData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ShippingViewType {

    interface OnExReturnAddressClickListener {
        fun onAddNewAddressClick()
        fun onAddressClick(address: CartDeliveryAddress)
        fun onShipItYourselfClick()
        fun getSelectedAddress(): CartDeliveryAddress?
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ShippingViewType.VIEW_ADD_ADDRESS) {
            AddAddressHolder(RowExReturnAddAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            AddressHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddAddressHolder -> holder.binding.tvAddNewAddress.setOnClickListener { listener.onAddNewAddressClick() }
            is AddressHolder -> holder.bind(items[position].data as? CartDeliveryAddress)
        }
    }

    inner class AddAddressHolder(val binding: RowExReturnAddAddressBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AddressHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        private val check = RadioButton(row.context).also { row.addView(it) }
        private val text = TextView(row.context).also { row.addView(it) }

        fun bind(address: CartDeliveryAddress?) {
            if (address == null) return
            text.text = listOfNotNull(address.fullName, address.completeAddress).joinToString("\n")
            check.isChecked = listener.getSelectedAddress()?.id == address.id
            val click = View.OnClickListener { listener.onAddressClick(address) }
            row.setOnClickListener(click)
            check.setOnClickListener(click)
        }
    }
}

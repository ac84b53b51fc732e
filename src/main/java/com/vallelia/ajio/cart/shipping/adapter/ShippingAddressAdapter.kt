/*
 * Binds each saved address to a row and hides the landmark and phone lines when they are null or
 * empty. The selected label depends on the address handed to setCartDeliveryAddress, matched by
 * id. Changing that address redraws every row, so the label leaves the previous row.
 */
package com.vallelia.ajio.cart.shipping.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.cart.shipping.clicklistener.OnAddressClickListener
import com.vallelia.ajio.databinding.RowAddressListBinding
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.UiUtils

/**
 * Rows of the saved addresses on the shipping step: name, address, landmark and phone, with the
 * default and selected labels; a tap on a row picks it, edit and remove go to the listener.
 * The list is the caller's own instance: the caller changes it in place and notifies.
 */
class ShippingAddressAdapter(
    private val addressList: List<CartDeliveryAddress>,
    private val listener: OnAddressClickListener?
) : RecyclerView.Adapter<ShippingAddressAdapter.AddressViewHolder>() {

    /**
     * Matched to rows by id only, so a null here or a null id marks no row as selected.
     */
    private var selectedAddress: CartDeliveryAddress? = null

    fun setCartDeliveryAddress(address: CartDeliveryAddress?) {
        selectedAddress = address
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = addressList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(RowAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addressList[position]
        with(holder.binding) {
            addressCustomerName.text = address.fullName
            rowAddressTvAddress.text = UiUtils.getAddressToString(address)
            val landmark = address.landmark
            rowAddressLayoutLandmark.visibility = if (landmark.isNullOrEmpty()) View.GONE else View.VISIBLE
            rowAddressTvLandmark.text = landmark
            val phone = address.phone
            mobileNumberDetails.visibility = if (phone.isNullOrEmpty()) View.GONE else View.VISIBLE
            mobileNumberValue.text = phone
            rowAddressLblDefault.visibility = if (address.isDefaultAddress) View.VISIBLE else View.GONE
            val selectedId = selectedAddress?.id
            rowAddressLblSelectedAddress.visibility =
                if (selectedId != null && selectedId == address.id) View.VISIBLE else View.GONE
            // Listeners are set on each bind because a recycled holder may now show a different
            // address, and each lambda holds the address of this bind.
            root.setOnClickListener { listener?.onSelectAddressClick(address) }
            editBtn.setOnClickListener { listener?.onEditAddressClick(address) }
            // Remove reaches the listener only for an address with an id, and a row without one
            // ignores the tap.
            removeBtn.setOnClickListener { address.id?.let { listener?.onDeleteAddressClick(it) } }
        }
    }

    class AddressViewHolder(val binding: RowAddressListBinding) : RecyclerView.ViewHolder(binding.root)
}

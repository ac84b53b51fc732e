/*
 * Shows a list of addresses as selectable cards and remembers which one is selected. Each bind
 * passes the current selection into AddressViewHolder.setData. setData returns the position when
 * that card was drawn as selected, and the adapter stores it. getSelectedAddressId later reads
 * that stored position.
 */
package com.vallelia.ajio.flashsale.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.address.listener.AddressClickListener
import com.vallelia.ajio.flashsale.address.viewholder.AddressViewHolder
import com.vallelia.ajio.services.data.flashsale.address.Address

class AddressListAdapter(
        val addressList: List<Address>?,
        private val addressClickListener: AddressClickListener)
    : RecyclerView.Adapter<AddressViewHolder>() {
    /**
     * -1 means nothing has been chosen yet; while it stays -1, the view holder highlights the
     * default address instead.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_fs_address_item, parent,
                false)
        return AddressViewHolder(itemView, addressClickListener)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addressList!![position]
        val boundPosition = holder.setData(address, position, selectedPosition)
        // Keep the previous selection unless this item reports itself as selected
        if (boundPosition != -1) {
            selectedPosition = boundPosition
        }
    }

    /**
     * A null list gives a count of 0, so onBindViewHolder is never asked for a position in that
     * case.
     */
    override fun getItemCount(): Int = addressList?.size ?: 0

    fun getSelectedAddressId(): String? {
        // Null when nothing is selected or the list itself is null.
        return if (selectedPosition >= 0) addressList?.get(selectedPosition)?.id else null
    }
}

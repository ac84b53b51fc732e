/*
 * Builds each address row in code: a vertical LinearLayout holding the address text and three link
 * TextViews, all sharing one ClickDispatcher3 made from this adapter. Binding writes the row's
 * text and puts the current position into each link's tag, so a tap can be tied back to an entry
 * of addressList. It also hides the mark-as-default link on the default address.
 */
package com.vallelia.ajio.myaccount.address.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.address.AddressAdapterInteractionListener
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import unnamed.ClickDispatcher3

/**
 * The address book's rows: each address (name, address, phone, and "Default" for the default one)
 * with its delete, edit and mark-as-default links. The links carry the row's position as their tag;
 * their taps go to [listener].
 */
class RevampAddressAdapter(
    val addressList: List<CartDeliveryAddress>,
    val listener: Listener
) : RecyclerView.Adapter<RevampAddressAdapter.AddressRowHolder>() {

    /** What the address book does with a row's links. */
    interface Listener : AddressAdapterInteractionListener {
        fun editAddress(address: CartDeliveryAddress)
        fun setAddressAsDefault(address: CartDeliveryAddress)
    }

    override fun getItemCount(): Int = addressList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressRowHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in pixels, as setPadding takes them, so it does not scale with screen
            // density.
            setPadding(24, 24, 24, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // One dispatcher is created per row holder and shared by its three links.
        return AddressRowHolder(row, ClickDispatcher3(this, 1))
    }

    override fun onBindViewHolder(holder: AddressRowHolder, position: Int) {
        val address = addressList[position]
        // Null parts are dropped before joining, so a default address with no phone reads
        // "Default", name and address on three lines.
        holder.address.text = listOfNotNull(
            if (address.isDefaultAddress) "Default" else null,
            address.fullName, address.completeAddress, address.phone
        ).joinToString("\n")
        // Tags are rewritten on every bind because holders are recycled across positions.
        holder.delete.tag = position
        holder.edit.tag = position
        holder.markDefault.tag = position
        holder.markDefault.visibility = if (address.isDefaultAddress) android.view.View.GONE else android.view.View.VISIBLE
    }

    class AddressRowHolder(row: LinearLayout, clickListener: ClickDispatcher3) : RecyclerView.ViewHolder(row) {
        val address = TextView(row.context)
        val delete = link(row, R.id.labTvDelete, "Delete", clickListener)
        val edit = link(row, R.id.labTvEdit, "Edit", clickListener)
        val markDefault = link(row, R.id.labTvMarkDefault, "Mark as default", clickListener)

        init {
            // The property initializers above run first and have already added the three links, so
            // inserting at index 0 puts the address text above them.
            row.addView(address, 0)
        }

        private fun link(row: LinearLayout, id: Int, label: String, clickListener: ClickDispatcher3): TextView =
            TextView(row.context).apply {
                this.id = id
                text = label
                setPadding(0, 16, 0, 0)
                setOnClickListener(clickListener)
                row.addView(this)
            }
    }
}

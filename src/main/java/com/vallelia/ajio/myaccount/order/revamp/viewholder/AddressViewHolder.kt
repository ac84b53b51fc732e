/*
 * Fills an order-detail row with a delivery or return address from a CartDeliveryAddress: a
 * store-pickup label, a return-on-hold notice, a heading, the name, a multi-line address and the
 * phone. If the row carries any other data type, or no data, nothing is touched and the views keep
 * what they last showed.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.UiUtils

class AddressViewHolder(view: View) : BaseOdViewHolder(view) {

    private val storeLabel: TextView = view.findViewById(R.id.row_od_lbl_store)
    private val deliveryInfo: TextView = view.findViewById(R.id.row_od_tv_deliveryInfo)
    private val deliveryType: TextView = view.findViewById(R.id.row_od_tv_delivertype)
    private val name: TextView = view.findViewById(R.id.row_od_tv_name)
    private val address: TextView = view.findViewById(R.id.row_od_tv_address)
    private val phone: TextView = view.findViewById(R.id.row_od_tv_phone)

    override fun setData(orderDetailData: OrderDetailData?) {
        val data = orderDetailData?.data
        if (data is CartDeliveryAddress) {
            // Only the exact mode value "store-pickup" shows the store label; a null mode compares
            // false and hides it.
            val visibility = "store-pickup" == data.deliveryModeValue
            if (visibility) {
                storeLabel.visibility = View.VISIBLE
            } else {
                storeLabel.visibility = View.GONE
            }
            if (data.isReturnonHold) {
                deliveryInfo.visibility = View.VISIBLE
            } else {
                deliveryInfo.visibility = View.GONE
            }

            // The order of checks sets precedence: a drop-at-store return wins over a pickup
            // address, and every other case gets the delivery heading.
            if (data.isDroppedAtStore) {
                deliveryType.text = UiUtils.getString(R.string.return_address_heading)
            } else if (data.isPickupAddress) {
                deliveryType.text = UiUtils.getString(R.string.return_pick_up_from)
            } else {
                deliveryType.text = UiUtils.getString(R.string.deliver_to)
            }
            // One builder is reused, first for the name and then, after clear(), for the address;
            // firstName "asha" with lastName "rao" gives "asha rao".
            val nameStr = StringBuilder()
            if (!data.firstName.isNullOrBlank()) {
                nameStr.append(data.firstName)
            }
            if (!data.lastName.isNullOrBlank()) {
                nameStr.append(" ").append(data.lastName)
            }
            name.text = UiUtils.getFirstCharCamelCase(nameStr.toString())
            nameStr.clear()
            if (!data.line1.isNullOrBlank()) {
                nameStr.append(data.line1)
            }
            if (!data.line2.isNullOrBlank()) {
                nameStr.append("\n").append(data.line2)
            }
            if (!data.landmark.isNullOrBlank()) {
                nameStr.append("\n").append(data.landmark)
            }
            // This break is always added, so the town, district, state and postcode start on a new
            // line even when all street fields are blank; line1 "12 Main St", town "Pune",
            // district "Pune", state "MH" and postcode "411001" give three lines: "12 Main St",
            // "Pune" and "Pune, MH 411001".
            nameStr.append("\n")
            if (!data.town.isNullOrBlank()) {
                nameStr.append(data.town).append("\n")
            }
            if (!data.district.isNullOrBlank()) {
                nameStr.append(data.district).append(", ")
            }
            if (!data.state.isNullOrBlank()) {
                nameStr.append(data.state)
            }
            if (!data.postalCode.isNullOrBlank()) {
                nameStr.append(" ").append(data.postalCode)
            }
            address.text = UiUtils.getFirstCharCamelCase(nameStr.toString())
            if (!data.phone.isNullOrBlank()) {
                phone.text = UiUtils.getString(R.string.phone_format, data.phone)
            } else {
                // The text is cleared so that a reused holder does not keep an earlier row's
                // phone.
                phone.text = ""
            }
        }
    }
}

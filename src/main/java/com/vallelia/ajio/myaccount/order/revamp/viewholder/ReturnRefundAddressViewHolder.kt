/*
 * Binds one address row for a return or refund. The item must be an OrderDetailData, and the views
 * are filled only when its payload is a CartDeliveryAddress. The row shows a store-pickup label,
 * an on-hold notice, a fixed pickup heading, the customer name, a multi-line address and the phone
 * number. The text views are looked up once in the constructor and reused on every bind.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.OrderDetailData
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.utility.UiUtils

@StabilityInferred(parameters = 0)
class ReturnRefundAddressViewHolder(view: View) :
    BaseReturnRefundHolder(view) {
    val storeLabel: TextView = view.findViewById(R.id.row_od_lbl_store)
    val deliveryInfo: TextView = view.findViewById(R.id.row_od_tv_deliveryInfo)
    val deliveryType: TextView = view.findViewById(R.id.row_od_tv_delivertype)
    val name: TextView = view.findViewById(R.id.row_od_tv_name)
    val address: TextView = view.findViewById(R.id.row_od_tv_address)
    val phone: TextView = view.findViewById(R.id.row_od_tv_phone)

    /**
     * addressData is cast unchecked to OrderDetailData, so any other type throws
     * ClassCastException. The position and any parameters are not read here.
     */
    override fun setData(addressData: Any?, position: Int, any: Any?) {
        val data = (addressData as OrderDetailData).data
        if (data is CartDeliveryAddress) {
            val deliveryAddress = data
            // The label appears only on an exact, case-sensitive match of the delivery mode with
            // "store-pickup". Any other value, including null, hides it.
            if ("store-pickup" == deliveryAddress.deliveryModeValue) {
                storeLabel.visibility = View.VISIBLE
            } else {
                storeLabel.visibility = View.GONE
            }
            if (deliveryAddress.isReturnonHold) {
                deliveryInfo.visibility = View.VISIBLE
            } else {
                deliveryInfo.visibility = View.GONE
            }

            val string =
                UiUtils.getString(R.string.return_pick_up_from)

            deliveryType.setText(string)
            // The name and the address share one builder. It holds the name first and is cleared
            // before the address is built.
            val newaddress = StringBuilder()
            // The last name gets a leading space. With only the last name "rao", the name text
            // starts with a space: " rao".
            if (!deliveryAddress.getFirstName()
                    .isNullOrBlank()
            ) newaddress.append(deliveryAddress.getFirstName())
            if (!deliveryAddress.getLastName().isNullOrBlank()) newaddress.append(" ").append(
                deliveryAddress.getLastName()
            )
            // The whole joined name goes through getFirstCharCamelCase in one call, not each part
            // separately.
            name.setText(UiUtils.getFirstCharCamelCase(newaddress.toString()))
            newaddress.clear()
            if (!deliveryAddress.getLine1().isNullOrBlank()) {
                newaddress.append(UiUtils.getFirstCharCamelCase(deliveryAddress.getLine1()))
            }
            if (!deliveryAddress.getLine2().isNullOrBlank()) {
                newaddress.append(",")
                    .append(UiUtils.getFirstCharCamelCase(deliveryAddress.getLine2()))
            }
            if (!deliveryAddress.getLandmark().isNullOrBlank()) {
                newaddress.append("\n")
                    .append(UiUtils.getFirstCharCamelCase(deliveryAddress.getLandmark()))
            }
            // This newline is written whether or not line1, line2 or the landmark produced any
            // text.
            newaddress.append("\n")
            if (!deliveryAddress.getTown().isNullOrBlank()) {
                newaddress.append(UiUtils.getFirstCharCamelCase(deliveryAddress.getTown()))
                newaddress.append("\n")
            }
            // For line1 "12 MG Road", line2 "Camp", town "Pune", district "Pune", state
            // "Maharashtra", country "India" and postal code "411001", the text before casing is
            // "12 MG Road,Camp\nPune\nPune, \nMaharashtra,India - 411001".
            if (!deliveryAddress.getDistrict().isNullOrBlank()) newaddress.append(
                UiUtils.getFirstCharCamelCase(deliveryAddress.getDistrict())
            ).append(", ")
            if (!deliveryAddress.getState().isNullOrBlank()) newaddress.append("\n").append(
                UiUtils.getFirstCharCamelCase(deliveryAddress.getState())
            )
            // This check uses isNullOrEmpty, not isNullOrBlank, and calls getCountry() with no
            // null check.
            if (!deliveryAddress.getCountry().getName().isNullOrEmpty()) newaddress.append(",")
                .append(UiUtils.getFirstCharCamelCase(deliveryAddress.getCountry().getName()))
            // The postal code is appended as it is, without getFirstCharCamelCase.
            if (!deliveryAddress.getPostalCode().isNullOrBlank()) newaddress.append(" - " + deliveryAddress.getPostalCode())
            address.setText(newaddress.toString())
            // The phone text is written only when a phone is present. Otherwise the view keeps
            // whatever text it had before.
            if (!deliveryAddress.getPhone().isNullOrBlank()) {
                // phone_format gets exactly one format argument: the raw phone string.
                val formatArgs = arrayOfNulls<Any>(1)
                formatArgs[0] = deliveryAddress.getPhone()
                val formattedPhone =
                    UiUtils.getString(R.string.phone_format, *formatArgs)
                phone.setText(formattedPhone)
            }
        }
    }
}

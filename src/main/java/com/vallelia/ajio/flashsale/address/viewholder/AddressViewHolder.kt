/*
 * Renders one address card and decides whether it is drawn as the selected one. setData fills in
 * the name, a multi-line address text, and the optional landmark and phone rows, then applies
 * either the selected or the plain style. It returns the position only when the selected style was
 * used, so the adapter can track the selection. A tap on the card goes to the listener with the
 * position and postal code captured at bind time.
 */
package com.vallelia.ajio.flashsale.address.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.address.listener.AddressClickListener
import com.vallelia.ajio.services.data.flashsale.address.Address
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class AddressViewHolder(private val view: View, val addressClickListener: AddressClickListener)
    : RecyclerView.ViewHolder(view) {
    private val customerName: TextView = view.findViewById(R.id.tvCustomerName)
    private val defaultAddressLabel: TextView = view.findViewById(R.id.tvDefaultAddress)
    private val addressLine: TextView = view.findViewById(R.id.tvAddressLine)
    private val landmark: TextView = view.findViewById(R.id.tvLandmark)
    private val mobileNumber: TextView = view.findViewById(R.id.tvMobileNumber)
    private val selectionCheckBox: TextView = view.findViewById(R.id.cbAddressSelected)
    private val serviceabilityError: TextView = view.findViewById(R.id.errorServiceability)

    /**
     * Binds the address and returns [position] when this card is the selected one, otherwise -1.
     */
    fun setData(address: Address, position: Int, selectedPosition: Int): Int {
        var newSelectedPosition = RecyclerView.NO_POSITION
        // The last name is added with a leading space only when it is non-null, so a missing last
        // name leaves no trailing space.
        customerName.text = "${address.firstName}${address.lastName?.let { " $it" } ?: ""}"
        val isDefaultAddress = address.defaultAddress ?: false
        defaultAddressLabel.visibility = (if (isDefaultAddress) View.VISIBLE else View.INVISIBLE)

        // Line1 and line2 each end with a comma, and a newline always follows them; town, district
        // and state then get one line each. For example, line1 "L1", empty line2, town "T", no
        // district, state "S", country "C" and postal code "P" give "L1,\nT\nS\nC-P".
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(address.line1)) {
            sb.append(address.line1 + ",")
        }
        if (!TextUtils.isEmpty(address.line2)) {
            sb.append(address.line2 + ",")
        }
        sb.append("\n")
        if (!TextUtils.isEmpty(address.town)) {
            sb.append(address.town + "\n")
        }
        if (!TextUtils.isEmpty(address.district)) {
            sb.append(address.district + "\n")
        }
        if (!TextUtils.isEmpty(address.state)) {
            sb.append(address.state + "\n")
        }
        // The last line is country name, then "-" and the postal code when there is one, and is
        // omitted whenever country is null.
        if (address.country != null) {
            sb.append(address.country!!.name)
            address.postalCode?.let { sb.append("-$it") }
        }
        addressLine.text = sb.toString()

        // Hiding the parent rather than the text view removes the whole landmark row; the phone
        // row below works the same way.
        if (!TextUtils.isEmpty(address.landmark)) {
            (landmark.parent as View).visibility = View.VISIBLE
            landmark.text = address.landmark
        } else {
            (landmark.parent as View).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(address.phone)) {
            (mobileNumber.parent as View).visibility = View.VISIBLE
            mobileNumber.text = address.phone
        } else {
            (mobileNumber.parent as View).visibility = View.GONE
        }

        // Either the default address while nothing is selected yet, or the selected card
        if (selectedPosition == RecyclerView.NO_POSITION && isDefaultAddress || selectedPosition == position) {
            view.setBackgroundColor(UiUtils.getColor(R.color.color_fef8ec))
            selectionCheckBox.visible()
            view.isEnabled = false
            // Any serviceability other than true, including null, shows the error. It uses the
            // server's message, or the fallback string resource when that message is null or
            // empty.
            if (address.serviceability == true) {
                serviceabilityError.visibility = View.GONE
            } else {
                val errorMessage = address.serviceMessage
                serviceabilityError.text = if (errorMessage.isNullOrEmpty())
                    UiUtils.getString(R.string.fs_error_serviceability)
                else errorMessage
                serviceabilityError.visibility = View.VISIBLE
            }

            newSelectedPosition = position
        } else {
            // Both branches set the background, enabled state, check mark and error, so a recycled
            // holder never keeps a previous card's look.
            view.setBackgroundColor(Color.WHITE)
            view.isEnabled = true
            selectionCheckBox.gone()
            serviceabilityError.visibility = View.GONE
        }
        view.tag = position
        // The lambda captures this bind's position and postal code, so a click reports the values
        // from the latest bind.
        view.setOnClickListener {
            addressClickListener.onAddressClick(position, address.postalCode)
        }

        return newSelectedPosition
    }
}

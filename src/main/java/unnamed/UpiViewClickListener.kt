/*
 * Handles clicks in the UPI payment view and picks an action by type. For type 0 it pays through
 * an app picked from the adapter, if one is selected. Otherwise it validates the typed UPI ID and
 * shows an error if the ID is invalid. A valid ID either pays with the UPI already selected or is
 * built into a new UPI entry and sent for verification. Any other type calls the listener's
 * howToFindUPIClick.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.viewholder.PesdkUPIViewHolder
import com.vallelia.ajio.services.data.Payment.UPI
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.UiUtils

class UpiViewClickListener(
    val holder: PesdkUPIViewHolder,
    val type: Int
) :View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                // An app chosen from the list pays through it, as AdapterClickListener kind 8 does (that class is out of the build).
                val apps = holder.upiUtil.upiAdapter
                // A selectedPosition below zero means no app is chosen, and the code falls through
                // to the typed ID. When an app is chosen, the method returns here whether or not a
                // click listener exists.
                if (apps != null && apps.selectedPosition >= 0) return holder.clickListener?.doPayWithIntentUPI(apps.getItem(apps.selectedPosition)) ?: Unit
                val upiInput = holder.upiIdInput.text
                val errorMessage = holder.errorMessage
                // Null, empty or malformed input shows the error text, moves accessibility focus
                // to it and makes no payment call.
                if (null == upiInput || 0 == upiInput.length || !PaymentUtil.isUPIValid(upiInput.toString())) {
                    errorMessage.text = UiUtils.getString(R.string.enter_valid_upi)
                    errorMessage.visibility = View.VISIBLE
                    errorMessage.accessibilityFocus()
                } else {
                    holder.upiUtil.resetLastSelectedUpiInfo()
                    if (holder.selectedUpi != null) {
                        val paymentDetailResponse = holder.paymentInfoProvider.tenantResponse
                        // Payment proceeds only when both the tenant response and the click
                        // listener exist; otherwise the click does nothing.
                        if (null != paymentDetailResponse && null != holder.clickListener) {
                            holder.clickListener?.doPayWithUPI(
                                holder.selectedUpi,
                                PaymentUtil.payByUPI(
                                    holder.selectedUpi,
                                    paymentDetailResponse,
                                    holder.paymentInfoProvider.netPayable
                                )
                            )
                        }
                    } else {
                        // The new entry takes the typed VPA, uses the checkbox for saveUPI, and
                        // copies offer details and price validation from upiUtil.newUPI.
                        val newUpi = UPI()
                        newUpi.vpa = upiInput.toString()
                        newUpi.saveUPI = holder.saveUpiCheckBox.isChecked
                        newUpi.offerDetails = holder.upiUtil.newUPI.offerDetails
                        newUpi.priceValidation = holder.upiUtil.newUPI.priceValidation
                        if (null != holder.clickListener) {
                            holder.clickListener?.verifyAndPayWithUPI(newUpi)
                        }
                    }
                }
            }
            else ->{
                holder.clickListener?.howToFindUPIClick()
            }
        }
    }
}

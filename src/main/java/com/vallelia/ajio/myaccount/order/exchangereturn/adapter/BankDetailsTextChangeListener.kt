/*
 * Keeps a return order's refund bank fields in sync with what the user types. One instance watches
 * one edit field: after each edit it hides the shared error views and writes the trimmed text into
 * the matching field of the return details. For the IFSC field it then hands the value to the
 * refund options listener for checking.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails

class BankDetailsTextChangeListener(private val currentField: AjioEditText, private val exchangeReturnFooterViewHolder: ExchangeReturnFooterViewHolder, private val returnOrderItemDetails: ReturnOrderItemDetails) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        // Trimming drops every leading and trailing character at or below a space, so "  1234 " is
        // stored as "1234".
        val attrVal = editable.toString().trim { it <= ' ' }
        // Errors are hidden only for non-empty input; clearing a field leaves any shown error in
        // place but still stores an empty value below.
        if (!TextUtils.isEmpty(attrVal)) {
            exchangeReturnFooterViewHolder.accountNumberErrorView.visibility = View.GONE
            exchangeReturnFooterViewHolder.confirmAccountNumberErrorView.visibility = View.GONE
            exchangeReturnFooterViewHolder.ifsccodeErrorView.visibility = View.GONE
        }
        // The watched view's id picks the target field, so an id outside these three stores
        // nothing.
        when (currentField.id) {
            R.id.et_refund_accountnumber -> returnOrderItemDetails.accountNumber = attrVal
            R.id.et_refund_confirmaccountnumber -> returnOrderItemDetails.confirmAccountNumber = attrVal
            R.id.et_refund_ifsccode -> {
                returnOrderItemDetails.ifscCode = attrVal
                exchangeReturnFooterViewHolder.mRefundOptionsCheckListener.checkIfscCode(returnOrderItemDetails.ifscCode)
            }
        }
    }

}

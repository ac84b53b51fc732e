/*
 * Fills one credit activity row from a CreditActivityDetails. The holder finds its four text views
 * once. setData then reformats the date and builds an order link from the reference id that
 * reports taps to the listener. It also picks the description, the signed amount and the link
 * visibility from the transaction type and reason.
 */
package com.vallelia.ajio.myaccount.credits.adapter

import android.os.Bundle
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

import unnamed.DateUtils

class CreditCardViewHolder (convertView: View, private val onFragmentInteractionListener: OnFragmentInteractionListener) {
    private val dateTv: AjioTextView = convertView.findViewById<AjioTextView>(R.id.creditlist_item_date)
    private val description: AjioTextView = convertView.findViewById<AjioTextView>(R.id.creditlist_item_description)
    private val value: AjioTextView = convertView.findViewById<AjioTextView>(R.id.creditlist_item_value)
    private val offerName: AjioTextView = convertView.findViewById<AjioTextView>(R.id.creditlist_item_detail)

    companion object {
        const val TAG = "CreditPageFragment"
    }

    fun setData(user: CreditActivityDetails) {
        // Reparses the value from the full timestamp pattern into day-month-year.
        dateTv.text = DateUtils.convertDate(user.transactionDate, "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "dd-MM-yyyy")
        // The link text is set only when a reference id exists. Otherwise it is cleared, so a
        // recycled row does not keep its earlier text.
        if (!TextUtils.isEmpty(user.returnReferenceid)) {
            offerName.text = "order no ${user.returnReferenceid}"
            offerName.highlightTextInTextView(user.returnReferenceid, 0,
                    UiUtils.getColor(R.color.light_brown),
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            val bundle = Bundle()
                            bundle.putString("product_code", user.returnReferenceid)
                            // The listener gets this class's TAG, code 1 and the reference id
                            // under product_code.
                            onFragmentInteractionListener.onFragmentInteraction(TAG, 1, bundle)
                        }
                    }, false, 0)
        } else {
            offerName.text = ""
        }
        // Matches ignoring case, so "debit" also counts. Debits show a minus sign.
        if (user.transactionType.equals("DEBIT", true)){
            description.text = UiUtils.getString(R.string.debit_desc)
            value.text = "- ${PriceFormattingUtils.getFormattedString(user.amount)}"
            offerName.visibility = View.VISIBLE
        }else if ((user.transactionReason != null && user.transactionReason.equals("referral", true)) || (user.returnReferenceid != null && user.returnReferenceid.length > 32 && user.returnReferenceid.contains("_"))){
            description.text = UiUtils.getString(R.string.referral_desc)
            value.text = "+ ${PriceFormattingUtils.getFormattedString(user.amount)}"
            // Hidden here, so a link set above is not shown for referral rows.
            offerName.visibility = View.GONE
        }else{
            description.text = UiUtils.getString(R.string.credit_desc)
            value.text = "+ ${PriceFormattingUtils.getFormattedString(user.amount)}"
            offerName.visibility = View.VISIBLE
        }
    }

}

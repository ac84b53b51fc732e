/*
 * Binds one credit-activity record into a list row: a reformatted date, an optional clickable
 * order reference, a description and a signed amount. The caller builds the holder with a listener
 * and calls setData for each bound item, and a click on the highlighted reference passes the raw
 * reference id to that listener. Transaction type, reason and reference id pick one branch, which
 * sets the description, the sign of the amount and whether the reference line shows.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.ajiocash.CashDetailAdapterListener
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import unnamed.DateUtils

/**
 * The listener is held for the holder's lifetime and is only called from the clickable span that
 * setData attaches to the reference text.
 */
class AjioCashDetailViewHolder(itemView: View, private val listener: CashDetailAdapterListener) : RecyclerView.ViewHolder(itemView) {

    private val dateTv: AjioTextView
    private val description: AjioTextView
    private val value: AjioTextView
    private val offerName: AjioTextView

    init {
        dateTv = itemView.findViewById(R.id.creditlist_item_date)
        description = itemView.findViewById(R.id.creditlist_item_description)
        offerName = itemView.findViewById(R.id.creditlist_item_detail)
        value = itemView.findViewById(R.id.creditlist_item_value)
    }

    fun setData(creditActivityDetail: CreditActivityDetails) {
        // The stored timestamp is read with a pattern that includes milliseconds and rewritten as
        // day-month-year for display.
        dateTv.text = DateUtils.convertDate(creditActivityDetail.transactionDate, "yyyy-MM-dd HH:mm:ss.SSS", "dd-MM-yyyy")
        // TextUtils.isEmpty treats both null and "" as empty. The else branch clears the text so a
        // recycled row does not keep an earlier reference.
        if (!TextUtils.isEmpty(creditActivityDetail.returnReferenceid)) {
            val order_no = "order no " + creditActivityDetail.returnReferenceid
            offerName.text = order_no
            // The colour and the click span go to the id string alone, while the visible text also
            // holds the prefix before it.
            offerName.highlightTextInTextView(creditActivityDetail.returnReferenceid, 0, UiUtils.getColor(R.color.light_brown), object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener.handleOrderCodeClick(creditActivityDetail.returnReferenceid)
                }
            }, false, 0)
        } else {
            offerName.text = ""
        }
        // Branch order matters: a DEBIT type is matched first, in any letter case, and gets a "- "
        // sign with the reference line visible.
        if (creditActivityDetail.transactionType.equals("DEBIT", ignoreCase = true)) {
            description.text = UiUtils.getString(R.string.debit_desc)
            value.text = String.format("- %s", PriceFormattingUtils.getRsSymbolFormattedString2(creditActivityDetail.amount))
            offerName.visibility = View.VISIBLE
        } else if (creditActivityDetail.transactionReason != null && creditActivityDetail.transactionReason.equals("referral", ignoreCase = true)) {
            description.text = UiUtils.getString(R.string.referral_desc)
            value.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(creditActivityDetail.amount))
            offerName.visibility = View.GONE
        } else if (creditActivityDetail.returnReferenceid.length > 32 && creditActivityDetail.returnReferenceid.contains("_")) {
            // Long reference ids containing an underscore are shown as referral credits
            description.text = UiUtils.getString(R.string.referral_desc)
            value.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(creditActivityDetail.amount))
            offerName.visibility = View.GONE
        } else {
            // Every other case is shown as a plain credit with a "+ " sign and the reference line
            // visible.
            description.text = UiUtils.getString(R.string.credit_desc)
            value.text = String.format("+ %s", PriceFormattingUtils.getRsSymbolFormattedString2(creditActivityDetail.amount))
            offerName.visibility = View.VISIBLE
        }
    }
}

/*
 * Binds one wallet transaction record to a list row, filling the date, reference, header, amount
 * and icon views from the record's type and reason. setData makes three passes over the same
 * record: it picks the date label, then fills the reference line and its click targets, then sets
 * the header, sign, icon and whether the reference line shows. The last pass is the only one that
 * sets the reference line's visibility. Branches reset the listeners and visibility they don't
 * use, because a recycled row keeps whatever the previous record set.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.BankTransferStatusClickListener
import com.vallelia.ajio.myaccount.ajiocash.listener.OrderClickListener
import com.vallelia.ajio.services.data.Credit.CreditActivityDetails
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * orderClickListener handles taps on ordinary order numbers; viewDetailsClickListener handles only
 * the view-details link on debit bank transfers.
 */
class AjioCashTViewHolder(
    itemView: View,
    val orderClickListener: OrderClickListener,
    val viewDetailsClickListener: BankTransferStatusClickListener
) : RecyclerView.ViewHolder(itemView) {

  private val header: TextView = itemView.findViewById(R.id.nt_header)
  private val orderId: TextView = itemView.findViewById(R.id.nt_order_id)
  private val dateInfo: TextView = itemView.findViewById(R.id.nt_date_info)
  private val amountView: TextView = itemView.findViewById(R.id.nt_amnt)
  private val icon: ImageView = itemView.findViewById(R.id.nt_IV)
  private val viewDetails: TextView = itemView.findViewById(R.id.nt_view_details)

  /**
   * A null record leaves every view as the previous binding left it. position is used only in the
   * reference line's content description.
   */
  fun setData(creditDetailsData: CreditActivityDetails?, position: Int) {
    creditDetailsData?.run {
      // Reformats a timestamp with milliseconds to day, short month and two-digit year; the
      // doubled quote in the output pattern prints a literal apostrophe. A null date is passed as
      // an empty string.
      val dateFromEpoch = AjioDateUtil.convertDateToOutgoingFormat(
          transactionDate ?: "",
          "yyyy-MM-dd HH:mm:ss.SSS",
          "dd MMM ''yy"
      )

      if (dateFromEpoch.isNullOrEmpty()) {
        dateInfo.visibility = View.GONE
      } else {
        dateInfo.visibility = View.VISIBLE

        // Type and reason checks ignore case, so "debit" matches too. Transfer debits say
        // transferred, other debits say debited, credits say credited, and any other type shows
        // the bare date.
        when {
          "DEBIT".equals(transactionType, true) -> {
            if ("WALLET_TO_BANK_TRANSFER".equals(transactionReason, true)) {
              dateInfo.text = UiUtils.getString(R.string.transferred_on, dateFromEpoch)
            } else {
              dateInfo.text = UiUtils.getString(R.string.debited_on, dateFromEpoch)
            }
          }
          "CREDIT".equals(transactionType, true) -> dateInfo.text = UiUtils.getString(
              R.string.credited_on,
              dateFromEpoch
          )
          else -> dateInfo.text = dateFromEpoch
        }
      }

      // A null or empty reference id clears the reference line and hides the view-details link.
      if (!TextUtils.isEmpty(returnReferenceid)) {
        if ("WALLET_TO_BANK_TRANSFER".equals(transactionReason, true)) {
          val body = UiUtils.getString(R.string.transferred_id, returnReferenceid)

          orderId.text = body
          orderId.contentDescription = "$body index $position"
          orderId.setTextColor(UiUtils.getColor(R.color.accent_color_18))
          // The empty listener replaces any order click the recycled view kept, so tapping a
          // transfer id does nothing.
          orderId.setOnClickListener { }

          // Only debit transfers with the config flag on get the view-details link; a credit
          // transfer, which is a refund, never does.
          if ("DEBIT".equals(transactionType, true) && ConfigUtils.isAjioCashWalletToBankTransferEnabled()) {
            viewDetails.visibility = View.VISIBLE
            // The listener gets the transfer's reference id.
            viewDetails.setOnClickListener { viewDetailsClickListener.onTransferDetailsClick(returnReferenceid ?: "") }
          } else {
            viewDetails.visibility = View.GONE
            viewDetails.setOnClickListener { }
          }
        } else {
          viewDetails.visibility = View.GONE
          viewDetails.setOnClickListener { }

          val body = UiUtils.getString(R.string.order_number, returnReferenceid)

          orderId.text = body
          orderId.contentDescription = "$body index $position"
          orderId.setTextColor(UiUtils.getColor(R.color.accent_color_4))
          // The id is read from the bound record when tapped, and an empty string is passed if it
          // is null.
          orderId.setOnClickListener { orderClickListener.onOrderClick(returnReferenceid ?: "") }
        }
      } else {
        viewDetails.visibility = View.GONE
        viewDetails.setOnClickListener { }
        orderId.text = ""
        orderId.contentDescription = null
        orderId.setOnClickListener { }
      }

      // Debits are tested first, so a debit whose reason is referral still shows as a debit.
      // Credit transfers show as refunds, then referrals are checked, and anything else is a plain
      // credit with a plus sign.
      if ("DEBIT".equals(transactionType, true)) {
        if ("WALLET_TO_BANK_TRANSFER".equals(transactionReason, true)) {
          header.text = UiUtils.getString(R.string.bank_transfer_debit_status)
          amountView.text = "- %s".format(PriceFormattingUtils.getRsSymbolFormattedString2(this.amount))
          orderId.visibility = View.VISIBLE
          icon.setImageResource(R.drawable.ic_ac_bag_debit)
        } else {
          header.text = UiUtils.getString(R.string.debit_desc)
          amountView.text = "- %s".format(PriceFormattingUtils.getRsSymbolFormattedString2(this.amount))
          orderId.visibility = View.VISIBLE
          icon.setImageResource(R.drawable.ic_ac_bag_debit)
        }
      } else if ("CREDIT".equals(transactionType, true) &&
          "WALLET_TO_BANK_TRANSFER".equals(transactionReason, true)) {
        header.text = UiUtils.getString(R.string.bank_transfer_refunded_status)
        amountView.text = "+ %s".format(PriceFormattingUtils.getRsSymbolFormattedString2(this.amount))
        orderId.visibility = View.VISIBLE
        icon.setImageResource(R.drawable.ic_ac_bag)
      } else if ("referral".equals(transactionReason, true) || (returnReferenceid?.run {
            // Long reference ids containing an underscore are treated as referral credits
            length > 32 && contains("_")
          } == true)) {
        // Referral rows hide the reference line that the previous pass may have filled. Example: a
        // 33-character id containing an underscore counts as a referral; one of exactly 32
        // characters does not.
        header.text = UiUtils.getString(R.string.referral_desc)
        amountView.text = "+ %s".format(PriceFormattingUtils.getRsSymbolFormattedString2(this.amount))
        orderId.visibility = View.GONE
        icon.setImageResource(R.drawable.ic_ac_bag)
      } else {
        header.text = UiUtils.getString(R.string.credit_desc)
        amountView.text = "+ %s".format(PriceFormattingUtils.getRsSymbolFormattedString2(this.amount))
        orderId.visibility = View.VISIBLE
        icon.setImageResource(R.drawable.ic_ac_bag)
      }
    }
  }

}

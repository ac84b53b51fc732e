/*
 * Binds the AJIO Cash info row. Two config flags decide what it shows. When wallet-to-bank
 * transfer is off, the info text and its icon are shown. When it is on, they are hidden and a
 * transfer button may appear instead. That button is styled active and clickable only when IMPS is
 * enabled and the transferable amount is above one. In every other case it is greyed out.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.listener.TransferToBankClickListener
import com.vallelia.ajio.utility.ConfigUtils

/**
 * The listener may be null, in which case a tap on an active button does nothing.
 */
class ACInfoViewHolder(itemView: View, private val onBackTransferClick: TransferToBankClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val transferToBankView: TextView = itemView.findViewById(R.id.transfer_to_bank)
    private val acDetailInfoView: TextView = itemView.findViewById(R.id.ac_detail_info)
    private val ntInfoIcon: AppCompatImageView = itemView.findViewById(R.id.nt_info_iv)

    /**
     * info is written only when transfer is disabled. Otherwise its view is GONE and keeps its old
     * text.
     */
    fun setData(info: String, isTransferableCash: Boolean, transferableCash: Float? = null) {
        val ajioCashWalletToBankTransferEnabled = ConfigUtils.isAjioCashWalletToBankTransferEnabled()
        if (ajioCashWalletToBankTransferEnabled) {
            acDetailInfoView.visibility = View.GONE
            ntInfoIcon.visibility = View.GONE

        } else {
            acDetailInfoView.visibility = View.VISIBLE
            ntInfoIcon.visibility = View.VISIBLE
            acDetailInfoView.text = info

        }

        val isImpsEnabled = ConfigUtils.isImpsEnabled()

        // Both the transfer flag and isTransferableCash must be true. Otherwise the button is
        // INVISIBLE, so it still takes up its layout space.
        if (ajioCashWalletToBankTransferEnabled && isTransferableCash) {
            transferToBankView.visibility = View.VISIBLE
              // The amount must be strictly above 1: 1.5 makes the button active, while 1.0 or
              // null leave it grey.
              if (transferableCash != null && transferableCash > 1 && isImpsEnabled) {
                transferToBankView.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.rounded_rect_light_black_stroke_dp
                )
                transferToBankView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.accent_color_10
                    )
                )
                transferToBankView.setOnClickListener {
                    // Passes the amount captured at bind time to the listener.
                    onBackTransferClick?.onBankTransferClick(transferableCash)
                }

            } else {
                transferToBankView.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.rounded_rect_light_grey_stroke_dp
                )
                transferToBankView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.accent_color_12
                    )
                )
                // Replaces any listener left from an earlier bind, because view holders are
                // recycled and would otherwise keep a live click.
                transferToBankView.setOnClickListener { }
            }
        } else {
            transferToBankView.visibility = View.INVISIBLE
        }
    }
}

/*
 * Binds a collapsed summary row of everything an order earned, and when the details toggle is
 * tapped asks the fragment listener to show the breakdown. bindAjioPointView stores the wallet,
 * loyalty and r1 amounts and their sum in fields. The click handler later passes these to
 * expandEarnedPoints along with a dismiss listener. The toggle label changes on click and changes
 * back when that dialog is dismissed.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.payments.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

class AjioWalletViewHolder(itemView: View, private val listener: OrderConfirmAdapterFragmentListener) : RecyclerView.ViewHolder(itemView) {

    private var ajioWalletAmount = 0f
    private var r1EarnedAmount = 0f
    private var totalEarned = 0f
    private var loyaltyRewards = 0f
    private val tvEarnedPoint: TextView = itemView.findViewById(R.id.oselrTvEarnPoint)
    private val tvMoreDetails: TextView = itemView.findViewById(R.id.oselrTvMoreDetails)
    /**
     * The lambda reads onWalletDismissListener only on a click, by which time construction has
     * initialised that later property.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.oselrTvMoreDetails -> {
                tvMoreDetails.text = "- Less details"
                listener.expandEarnedPoints(totalEarned, ajioWalletAmount, loyaltyRewards, r1EarnedAmount, onWalletDismissListener)
            }
        }
    }

    // Restores the toggle label once the earned-points dialog closes
    private val onWalletDismissListener = DialogInterface.OnDismissListener {
        tvMoreDetails.text = "+ More details"
    }

    fun bindAjioPointView(cartOrder: CartOrder, ajioWallet: Float) {
        ajioWalletAmount = ajioWallet
        loyaltyRewards = cartOrder.loyaltyEarnedPoints

        val r1Amount: Price? = cartOrder.relianceOneEarnedAmount
        // A null Price or an empty value counts as 0; any other text is parsed with toFloat, which
        // throws on non-numeric input.
        r1EarnedAmount = if (r1Amount != null && !TextUtils.isEmpty(r1Amount.value)) {
            r1Amount.value!!.toFloat()
        } else {
            0f
        }
        // For example, wallet 50, loyalty 20 and r1 10 give 80 here.
        totalEarned = ajioWallet + loyaltyRewards + r1EarnedAmount
        tvEarnedPoint.text = UiUtils.getString(R.string.you_earned_amount, PriceFormattingUtils.getRsSymbolFormattedString(totalEarned))
        tvMoreDetails.setOnClickListener(clickListener)
    }

}

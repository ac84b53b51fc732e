/*
 * Shows the amount earned on an order as one total of wallet amount plus loyalty points, with an
 * underlined link that toggles a per-source breakdown. bindAjioPointView caches both amounts,
 * writes the total text and attaches the link listener. The listener reads those cached amounts,
 * so it reflects the latest bind. Each bind returns the holder to the collapsed state.
 */
package com.vallelia.ajio.payment.adapter.luxe

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

@StabilityInferred(parameters = 0)
class AjioWalletViewHolderLuxe(
    itemView: View,
    listener: OrderConfirmAdapterFragmentListener
) : RecyclerView.ViewHolder(itemView) {
    /**
     * These amounts are cached by bindAjioPointView so the click listener can decide which
     * breakdown rows to show.
     */
    private var walletAmount = 0F
    private var loyaltyEarnedPoints = 0F
    private var detailsExpanded = false
    private val orderConfirmListener: OrderConfirmAdapterFragmentListener = listener
    private val oselrTvEarnPoint: TextView = itemView.findViewById(R.id.oselrTvEarnPoint)
    private val oselrTvMoreDetails: TextView = itemView.findViewById(R.id.oselrTvMoreDetails)
    private val ajioWalletAmount: TextView = itemView.findViewById(R.id.ajio_wallet_amount)
    private val loyaltyAmount: TextView = itemView.findViewById(R.id.loyalty_amount)
    private val detailsContainer: View = itemView.findViewById(R.id.detailsContainer)
    private val ajioWalletContainer: View = itemView.findViewById(R.id.ajioWalletContainer)
    private val loyaltyContainer: View = itemView.findViewById(R.id.loyaltyContainer)
    private val ajioWalletTxt: TextView = itemView.findViewById(R.id.ajio_wallet_txt)

    // Expands or collapses the breakdown of the earned amount
    private val moreDetailsClickListener = View.OnClickListener {
        if (!detailsExpanded) {
            detailsExpanded = true
            detailsContainer.visibility = View.VISIBLE
            // A row is shown only when its amount is nonzero. For a wallet amount of 50 and
            // loyalty of 0, only the wallet row appears.
            loyaltyContainer.visibility =
                if (loyaltyEarnedPoints != 0F) View.VISIBLE else View.GONE
            ajioWalletContainer.visibility = if (walletAmount != 0F) View.VISIBLE else View.GONE
        } else {
            detailsExpanded = false
            // Collapsing hides only the outer container. The inner rows keep their visibility
            // until the next expand recomputes it.
            detailsContainer.visibility = View.GONE
        }
    }

    fun bindAjioPointView(cartOrder: CartOrder, ajioWallet: Float) {
        walletAmount = ajioWallet
        loyaltyEarnedPoints = cartOrder.loyaltyEarnedPoints
        // For a wallet amount of 50 and loyalty of 20, the total of 70 is formatted and inserted
        // into the you_earned_amount string.
        val totalEarnedPoints = (walletAmount + loyaltyEarnedPoints)
        val stringBuilder = UiUtils.getString(
            R.string.you_earned_amount,
            PriceFormattingUtils.getRsSymbolFormattedString(totalEarnedPoints)
        )

        oselrTvEarnPoint.text = stringBuilder
        // OR adds the underline bit and keeps the other paint flags, so rebinding the same view
        // leaves the flags unchanged.
        oselrTvMoreDetails.paintFlags = oselrTvMoreDetails.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // A recycled holder may still be expanded from its previous item; without this reset its
        // first tap would collapse instead of expand.
        detailsExpanded = false
        detailsContainer.visibility = View.GONE
        oselrTvMoreDetails.setOnClickListener(moreDetailsClickListener)
    }

}

/*
 * Fills one order-confirmation row showing what the order earned: a combined total, the wallet
 * amount with a link to the wallet, and loyalty points. The four text views are looked up once at
 * construction. bindAjioPointView then sets their text and visibility from the cart order and the
 * passed amount, and sends taps on the wallet link to the fragment listener.
 */
package com.vallelia.ajio.ondemand.payments.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.ondemand.payments.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

class AjioPointViewHolder(itemView: View, private val listener: OrderConfirmAdapterFragmentListener) : RecyclerView.ViewHolder(itemView) {

    private val totalPointTv: AjioTextView = itemView.findViewById(R.id.tv_total_earned_point)
    private val loyaltyTv: AjioTextView = itemView.findViewById(R.id.tv_loyalty_rewards_points)
    private val amountTv: AjioTextView = itemView.findViewById(R.id.tv_ajio_wallet_earned_amount)
    private val gotoAjioWalletTv: AjioTextView = itemView.findViewById(R.id.tv_order_confirmation_goto_wallet)

    fun bindAjioPointView(cartOrder: CartOrder, amount: Float) {

        // The headline adds loyalty points and the wallet amount, so 120 points plus 30.5 shows a
        // formatted 150.5, even when one part is hidden below.
        val totalPointVal = cartOrder.loyaltyEarnedPoints + amount
        totalPointTv.text = UiUtils.getString(R.string.you_earned_on_this_order, PriceFormattingUtils.getRsSymbolFormattedString(totalPointVal))

        // Only a positive amount shows the wallet line and its link; zero or a negative value
        // hides both rows.
        if (amount > 0f) {
            gotoAjioWalletTv.visibility = View.VISIBLE
            amountTv.visibility = View.VISIBLE
            gotoAjioWalletTv.setOnClickListener { listener.gotoAjioWallet() }
            amountTv.text = UiUtils.getString(R.string.ajio_wallet_earned_amount, PriceFormattingUtils.getRsSymbolFormattedString(amount))
        } else {
            gotoAjioWalletTv.visibility = View.GONE
            amountTv.visibility = View.GONE
        }

        val loyaltyRewards = cartOrder.loyaltyEarnedPoints
        // The loyalty line likewise appears only for points above zero.
        if (loyaltyRewards > 0f) {
            loyaltyTv.visibility = View.VISIBLE
            loyaltyTv.text = UiUtils.getString(R.string.format_loyalty_rewards_points, PriceFormattingUtils.getRsSymbolFormattedString(loyaltyRewards))
        } else {
            loyaltyTv.visibility = View.GONE
        }
    }

}

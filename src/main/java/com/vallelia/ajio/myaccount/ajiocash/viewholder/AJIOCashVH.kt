/*
 * Binds the wallet row of the account screen. One call to setData fills two copies of the same
 * sub-layout, one for cash and one for points. Remote config flags read through ConfigUtils and
 * AppUtils2 decide which breakdown cards show. updateTransferableCash then fills the transferable
 * card and decides whether the transfer-to-bank link is live. Because the holder is recycled, each
 * bind sets visibility and click listeners again instead of relying on earlier state. Clicks are
 * passed out through the two listeners given to the constructor.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.ajiocash.AJIOCashListener
import com.vallelia.ajio.myaccount.ajiocash.listener.TransferToBankClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.visible

import unnamed.AppUtils2

class AJIOCashVH(
    itemView: View,
    val ajioCashListener: AJIOCashListener,
    val bankTransferClickListener: TransferToBankClickListener
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cash and point sections share child ids, so each lookup is scoped to its section's
     * parent view to get distinct views.
     */
    private val cashParentView = itemView.findViewById<View>(R.id.aw_info_cash)
    private val cashIcon = cashParentView.findViewById<ImageView>(R.id.aw_cash_iv)
    private val cashTitle = cashParentView.findViewById<TextView>(R.id.aw_cash_tv)
    private val cashInfo = cashParentView.findViewById<TextView>(R.id.aw_info_tv)
    private val cashAmount = cashParentView.findViewById<TextView>(R.id.aw_amount)
    private val cashPointBackground = cashParentView.findViewById<View>(R.id.aw_point_bg)
    private val cashPointAmount = cashParentView.findViewById<TextView>(R.id.aw_point_amt)
    private val transferableCashCard = cashParentView.findViewById<View>(R.id.aw_transferable_cash_card_view)

    private val nonTransferableCashCard = cashParentView.findViewById<View>(R.id.aw_non_transferable_cash_card_view)
    private val transferableCashText = transferableCashCard.findViewById<TextView>(R.id.aw_transferable_cash_tv)
    private val transferableCashBalance = transferableCashCard.findViewById<TextView>(R.id.aw_transferable_cash_balance_tv)
    /**
     * The non-transferable card reuses the transferable card's text ids, so these lookups go
     * through that card's own view and return views other than the two above.
     */
    private val nonTransferableCashText = nonTransferableCashCard.findViewById<TextView>(R.id.aw_transferable_cash_tv)
    private val nonTransferableCashBalance = nonTransferableCashCard.findViewById<TextView>(R.id.aw_transferable_cash_balance_tv)
    private val transferBankText = transferableCashCard.findViewById<TextView>(R.id.aw_transfer_bank_tv)
    private val forwardIcon = transferableCashCard.findViewById<ImageView>(R.id.aw_forward)

    // Points layout
    private val pointParentView = itemView.findViewById<View>(R.id.aw_info_point)
    private val pointIcon = pointParentView.findViewById<ImageView>(R.id.aw_cash_iv)
    private val pointTitle = pointParentView.findViewById<TextView>(R.id.aw_cash_tv)
    private val pointInfo = pointParentView.findViewById<TextView>(R.id.aw_info_tv)
    private val pointValue = pointParentView.findViewById<TextView>(R.id.aw_amount)
    private val pointBackground = pointParentView.findViewById<View>(R.id.aw_point_bg)
    private val pointPointAmount = pointParentView.findViewById<TextView>(R.id.aw_point_amt)
    private val pointTransferableCashCard = pointParentView.findViewById<View>(R.id.aw_transferable_cash_card_view)
    private val pointNonTransferableCashCard = pointParentView.findViewById<View>(R.id.aw_non_transferable_cash_card_view)

    /**
     * Fills the transferable card and shows the bank-transfer link only when the balance is above
     * 1 and IMPS is enabled in config. For example, a balance of exactly 1 hides the link and 2
     * shows it.
     */
    fun updateTransferableCash(ajioWalletTransform: AjioWalletTransform) {
        transferableCashText.text = UiUtils.getString(R.string.cash_transferable_text)
        transferableCashBalance.text = PriceFormattingUtils.getRsSymbolFormattedString2(ajioWalletTransform.transferableCash)

        if (ajioWalletTransform.transferableCash > 1 && ConfigUtils.isImpsEnabled()) {
            transferBankText.visibility = View.VISIBLE
            forwardIcon.visibility = View.VISIBLE
            transferBankText.setOnClickListener { bankTransferClickListener.transferToBankClick() }
        } else {
            // INVISIBLE keeps the link's space in the layout. The empty listener replaces any
            // transfer listener that a previous bind attached to this recycled view.
            transferBankText.visibility = View.INVISIBLE
            forwardIcon.visibility = View.INVISIBLE
            transferBankText.setOnClickListener { }
        }

    }

    fun setData(ajioWalletData: AjioWalletTransform?) {
        val retireRcsWallet = ConfigUtils.getShouldRetireRcsWallet()
        // Resets all four cards to visible so the branches below start from a known state. When
        // the retire flag is on, this reset is skipped.
        if (!retireRcsWallet) {
            transferableCashCard.visible()
            pointTransferableCashCard.visible()
            nonTransferableCashCard.visible()
            pointNonTransferableCashCard.visible()
        }
        // With no data, both sections are hidden and nothing else is bound or cleared.
        if (ajioWalletData == null) {
            cashParentView.visibility = View.GONE
            pointParentView.visibility = View.GONE
            return
        } else {
            cashParentView.visibility = View.VISIBLE
            pointParentView.visibility = View.VISIBLE
        }
        val ajioCashWalletToBankTransferEnabled = ConfigUtils.isAjioCashWalletToBankTransferEnabled()
        // Card clicks are consumed without action
        transferableCashCard.setOnClickListener { }

        nonTransferableCashCard.setOnClickListener { }
        // The point section's cards are hidden in both branches. The flag only decides whether the
        // cash section keeps its cards.
        if (ajioCashWalletToBankTransferEnabled) {
            pointTransferableCashCard.visibility = View.GONE
            pointNonTransferableCashCard.visibility = View.GONE
        } else {
            transferableCashCard.visibility = View.GONE
            nonTransferableCashCard.visibility = View.GONE
            pointTransferableCashCard.visibility = View.GONE
            pointNonTransferableCashCard.visibility = View.GONE
        }
        cashPointBackground.visibility = View.GONE
        cashPointAmount.visibility = View.GONE
        cashIcon.setImageResource(R.drawable.ic_ajio_cash)
        cashIcon.contentDescription = cashIcon.context.getString(R.string.acc_icon_ajio_cash_icon)
        cashTitle.text = UiUtils.getString(R.string.ajio_cash)
        cashInfo.text = ajioWalletData.cashInfo

        // With this flag on, the headline shows totalCash and the cards show its split. With it
        // off, the headline shows only transferableCash and the non-transferable card is hidden.
        if (AppUtils2.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "non_transferable_cash_enable")) {
            cashAmount.text = PriceFormattingUtils.getRsSymbolFormattedString2(ajioWalletData.totalCash)
            if (ajioCashWalletToBankTransferEnabled) {
                // The retire flag keeps the non-transferable card hidden even when the breakdown
                // is enabled.
                if (ConfigUtils.getShouldRetireRcsWallet()) {
                    nonTransferableCashCard.visibility = View.GONE
                } else {
                    nonTransferableCashCard.visibility = View.VISIBLE
                }
                nonTransferableCashText.text = UiUtils.getString(R.string.cash_non_transferable_text)
                nonTransferableCashBalance.text = PriceFormattingUtils.getRsSymbolFormattedString2(
                    ajioWalletData.nonTransferableCash
                )
                updateTransferableCash(ajioWalletData)
            }
        } else {
            cashAmount.text = PriceFormattingUtils.getRsSymbolFormattedString2(ajioWalletData.transferableCash)
            if (ajioCashWalletToBankTransferEnabled) {
                nonTransferableCashCard.visibility = View.GONE
                updateTransferableCash(ajioWalletData)
            }
        }

        cashParentView.setOnClickListener { ajioCashListener.onAJioCashClicked() }

        pointIcon.setImageResource(R.drawable.ic_ajio_point)
        pointIcon.contentDescription = pointIcon.resources.getString(R.string.acc_icon_ajio_points_icon)
        pointTitle.text = UiUtils.getString(R.string.ajio_points)
        pointInfo.text = ajioWalletData.pointsInfo
        pointValue.text = PriceFormattingUtils.getRsSymbolFormattedString2(ajioWalletData.activePoints)

        // The expiry line appears only for a positive points balance. It joins the points-worth
        // label, the formatted top expiring amount and its date with the fixed words "expiring
        // on".
        if (ajioWalletData.activePoints > 0) {
            pointBackground.visibility = View.VISIBLE
            pointPointAmount.visibility = View.VISIBLE
            pointPointAmount.text = String.format("%s %s expiring on %s", UiUtils.getString(R.string.poits_worth),
                PriceFormattingUtils.getRsSymbolFormattedString2(ajioWalletData.topExpiringPointAmount), ajioWalletData.topExpiringPointDate)
        } else {
            pointBackground.visibility = View.GONE
            pointPointAmount.visibility = View.GONE
        }
        pointParentView.setOnClickListener { ajioCashListener.onAJioPointsClicked() }
    }
}

/*
 * Shows the internal gift card wallet row with an add action that logs an event and asks the
 * listener to open the gift card bottom sheet. The wallet text is built once at construction from
 * the wallet type. The add button only gets its listener in setData, so clicks do nothing before
 * setData is called. refreshView switches the row between enabled and disabled using
 * isNeedToDisable with 34.
 */
package com.vallelia.ajio.payment.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.giftcard.AjioGiftCardEvents
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class PesdkInternalGiftRedemptionSuccess(
    view: View,
    private val clickListener: ClickListener?,
    private val paymentInfoProvider: PaymentInfoProvider
) :
    BasePaymentViewHolder(view), View.OnClickListener {
    private val disableLayer: View = view.findViewById(R.id.disableLayer)
    private val walletInfoText: TextView = view.findViewById(R.id.tvWalletInfo)
    private val addButton: TextView = view.findViewById(R.id.tvAdd)

    init {
        if (LuxeUtil.isAfterCartLuxEnabled())
            addButton.paintFlags = addButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // A null instrument set or gift card gives a null wallet name, which is still passed into
        // the format string.
        val walletName = paymentInfoProvider.paymentInstruments?.eGiftCard?.walletType
        val walletText = UiUtils.getString(R.string.ag_description_title, walletName)
        walletInfoText.text = walletText
    }

    /**
     * Matches the clicked view by instance against addButton; any other view is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            addButton -> {
                AjioGiftCardEvents.paymentAddClickEvent()
                clickListener?.displayAjioGiftCardBottomSheet()
            }
        }
    }

    /**
     * The info text is made visible first so that the enabled branch leaves it shown. When
     * disabled, the text hides, the overlay shows and the add button stops taking clicks. When
     * enabled, the overlay is hidden and both views become clickable.
     */
    override fun refreshView() {
        walletInfoText?.visibility = View.VISIBLE
        if (PaymentUtil.isNeedToDisable(
                34,
                paymentInfoProvider.tenantResponse,
                paymentInfoProvider.netPayable,
                paymentInfoProvider.internalWalletSelectedViews)
        ) {
            walletInfoText?.visibility = View.GONE
            disableLayer?.isClickable = false
            addButton?.isClickable = false
            disableLayer?.visible()
        } else {
            disableLayer?.isClickable = true
            addButton?.isClickable = true
            disableLayer?.gone()
        }
    }

    /**
     * Must be called before the add button responds to clicks.
     */
    fun setData() {
        addButton.setOnClickListener(this)
    }
}

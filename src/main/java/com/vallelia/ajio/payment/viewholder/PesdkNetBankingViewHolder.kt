/*
 * Drives the net banking section of the payment list. A NetBankingUtil is built with this holder's
 * views and with the holder itself as click handler, so taps on bank tiles arrive in onClick here;
 * init hooks the util to the view model. Toggling the panel reports expand or collapse with the
 * adapter position and then redraws. The show-more link hands off to the listener and logs an
 * analytics event.
 */
package com.vallelia.ajio.payment.viewholder

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.PEToggleButton
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.NetBankingUtil
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppConstants
import com.vallelia.ajio.utility.LuxeUtil

@StabilityInferred(parameters = 0)
class PesdkNetBankingViewHolder(
    v: View,
    val clickListener: ClickListener?,
    val paymentInfoProvider: PaymentInfoProvider,
    val paymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?
) : BasePaymentViewHolder(v), View.OnClickListener {
    val expandToggle: PEToggleButton = v.findViewById(R.id.netbanking_toggle_expand)
    val expandablePanel: AjioCustomExpandablePanel =
        v.findViewById(R.id.expandable_payment_netbanking)
    private val showMoreBank: TextView = v.findViewById(R.id.view_netbanking_tv_showMorebank)
    val newCustomEvents: NewCustomEventsRevamp =
        AnalyticsManager.getInstance().newCustomEventsRevamp
    /**
     * This property is initialised before the init block runs, because it is declared first, so
     * initObserver in init finds it ready.
     */
    val netBankingUtil: NetBankingUtil = NetBankingUtil(
        v,
        clickListener,
        this,
        showMoreBank,
        paymentInfoProvider,
        expandToggle
    )

    init {
        if (LuxeUtil.isAfterCartLuxEnabled()) showMoreBank.apply {
            paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        netBankingUtil.initObserver(paymentViewModel, lifecycleOwner)
        expandToggle.setOnCheckedChangeListener { _, paramBoolean ->
            expandToggle.isChecked = paramBoolean
            if (paramBoolean) {
                clickListener?.toggleNetBankingClicks(NetbankingType.EXPAND, layoutPosition)
                // While canExpand is false, an expansion asks the provider for the unused-wallet
                // check and then sets the flag, so the check runs only once until something resets
                // it.
                if (!expandToggle.canExpand) {
                    paymentInfoProvider.checkUnusedWalletHasAmount(false, false)
                    expandToggle.canExpand = true
                }
            } else clickListener?.toggleNetBankingClicks(NetbankingType.COLLAPSE, layoutPosition)
            refreshView()
        }
        showMoreBank.setOnClickListener {
            // The full bank list opens on the payment screen (the checkout's startNetBanking).
            clickListener?.startNetBanking()
            // This also hides any net banking error message before the see-more event is recorded.
            clickListener?.updateNetBankingErrorMsg(false)
            newCustomEvents.addSeeMoreEvent()
        }
    }

    /**
     * Marks the bank as selected in the util, then shows the proceed button only on that slot
     * among slots 0..3, skipping null slots. For example, bankPosition 2 shows slot 2's
     * proceed_btn_tv and hides it on slots 0, 1 and 3. A position outside 0..3 hides every button.
     */
    fun highlightBank(bankPosition: Int) {
        netBankingUtil.setSelection(bankPosition)

        for (i in 0..3) {
            var bank_proceedBtn_Tv: AjioTextView? = null
            if (netBankingUtil.bank[i] != null) {
                bank_proceedBtn_Tv = netBankingUtil.bank[i]!!.findViewById(R.id.proceed_btn_tv)
            }
            if (i == bankPosition) {
                if (bank_proceedBtn_Tv != null) {
                    bank_proceedBtn_Tv.visibility = View.VISIBLE
                }
            } else {
                if (bank_proceedBtn_Tv != null) {
                    bank_proceedBtn_Tv.visibility = View.GONE
                }
            }
        }

    }

    override fun onClick(v: View) {
        val id = v.id
        // The tapped id is checked against the four slots in order. A tap that matches no slot
        // still reaches the price refresh below.
        if (netBankingUtil.bank[0] != null && id == netBankingUtil.bank[0]!!.id) {
            highlightBank(0)
        } else if (netBankingUtil.bank[1] != null && id == netBankingUtil.bank[1]!!.id) {
            highlightBank(1)
        } else if (netBankingUtil.bank[2] != null && id == netBankingUtil.bank[2]!!.id) {
            highlightBank(2)
        } else if (netBankingUtil.bank[3] != null && id == netBankingUtil.bank[3]!!.id) {
            highlightBank(3)
        }
        // After any tap, the price validation is reset with null and the price is recalculated
        // from the view model.
        netBankingUtil.refreshPriceValidation(null)
        netBankingUtil.calculatePrice(paymentViewModel)
    }

    override fun refreshView() {
        // The tenant response is read fresh on each call, so the redraw uses the provider's
        // current data.
        val tenantResponse = paymentInfoProvider.tenantResponse
        netBankingUtil.refreshView(expandToggle, tenantResponse)
    }

    fun setData(data: List<PaymentInstrumentInfo?>?, dataPaymentInstrument: PaymentInstrumentType?) {
        netBankingUtil.setData(data, dataPaymentInstrument)
    }

}

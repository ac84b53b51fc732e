/*
 * Shows the EMI payment section and lets the user pick one of up to four banks. The constructor
 * takes the toggle's text from the EMI instrument in the provider's instrument list. It also
 * builds an EMIUtil, which holds the bank views and does the price and refresh work, and registers
 * that util's observers on the view model. Each construction sets the shared
 * PaymentUIUtil.isDataSet flag. A click on a bank view goes through onClick to selectBank, and
 * then price validation is cleared and the price is recalculated.
 */
package com.vallelia.ajio.payment.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.PEToggleButton
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentUIUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.utility.LuxeUtil

import unnamed.CheckedChangeHandler
import unnamed.EmiClickListener

/**
 * The holder is passed to EMIUtil as its click listener, so bank views report back to onClick
 * here.
 */
class PesdkEMIViewHolder(
    rootView: View,
    val clickListener: ClickListener?,
    val paymentInfoProvider: PaymentInfoProvider,
    val paymentViewModel: PaymentViewModel?,
    owner: LifecycleOwner?
) : BasePaymentViewHolder(rootView), View.OnClickListener {

    val emiToggle: PEToggleButton = rootView.findViewById(R.id.emi_toggle_expand)
    val emiPanel: AjioCustomExpandablePanel = rootView.findViewById(R.id.emi_payment)
    val newCustomEvents: NewCustomEventsRevamp?
    val emiUtil: EMIUtil

    init {
        val offerTxt: TextView = rootView.findViewById(R.id.view_emi_tv_showMorebank)
        newCustomEvents = AnalyticsManager.getInstance().newCustomEventsRevamp
        emiUtil = EMIUtil(rootView, clickListener, this, paymentInfoProvider)
        val emiRefreshBtn: LinearLayout = rootView.findViewById(R.id.emi_refresh_button)
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            offerTxt.paintFlags = offerTxt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        PaymentUIUtil.isDataSet = true
        // Null when the provider has no EMI instrument, in which case all three toggle texts are
        // set to null.
        val instrumentType: PaymentInstrumentType? = PaymentUtil.getInstrumentType(
            ConstantUtils.EMI, paymentInfoProvider.paymentInstruments
        )
        emiToggle.text = instrumentType?.paymentInstrumentName
        emiToggle.setTextOff(instrumentType?.paymentInstrumentName)
        emiToggle.setTextOn(instrumentType?.paymentInstrumentName)
        // Both arguments may be null; they are passed to the util as given.
        emiUtil.initObserver(paymentViewModel, owner)
        emiRefreshBtn.setOnClickListener(EmiClickListener(this, 0))
        emiToggle.setOnCheckedChangeListener(CheckedChangeHandler(this, 8))
        offerTxt.setOnClickListener(EmiClickListener(this, 1))
    }

    /**
     * Marks the selection in the util, then shows the proceed button only for the bank at index
     * and hides the rest. For index 2, bank 2's button shows and banks 0, 1 and 3 are hidden.
     * Missing bank views are skipped, and an index outside 0..3 hides every button.
     */
    fun selectBank(index: Int) {
        emiUtil.setSelection(index)
        for (i in 0 until 4) {
            val v: View? = emiUtil.bank[i]
            var button: View? = null
            if (v != null) {
                button = v.findViewById<LinearLayout>(R.id.emi_proceed_button)
            }
            if (i == index) {
                button?.visibility = View.VISIBLE
            } else {
                button?.visibility = View.GONE
            }
        }
    }

    /**
     * The first branch whose bank id matches is taken. A null bank never matches. Views that match
     * no bank still clear price validation and recalculate the price.
     */
    override fun onClick(view: View) {
        when (view.id) {
            emiUtil.bank[0]?.id -> {
                selectBank(0)
            }
            emiUtil.bank[1]?.id -> {
                selectBank(1)
            }
            emiUtil.bank[2]?.id -> {
                selectBank(2)
            }
            emiUtil.bank[3]?.id -> {
                selectBank(3)
            }
        }
        emiUtil.refreshPriceValidation(null)
        emiUtil.calculatePrice(paymentViewModel)
    }

    /**
     * Only the first entry's featured_emi is used; a null or empty list passes null.
     */
    fun setData(paymentInstrumentInfoList: List<PaymentInstrumentInfo>?) {
        emiUtil.handleViewMore(paymentInstrumentInfoList)
        emiUtil.setData(paymentInstrumentInfoList?.getOrNull(0)?.featured_emi)
    }

    /**
     * Reads the tenant response again on every refresh, so the latest value is used.
     */
    override fun refreshView() {
        val tenantResponse: TenantResponse? = paymentInfoProvider.tenantResponse
        emiUtil.refreshView(emiToggle, tenantResponse, paymentViewModel)
    }
}

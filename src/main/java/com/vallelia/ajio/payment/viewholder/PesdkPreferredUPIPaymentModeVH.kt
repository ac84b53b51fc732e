/*
 * A saved UPI id from the preferred instrument becomes a UpiAppInfo, and calculatePrice hands that
 * info straight to the row's UPIUtil. Binding also records the instrument id in
 * PreferredUPIConfig, which is shared across the app, and takes the row title from there. The
 * toggle's enabled state follows the tenant, the amount left to pay and the picked internal
 * wallets through PaymentModeUtil.
 */
package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.PEToggleButton
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.upi.PreferredUPIConfig
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.PaymentModeUtil
import com.vallelia.ajio.payment.utils.UPIUtil
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.UpiAppInfo
import com.vallelia.ajio.utility.setHeading
import unnamed.CheckedChangeHandler

/**
 * The preferred payment mode row (type 35): the UPI id the user paid with last time, offered on
 * top of the list. Opening it asks for its price (CheckedChangeHandler kind 10); the proceed
 * button pays like the UPI row.
 */
class PesdkPreferredUPIPaymentModeVH(
    v: View,
    val clickListener: ClickListener?,
    val paymentInfoProvider: PaymentInfoProvider,
    val paymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?
) : BasePaymentViewHolder(v) {

    val preferredModeToggle: PEToggleButton = v.findViewById(R.id.upi_toggle_expand)
    val preferredModePanel: AjioCustomExpandablePanel = v.findViewById(R.id.expandable_payment_upi)
    private val titleText: TextView? = v.findViewById(R.id.tv_preferred_upi_title)
    private val errorMessage: TextView? = v.findViewById(R.id.upi_invalid_error_tv)
    private val proceedText: TextView? = v.findViewById(R.id.proceed_btn_tv)
    val newCustomEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    val upiUtil: UPIUtil = UPIUtil(v.context, errorMessage)
    private val paymentModeUtil = PaymentModeUtil()

    /** The saved UPI id of the preferred mode, as the price check and the payment take it. */
    var upiAppInfo: UpiAppInfo? = null

    init {
        // Runs before the toggle listener is set, so UPIUtil already holds the view model,
        // lifecycle owner, provider and proceed text when the first price request reaches it.
        upiUtil.setDataForCalculatePrice(paymentViewModel, lifecycleOwner, paymentInfoProvider, clickListener, null, proceedText)
        preferredModePanel.setHeading()
        preferredModeToggle.setOnCheckedChangeListener(CheckedChangeHandler(this, 10))
    }

    fun setData(preferredMode: PaymentInstrumentInfo?) {
        // A null preferred mode leaves upiAppInfo null. Otherwise the masked UPI id serves as both
        // the shown text and the name.
        upiAppInfo = preferredMode?.let {
            UpiAppInfo().apply {
                paymentInstrumentId = it.paymentInstrumentId
                displayUPIInfo = it.maskedUPIInfo
                name = it.maskedUPIInfo
            }
        }
        // Written to a shared object, so the value outlives this holder and each bind overwrites
        // it, with null when there is no preferred mode.
        PreferredUPIConfig.recentlySelectedUPIPaymentId = preferredMode?.paymentInstrumentId
        val header = PreferredUPIConfig.preferredPaymentHeader()
        // A non-empty configured header wins. With an empty header, the masked UPI id of the
        // preferred mode becomes the title.
        titleText?.let { setText(it, if (header.isNotEmpty()) header else preferredMode?.maskedUPIInfo) }
    }

    override fun refreshView() {
        // Passes 12, the same value the UPI row uses, but null for the disabled flag, where the
        // UPI row passes its instrument's flag.
        paymentModeUtil.refreshView(preferredModeToggle, 12, paymentInfoProvider.tenantResponse, paymentInfoProvider.netPayable,
            paymentInfoProvider.internalWalletSelectedViews, null)
    }

    fun calculatePrice(calculatePriceRequestType: CalculatePriceRequestType, upiApps: UpiAppInfo?) {
        upiUtil.calculatePrice(upiApps, calculatePriceRequestType)
    }

    /** Sends the checkout event of an action on the preferred mode, labelled with the UPI kind. */
    fun trackPreferredModeAction(action: String) {
        // The action string is passed through unchanged. The category is always checkout
        // interactions, the label is "UPI" and the last argument is null.
        clickListener?.sendNewCustomEvent(
            newCustomEvents.EC_CHECKOUT_INTERACTIONS,
            action,
            "UPI",
            "preferred_mode_action",
            null
        )
    }
}

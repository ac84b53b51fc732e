package com.vallelia.ajio.payment.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel
import com.vallelia.ajio.customviews.widgets.PENonScrollableListView
import com.vallelia.ajio.customviews.widgets.PEToggleButton
import com.vallelia.ajio.payment.adapter.UPIAdapter
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.listener.UPIListener
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.PaymentModeUtil
import com.vallelia.ajio.payment.utils.UPIUtil
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.UPI
import com.vallelia.ajio.services.data.Payment.UpiAppInfo
import com.vallelia.ajio.utility.setHeading
import unnamed.CheckedChangeHandler
import unnamed.MultiActionTouchListener
import unnamed.UpiViewClickListener

/**
 * The UPI payment option: the UPI apps on the device (paid by intent), a saved UPI id, and a
 * field to type a UPI id, which is verified before paying. Opening the option asks for its price
 * (CheckedChangeHandler kind 11); the proceed button pays (UpiViewClickListener kind 0).
 */
class PesdkUPIViewHolder(
    v: View,
    val clickListener: ClickListener?,
    val paymentInfoProvider: PaymentInfoProvider,
    val paymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?
) : BasePaymentViewHolder(v), UPIListener {

    val upiToggle: PEToggleButton = v.findViewById(R.id.upi_toggle_expand)
    val upiPanel: AjioCustomExpandablePanel = v.findViewById(R.id.expandable_payment_upi)
    val upiIdInput: EditText = v.findViewById(R.id.upi_value)
    val errorMessage: TextView = v.findViewById(R.id.upi_invalid_error_tv)
    val saveUpiCheckBox: CheckBox = v.findViewById(R.id.upi_enroll_check_box)
    private val proceedText: TextView? = v.findViewById(R.id.proceed_btn_tv)
    private val appList: PENonScrollableListView? = v.findViewById(R.id.upi_intent_app)
    val newCustomEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    val upiUtil: UPIUtil = UPIUtil(v.context, errorMessage)
    private val paymentModeUtil = PaymentModeUtil()
    private var upiData: PaymentInstrumentType? = null

    /** The saved UPI id of the user, when there is one. */
    var savedUpiInfo: PaymentInstrumentInfo? = null

    /** The saved UPI chosen to pay with; null when the typed id is used. */
    var selectedUpi: UPI? = null

    /** The saved UPI whose price result is still to be carried over to a typed id. */
    var savedUpi: UPI? = null

    init {
        upiUtil.setDataForCalculatePrice(paymentViewModel, lifecycleOwner, paymentInfoProvider, clickListener, null, proceedText)
        upiPanel.setHeading()
        upiToggle.setOnCheckedChangeListener(CheckedChangeHandler(this, 11))
        proceedText?.setOnClickListener(UpiViewClickListener(this, 0))
        v.findViewById<View>(R.id.tv_how_to_find_upi)?.setOnClickListener(UpiViewClickListener(this, 1))
        upiIdInput.setOnTouchListener(MultiActionTouchListener(this, 7))
    }

    fun setData(upi: PaymentInstrumentType?, saveUPI: PaymentInstrumentType?, isManualUpiErrorShown: Boolean) {
        upiData = upi
        upiUtil.setData(upi)
        val adapter = UPIAdapter(itemView.context, upiUtil.installedApps, this, clickListener, upiUtil)
        // the app chosen stays chosen when its price check binds the row again
        upiUtil.upiAdapter?.let { adapter.setSelected(it.selectedPosition) }
        upiUtil.upiAdapter = adapter
        appList?.adapter = adapter
        // The last saved id is offered first; typing into the field drops it (MultiActionTouchListener).
        savedUpiInfo = saveUPI?.paymentInstrumentsInfo?.lastOrNull()
        selectedUpi = savedUpiInfo?.let { UPI(paymentInstrumentId = it.paymentInstrumentId, vpa = it.maskedUPIInfo) }
        savedUpi = selectedUpi
        upiUtil.setSelectedUPI(selectedUpi)
        selectedUpi?.vpa?.let { upiIdInput.setText(it) }
        errorMessage.visibility = if (isManualUpiErrorShown) View.VISIBLE else View.GONE
    }

    override fun refreshView() {
        paymentModeUtil.refreshView(upiToggle, 12, paymentInfoProvider.tenantResponse, paymentInfoProvider.netPayable,
            paymentInfoProvider.internalWalletSelectedViews, upiData?.paymentInstrumentDisabled)
    }

    override fun calculatePrice(calculatePriceRequestType: CalculatePriceRequestType, upiApps: UpiAppInfo?) {
        upiUtil.calculatePrice(upiApps, calculatePriceRequestType)
    }

    override fun onHowToFindUpiClicked() {
        clickListener?.howToFindUPIClick()
    }

    override fun refreshPriceValidation(priceValidation: PriceValidation?) {
        upiUtil.refreshPriceValidation(priceValidation)
    }
}

/*
 * Runs the wallet section of a payment screen. It binds the wallet instruments to a list view
 * through an adapter, tracks which row is selected and asks for a price recalculation when a
 * different wallet is chosen. Results arrive through the view model observable registered in
 * initObserver, so that call must come before calculatePrice for results to be applied here.
 * Selection state is split across selectedPaymentInstrumentInfo, prevPos and each instrument's
 * selected flag, and resetSelection clears all three together. Paying builds a wallet payment from
 * the chosen instrument's stored price validation and passes it to the click listener.
 */
package com.vallelia.ajio.payment.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ToggleButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.customviews.widgets.PENonScrollableListView
import com.vallelia.ajio.payment.adapter.WalletAdapter
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.listener.WalletListener
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.Wallet
import com.vallelia.ajio.services.utils.JsonUtils

@StabilityInferred(parameters = 0)
class WalletUtil(context: Context?, listener: ClickListener?, list: PENonScrollableListView, paymentInfoProvider: PaymentInfoProvider, walletListener: WalletListener) {
    private val context: Context? = context
    private val clickListener: ClickListener? = listener
    private val walletListener: WalletListener = walletListener
    private val listView: PENonScrollableListView = list
    private val paymentModeUtil = PaymentModeUtil()
    var errorTV: View? = null
    private var adapter: WalletAdapter? = null
    var paymentInstrumentType: PaymentInstrumentType? = null
    private val paymentInfoProvider: PaymentInfoProvider = paymentInfoProvider
    /**
     * The instrument whose price request was last sent. Incoming results are written onto this
     * object, so it is replaced only when a wallet with a different code is picked.
     */
    var selectedPaymentInstrumentInfo: PaymentInstrumentInfo? = null
    /**
     * Index of the currently marked row, or -1 when none. clickPosition uses it to clear the old
     * row's flag before marking the new one.
     */
    var prevPos = -1

    fun showOfferDetails(offerDetails: OfferDetails) {
        clickListener?.showOfferFragment(offerDetails)
    }

    fun refreshView(toggleBtn: ToggleButton) {
        // Passes the same mode identifier 11 that sendSelectEvent uses. The disabled flag is null
        // until setWalletData has supplied an instrument type.
        paymentModeUtil.refreshView(toggleBtn, 11, paymentInfoProvider.tenantResponse, paymentInfoProvider.netPayable, paymentInfoProvider.internalWalletSelectedViews, paymentInstrumentType?.paymentInstrumentDisabled)
    }

    fun initObserver(lifecycleOwner: LifecycleOwner?, paymentViewModel: PaymentViewModel?) {
        if (paymentViewModel != null && lifecycleOwner != null) {
            // Registered against lifecycleOwner. If either argument is null, nothing is observed
            // and wallet price results are never applied by this class.
            paymentViewModel.getCalculatePriceDataObservable().observe(lifecycleOwner) { data ->
                handlePriceCalculateResult(data, paymentViewModel)
            }
        }
    }

    // Applies a wallet price calculation result: aborts on a backend cart error, otherwise stores the validation on the selected instrument
    private fun handlePriceCalculateResult(data: PriceValidationData, paymentViewModel: PaymentViewModel?) {
        // The observable also carries results for other request types, so anything not tagged
        // WALLET is ignored.
        if (data.requestType == CalculatePriceRequestType.WALLET) {
            val priceValidationData = data.priceValidationData
            // Status 0 carries a response to apply. Status 1 only dismisses the progress view.
            if (priceValidationData.status == 0) {
                val priceValidation = priceValidationData.data
                // A non-empty error code wins over any price split-up in the same response and
                // aborts the transaction instead of updating the order summary.
                if (priceValidation != null && priceValidation.error != null && !TextUtils.isEmpty(priceValidation.error?.code)) {
                    paymentViewModel?.abortTransaction(priceValidation.error, paymentInfoProvider.tenantResponse, paymentInfoProvider.netPayable)
                    val intent = Intent()
                    val bundle = Bundle()
                    // The error is serialised to JSON and flagged as a backend cart error so that
                    // the receiver of the intent can tell it apart from other aborts.
                    bundle.putString(ConstantUtils.TRANSACTION_RESPONSE, JsonUtils.toJson(priceValidation.error))
                    bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true)
                    intent.putExtras(bundle)
                    clickListener?.abortAsCartError(intent)
                } else {
                    if (priceValidation != null && priceValidation.priceSplitup != null && selectedPaymentInstrumentInfo != null) {
                        // Offer details are overwritten only when the split-up has some; otherwise
                        // the instrument keeps whatever offer details it already held.
                        if (priceValidation.priceSplitup?.offerDetails != null) {
                            selectedPaymentInstrumentInfo?.offerDetails = priceValidation.priceSplitup?.offerDetails
                        }
                        selectedPaymentInstrumentInfo?.priceValidation = priceValidation
                        clickListener?.refreshOrderSummary(priceValidation)
                    }
                    clickListener?.hideProgressView()
                }
            } else if (priceValidationData.status == 1) {
                clickListener?.hideProgressView()
            }
            adapter?.notifyDataSetChanged()
        }
    }

    fun refreshPriceValidation(priceValidation: PriceValidation?) {
        clickListener?.refreshOrderSummary(priceValidation)
    }

    fun calculatePrice(paymentViewModel: PaymentViewModel?, paymentInstrumentInfo: PaymentInstrumentInfo?) {
        paymentInstrumentInfo?.let {
            // Comparison ignores case. With no prior selection, a non-null code never matches, so
            // the first pick always sends a request, while tapping the already selected wallet
            // again does nothing.
            if (!selectedPaymentInstrumentInfo?.code.equals(paymentInstrumentInfo.code, true)) {
                // The outgoing instrument's result is cleared so that a stale validation is not
                // reused if it is selected again later.
                selectedPaymentInstrumentInfo?.offerDetails = null
                selectedPaymentInstrumentInfo?.priceValidation = null
                clickListener?.showProgressView()
                selectedPaymentInstrumentInfo = paymentInstrumentInfo
                if (paymentViewModel != null) {
                    val request = PriceRequest()
                    request.instrumentInstanceCode = paymentInstrumentInfo.code
                    request.paymentInstrument = paymentInstrumentType?.paymentInstrumentCode
                    paymentViewModel.priceRequest(request,
                        paymentInfoProvider.paymentInstruments, paymentInfoProvider.tenantResponse, CalculatePriceRequestType.WALLET, paymentInfoProvider.internalWalletSelectedViews)
                }
            }
        }
    }

    fun clickPosition(pos: Int) {
        paymentInstrumentType?.paymentInstrumentsInfo?.let {
            // Both indices are bounds-checked, but pos is stored even when out of range. Example:
            // size 3, prevPos 1, pos 2 clears row 1, marks row 2 and sets prevPos to 2.
            if (prevPos > -1 && prevPos < it.size) {
                it[prevPos]?.selected = false
            }
            if (pos > -1 && pos < it.size) {
                it[pos]?.selected = true
            }
            prevPos = pos
            // Picking a row hides any error shown for a missing selection.
            errorTV?.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        }
    }

    fun doPayWithWallet(pos: Int) {
        paymentInstrumentType?.paymentInstrumentsInfo?.let {
            // The instrument's priceValidation may still be null if its calculation has not
            // returned. It is passed to payByWallet as it is, and nothing is sent unless
            // tenantResponse is non-null.
            if (pos > -1 && pos < it.size) {
                val wallet = Wallet()
                wallet.code = it[pos]?.code
                val tenantResponse = paymentInfoProvider.tenantResponse
                tenantResponse?.let { t ->
                    clickListener?.doPayWithWallet(PaymentUtil.payByWallet(wallet, t, it[pos]?.priceValidation, paymentInfoProvider.netPayable))
                }
            }
        }
    }

    fun setWalletData(data: PaymentInstrumentType?) {
        paymentInstrumentType = data
        data?.let {
            adapter = WalletAdapter(context, it.paymentInstrumentsInfo, walletListener, paymentInfoProvider)
            // Seeds the new adapter with the last selected index so that re-binding keeps the
            // highlight.
            adapter?.setSelected(prevPos)
            listView.adapter = adapter
        }
    }

    fun sendSelectEvent() {
        paymentModeUtil.sendSelectEvent(11)
    }

    fun resetData(paymentViewModel: PaymentViewModel?) {
        clickListener?.showProgressView()
        // The recalculation request is sent first and the local selection is cleared right away,
        // not when the result arrives.
        paymentViewModel?.ajioPriceCalculateRequest(paymentInfoProvider.paymentInstruments, paymentInfoProvider.tenantResponse, CalculatePriceRequestType.WALLET,
            paymentInfoProvider.internalWalletSelectedViews)
        resetSelection()
    }

    fun resetSelection() {
        paymentInstrumentType?.paymentInstrumentsInfo?.let {
            for (info in it) {
                info?.let { p ->
                    p.priceValidation = null
                    p.offerDetails = null
                    p.selected = false
                }
            }
        }
        selectedPaymentInstrumentInfo = null
        // Resetting prevPos keeps the next clickPosition from clearing a row that is no longer
        // marked.
        prevPos = -1
        adapter?.notifyDataSetChanged()
    }
}

/*
 * Runs the payment step for a hosting checkout that implements OnPaymentClickListener. The host
 * draws rows and progress, while this fragment, as the rows' ClickListener, turns taps into price
 * requests and pay-now calls. On view creation it observes four PaymentViewModel LiveData through
 * callback objects and asks for the first price. Results go to the host or are written as
 * PEFragmentData into the activity-scoped PESharedViewModel. That view model also holds the
 * instruments, tenant response, net payable and selected wallets every request reads. Pay-now
 * calls run as Rx Singles on the io scheduler, are delivered on the main thread and are disposed
 * with the view.
 */
package com.vallelia.ajio.payment.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.JsonObject
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.giftcard.AJIOGiftCardListener
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.emi.AllBanksEmiFragment
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.netbanking.NetBankingListFragment
import com.vallelia.ajio.payment.listener.OnPaymentClickListener
import com.vallelia.ajio.payment.repo.PaymentRepo
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.viewholder.NetbankingType
import com.vallelia.ajio.payment.viewholder.PaymentMode
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TransactionStatusRequest
import com.vallelia.ajio.services.data.Payment.UPI
import com.vallelia.ajio.services.data.Payment.UpiAppInfo
import com.vallelia.ajio.services.utils.JsonUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.InternalWalletCallbackLambda
import unnamed.PaymentInstrumentsCallback
import unnamed.PaymentListCallback
import unnamed.PaymentStatusCallback
import unnamed.PriceValidationHandler

/**
 * The payment options of the checkout. It sits inside the checkout screen, which draws the
 * options (OnPaymentClickListener.refreshView) and gets this fragment as their ClickListener:
 * choosing an option asks for its price, paying sends the pay-now request for that mode, and
 * every result goes to the shared view model's fragment data, which the checkout reads. A UPI
 * payment is then polled every 5 seconds (UpiStatusTimer) until it ends.
 */
class PeCheckoutFragment : Fragment(), ClickListener, AJIOGiftCardListener {

    companion object {
        const val TAG = "PeCheckoutFragment"

        /** How long a UPI payment is waited for before it is aborted (5 minutes). */
        private const val UPI_TIMEOUT = 5 * 60 * 1000L

        /**
         * The arguments pass through unchanged, and addNewCard hands the same Bundle on to the
         * card form.
         */
        fun newInstance(args: Bundle?): PeCheckoutFragment = PeCheckoutFragment().apply { arguments = args }
    }

    /**
     * Activity-scoped, so the host and sibling fragments of the same activity read and write the
     * same instance.
     */
    val peSharedViewModel: PESharedViewModel by activityViewModels()

    /** Other names the checkout's callbacks use for the shared view model. */
    val sharedViewModel: PESharedViewModel get() = peSharedViewModel
    val checkoutViewModel: PESharedViewModel get() = peSharedViewModel

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the explicit
     * getPaymentViewModel below; the view model itself is fragment-scoped.
     */
    @get:JvmName("paymentViewModelValue")
    val paymentViewModel: PaymentViewModel by viewModels()

    fun getPaymentViewModel(): PaymentViewModel = paymentViewModel

    /** The checkout (parent fragment or activity) that draws the options and the progress. */
    val onPaymentClickListener: OnPaymentClickListener?
        get() = (parentFragment as? OnPaymentClickListener) ?: (activity as? OnPaymentClickListener)
    /**
     * Both names resolve on each use: parent fragment first, then activity. Each is null if
     * neither implements the listener, and every call through it then does nothing.
     */
    val paymentClickListener: OnPaymentClickListener? get() = onPaymentClickListener

    /**
     * The UPI poll timer, replaced on each collect request and cancelled on abort and when the
     * view goes.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Holds the state of the last wallet toggle, not whether any wallet is still selected.
     */
    var isInternalWalletApplied = false
    /**
     * Overwritten by each UPI pay-now answer and used by pollStatus and upiRedirect to name the
     * transaction; an answer without an id sets it to null.
     */
    private var engineTransactionId: String? = null
    /**
     * Holds every Single subscribed through subscribe; cleared with the view so no result lands on
     * views that are gone.
     */
    private val disposables = CompositeDisposable()

    fun checkoutData(): PESharedViewModel = peSharedViewModel

    fun fragmentDataHolder(): PESharedViewModel = peSharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pecheckout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is a callback object bound to this fragment and tied to the view's
        // lifecycle.
        paymentViewModel.getCalculatePriceDataObservable().observe(viewLifecycleOwner, PriceValidationHandler(this)::invoke)
        paymentViewModel.transactionGetStatusData.observe(viewLifecycleOwner, PaymentStatusCallback(this)::invoke)
        paymentViewModel.paymentInstrumentsData.observe(viewLifecycleOwner, PaymentInstrumentsCallback(this)::invoke)
        paymentViewModel.walletsLiveData.observe(viewLifecycleOwner, InternalWalletCallbackLambda(this)::invoke)
        // Progress goes up before the first price request is made.
        onPaymentClickListener?.showProgressView()
        calculateAjioPrice()
    }

    override fun onDestroyView() {
        // The timer is cancelled first so no poll starts after the view is gone.
        mTimer?.cancel()
        disposables.clear()
        super.onDestroyView()
    }

    /** Asks for the price with no instrument chosen yet. */
    fun calculateAjioPrice() {
        // Uses request type INTERNAL_WALLET with the wallets currently selected, so a wallet
        // toggle reprices through here.
        paymentViewModel.ajioPriceCalculateRequest(peSharedViewModel.paymentInstruments, peSharedViewModel.tenantResponse,
            CalculatePriceRequestType.INTERNAL_WALLET, peSharedViewModel.internalWalletSelectedViews)
    }

    /** The stored-card loyalty balances are not asked for here: the options' rows show without them. */
    fun getBulkStoredCardLPbalance() {
        val shared = peSharedViewModel
        // PaymentListCallback is invoked directly with a success built from the shared
        // instruments, and null stands in for stored-card balances.
        PaymentListCallback(this)(DataCallback.onSuccess(PaymentRepo.getUIList(shared.paymentInstruments,
            PaymentRepo.checkIfEarnPointAvailable(shared.paymentInstruments), null, shared.internalWalletSelectedViews, shared.internalWalletsAvailable)))
        onPaymentClickListener?.dismissProgressView()
    }

    /** The balances of the internal wallets the instruments offer, asked for until they came back (PaymentInstanceData.walletRequestNeeded). */
    fun fetchInternalWallets() {
        val shared = peSharedViewModel
        // Returns without a request when the flag is off, the instruments are null, or they offer
        // no internal wallet.
        val offered = shared.paymentInstruments?.takeIf { PaymentInstanceData.walletRequestNeeded && it.isIWAvailable } ?: return
        // Collects the non-null codes of the internal-wallet instruments; an absent type gives an
        // empty list.
        val needed = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, offered)?.paymentInstrumentsInfo.orEmpty().mapNotNullTo(ArrayList()) { it?.code }
        paymentViewModel.fetchInternalWallets(offered, shared.tenantResponse, needed, shared.isFetchWalletDelayNeeded)
    }

    fun refreshView(priceValidation: PriceValidation?, requestType: CalculatePriceRequestType?, isRecalculated: Boolean) {
        onPaymentClickListener?.setPriceValidation(priceValidation)
        onPaymentClickListener?.refreshOrderSummary(priceValidation)
        // Progress is dismissed only when isRecalculated is true.
        if (isRecalculated) onPaymentClickListener?.dismissProgressView()
    }

    fun showPriceError() {
        onPaymentClickListener?.dismissProgressView()
        // Flags a backend cart error for the checkout, along with whether pay now was already
        // clicked.
        peSharedViewModel.setFragmentData(PEFragmentData(PaymentInstanceData.isPayNowClicked(), backendCartError = true))
    }

    fun onPriceValidationFailed() {
        onPaymentClickListener?.dismissProgressView()
    }

    /** The preferred UPI row opens once the first price is known. */
    fun enablePreferredUPI() {
        PaymentInstanceData.preferredUPIOpen = PaymentInstanceData.isPreferredEnabled
    }

    /** The COD captcha's answer: a passed check pays by COD, a failed one closes the COD option. */
    fun fraudEngineCodAction(passed: Boolean) {
        if (passed) doPayWIthCOD() else onPaymentClickListener?.onClickCODDismissed()
    }

    fun pollStatus() {
        // Before any UPI answer, the request carries a null tenant transaction id.
        val request = TransactionStatusRequest(tenantTransactionId = engineTransactionId)
        subscribe(paymentViewModel.paymentRepo.transactionGetStatusRequest(request, peSharedViewModel.tenantResponse)) {
            // The answer is pushed into the LiveData that PaymentStatusCallback observes, so
            // polled and observed results share one path.
            paymentViewModel.transactionGetStatusData.value = it
        }
    }

    /** The UPI payment ended (paid or failed): its final state is fetched from the pay-now redirect. */
    fun upiRedirect() {
        // An empty id is sent when none is stored.
        subscribe(paymentViewModel.paymentRepo.upiRedirect(engineTransactionId ?: "")) { onPayNowResult(it) }
    }

    fun abortTransaction(reason: String) {
        // The UPI timer is stopped first so it runs no further once the payment is aborted.
        mTimer?.cancel()
        onPaymentClickListener?.dismissProgressView()
        peSharedViewModel.setFragmentData(PEFragmentData(true, reason))
    }

    private fun <T> subscribe(single: Single<DataCallback<T>>, onResult: (DataCallback<T>) -> Unit) {
        // An error becomes an empty DataCallback, so onResult handles a thrown error like any
        // other failed answer.
        disposables.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { onResult(DataCallback()) }))
    }

    /** A pay-now answer goes to the checkout; a UPI collect request waits for the user's app. */
    private fun onPayNowResult(result: DataCallback<JsonObject>) {
        onPaymentClickListener?.dismissProgressView()
        // Only a SUCCESS status carries the response JSON to the checkout; anything else sends the
        // pay-now flag alone.
        if (result.status == DataCallback.SUCCESS) {
            peSharedViewModel.setFragmentData(PEFragmentData(PaymentInstanceData.isPayNowClicked(), JsonUtils.toJson(result.data)))
        } else {
            peSharedViewModel.setFragmentData(PEFragmentData(PaymentInstanceData.isPayNowClicked()))
        }
    }

    private fun payNow(request: PayNowRequest?, pay: (PayNowRequest) -> Single<DataCallback<JsonObject>>) {
        // A null request does nothing: no flag, no progress.
        request ?: return
        // Set before the call, so every later PEFragmentData reports pay now as clicked.
        PaymentInstanceData.isPayNowClicked = true
        onPaymentClickListener?.showProgressView()
        subscribe(pay(request)) { onPayNowResult(it) }
    }

    /**
     * These four are read fresh on each use, so each request sees the latest repo, instruments,
     * tenant and wallet list.
     */
    private val repo get() = paymentViewModel.paymentRepo
    private val instruments get() = peSharedViewModel.paymentInstruments
    private val tenant get() = peSharedViewModel.tenantResponse
    private val wallets get() = peSharedViewModel.internalWalletSelectedViews

    override fun showProgressView() { onPaymentClickListener?.showProgressView() }

    override fun hideProgressView() { onPaymentClickListener?.dismissProgressView() }

    /**
     * Reprices with request type COD and the selected wallets.
     */
    override fun onClickCODCalculatePrice(alteredPriceValidation: Boolean) {
        onPaymentClickListener?.showProgressView()
        paymentViewModel.ajioPriceCalculateRequest(instruments, tenant, CalculatePriceRequestType.COD, wallets)
    }

    override fun showCODPopUp() { onPaymentClickListener?.onClickCODConfirmed() }

    override fun selectedView(togglebutton: ToggleButton?, type: Int) { onPaymentClickListener?.selectedView(togglebutton, type) }

    override fun validateOrderSummary(priceValidation: PriceValidation?) {
        onPaymentClickListener?.setPriceValidation(priceValidation)
        onPaymentClickListener?.refreshOrderSummary(priceValidation)
    }

    /** The gift card row's Add: the sheet that takes a card's number and pin into her wallet. */
    override fun displayAjioGiftCardBottomSheet() {
        // Opened on the child manager with this fragment as its listener, so a redemption comes
        // back to displayGiftCardRedemption.
        com.vallelia.ajio.myaccount.giftcard.bottomsheet.BottomSheetAddGiftCardFragment.newInstance(true, "payment screen", "")
            .apply { setListener(this@PeCheckoutFragment) }.show(childFragmentManager, com.vallelia.ajio.myaccount.giftcard.bottomsheet.BottomSheetAddGiftCardFragment.TAG)
    }

    /** A card redeemed into her wallet: the options and price are asked for again, so the wallet's row shows its cash. */
    override fun displayGiftCardRedemption(data: AjioGiftCardModel?) {
        onPaymentClickListener?.showProgressView()
        calculateAjioPrice()
    }

    override fun refreshOrderSummary(priceValidation: PriceValidation?, isDismissProgressDialog: Boolean?) {
        onPaymentClickListener?.refreshOrderSummary(priceValidation)
        // Only an explicit true dismisses progress; null and false leave it up.
        if (isDismissProgressDialog == true) onPaymentClickListener?.dismissProgressView()
    }

    /** The new-card form takes the checkout's place on the payment screen; back (or its transaction's end) brings the checkout again. */
    override fun addNewCard() {
        // Needs a parent fragment; when hosted straight in an activity, nothing opens.
        val checkout = parentFragment ?: return
        // Hiding rather than replacing keeps the checkout's state, and popping the back stack
        // entry undoes both the hide and the add; commitAllowingStateLoss lets this run after
        // state is saved.
        checkout.parentFragmentManager.beginTransaction().hide(checkout)
            .add(checkout.id, PesdkAddCardFragment.newInstance(arguments), PesdkAddCardFragment.TAG)
            .addToBackStack(PesdkAddCardFragment.TAG).commitAllowingStateLoss()
    }

    override fun walletTryAgain(pos: Int, code: String) { onPaymentClickListener?.updateInternalWalletWithLoading(pos) }

    override fun howToFindUPIClick() { onPaymentClickListener?.addHowToFindUPIFragment() }

    override fun showOffersView() {}

    /** Net banking's full bank list takes the checkout's place; back (or its payment's end) brings the checkout again. */
    override fun startNetBanking() {
        val checkout = parentFragment ?: return
        // The same hide-and-add as addNewCard, so back returns to the checkout.
        checkout.parentFragmentManager.beginTransaction().hide(checkout)
            .add(checkout.id, NetBankingListFragment(), NetBankingListFragment.TAG)
            .addToBackStack(NetBankingListFragment.TAG).commitAllowingStateLoss()
    }

    /** EMI's full bank list takes the checkout's place; back (or its payment's end) brings the checkout again. */
    override fun startEMI() {
        val checkout = parentFragment ?: return
        checkout.parentFragmentManager.beginTransaction().hide(checkout)
            .add(checkout.id, AllBanksEmiFragment(), AllBanksEmiFragment.TAG)
            .addToBackStack(AllBanksEmiFragment.TAG).commitAllowingStateLoss()
    }

    override fun doPayWIthCOD() {
        val request = PayNowRequest(order = tenant?.order, paymentInstrument = "COD")
        payNow(request) { repo.payNowByCOD(it, instruments, tenant, peSharedViewModel.netPayable, wallets, true) }
    }

    override fun doPayWIthInternalWallet() {
        // The request carries only the instrument name; the amount goes to the repo as netPayable
        // alongside the selected wallets.
        val request = PayNowRequest().apply { paymentInstrument = "INTERNAL_WALLET" }
        payNow(request) { repo.payNowByIW(it, instruments, tenant, peSharedViewModel.netPayable, wallets) }
    }

    override fun sendNewCustomEvent(eventCategory: String, eventAction: String, eventLabel: String, eventName: String, analyticBundle: Bundle?) {
        sendNewCustomEventWithScreen(eventCategory, eventAction, eventLabel, eventName, analyticBundle, "payment screen")
    }

    override fun sendNewCustomEventWithScreen(eventCategory: String, eventAction: String, eventLabel: String, eventName: String, analyticBundle: Bundle?, screenName: String) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(eventCategory, eventAction, eventLabel, eventName,
            screenName, screenName, bundle = analyticBundle)
    }

    override fun setEmiList(eMiFeaturedList: ArrayList<PaymentInstrumentInfo>?, eMiStandardList: ArrayList<PaymentInstrumentInfo>?, eMiNoCostList: ArrayList<PaymentInstrumentInfo>?) {
        peSharedViewModel.banksList = eMiStandardList
        peSharedViewModel.noCostEmiBanksList = eMiNoCostList
    }

    override fun showVerifyOTPBottomSheet() { onPaymentClickListener?.showVerifyOTPBottomSheet() }

    override fun doPayWithWallet(paymentInstrumentInfo: PayNowRequest?) {
        payNow(paymentInstrumentInfo) { repo.payNowByWallet(it, instruments, tenant, peSharedViewModel.netPayable, wallets) }
    }

    override fun doPayWithIntentUPI(upiApps: UpiAppInfo?) {
        // Marked intent = true, so doPayWithUPI hands its answer straight on instead of starting a
        // poll.
        val upi = UPI(appName = upiApps?.packageName, intent = true, offerDetails = upiApps?.offerDetails, priceValidation = upiApps?.priceValidation)
        doPayWithUPI(upi, PaymentUtil.payByUPI(upi, tenant, peSharedViewModel.netPayable))
    }

    override fun doPayWithUPI(upiText: UPI?, paymentInstrumentInfo: PayNowRequest?) {
        // Follows payNow's steps but handles the answer itself, since a collect payment needs the
        // transaction id.
        paymentInstrumentInfo ?: return
        PaymentInstanceData.isPayNowClicked = true
        onPaymentClickListener?.showProgressView()
        subscribe(repo.payNowByUPI(paymentInstrumentInfo, instruments, tenant, peSharedViewModel.netPayable, wallets)) { result ->
            onPaymentClickListener?.dismissProgressView()
            // The id is taken only when present and not JSON null.
            engineTransactionId = result.data?.get("engineTransactionId")?.takeIf { !it.isJsonNull }?.asString
            // A collect request is paid in the user's UPI app: its status is polled until it ends.
            if (result.status == DataCallback.SUCCESS && engineTransactionId != null && upiText?.intent != true) {
                // Any earlier timer is cancelled so only one poll runs at a time.
                mTimer?.cancel()
                // The timer gets this fragment to report through and the UPI_TIMEOUT limit.
                mTimer = UpiStatusTimer(UPI_TIMEOUT, this).also { it.start() }
            } else {
                // Intent payments, failures and answers without an id all take the normal pay-now
                // path.
                onPayNowResult(result)
            }
        }
    }

    override fun doPayWithNB(paymentInstrumentInfo: PayNowRequest?) {
        payNow(paymentInstrumentInfo) { repo.payNowByNB(it, instruments, tenant, peSharedViewModel.netPayable, wallets) }
    }

    override fun doPayWithCard(cardPayNowRequest: PayNowRequest?, offerDetails: PaymentInstrumentInfo?) {
        // Unlike the other modes, the card call is not given netPayable.
        payNow(cardPayNowRequest) { repo.payNowByCard(it, instruments, tenant, wallets) }
    }

    override fun doPayWithEMI(paymentInstrumentInfo: PayNowRequest?) {
        payNow(paymentInstrumentInfo) { repo.payNowByEMI(it, instruments, tenant, peSharedViewModel.netPayable, wallets) }
    }

    override fun showAlertDialog() { onPaymentClickListener?.showManualUPIError() }

    /** A typed UPI id is checked before paying with it. */
    override fun verifyAndPayWithUPI(upiText: UPI?) {
        // A null UPI or vpa reaches isUPIValid as null; an invalid id shows the error and sends
        // nothing.
        if (!PaymentUtil.isUPIValid(upiText?.vpa)) {
            onPaymentClickListener?.showManualUPIError()
            return
        }
        doPayWithUPI(upiText, PaymentUtil.payByUPI(upiText, tenant, peSharedViewModel.netPayable))
    }

    override fun abortAsCartError(errorIntent: Intent?) {
        // The error intent's extras go as their toString text, and a null intent sends null.
        peSharedViewModel.setFragmentData(PEFragmentData(transactionResponse = errorIntent?.extras?.toString(), backendCartError = true))
    }

    /** A wallet (its code) ticked or not: the order is priced again with the wallets ticked. */
    override fun includeWalletPoints(balance: String?, isChecked: Boolean) {
        isInternalWalletApplied = isChecked
        // Example: ticking code W adds W to the shared list and unticking removes it; a null
        // balance skips the list but still reprices.
        balance?.let { if (isChecked) wallets.add(it) else wallets.remove(it) }
        onPaymentClickListener?.showProgressView()
        // The host's pay button is rechecked right after the price request is sent, not after its
        // answer arrives.
        calculateAjioPrice()
        onPaymentClickListener?.checkInternalWalletPayNowBtn()
    }

    override fun showInternalWalletDialogDesc(paymentInstrumentInfo: PaymentInstrumentInfo?) {}

    override fun showAjioWalletDialog(paymentInstrumentInfo: PaymentInstrumentInfo?) {}

    override fun showWalletInfoDialog() {}

    override fun showMobileNumberFragment(lpStoredCardBalance: LpStoredCardBalance?) {}

    override fun showOtpFragment() { onPaymentClickListener?.showVerifyOTPBottomSheet() }

    override fun showOfferFragment(offerDetails: OfferDetails?) {}

    override fun showStaticlink(url: String?) {}

    override fun showLoyaltyInfoFragment() {}

    override fun toggleNetBankingClicks(type: NetbankingType, position: Int) {}

    override fun updateNetBankingErrorMsg(show: Boolean) {}

    override fun toggleWalletClicks(type: com.vallelia.ajio.payment.viewholder.WalletType, position: Int) {}

    override var paymentOptionsData: com.vallelia.ajio.services.data.Payment.PaymentInstrumentType? = null

    override fun payButtonClicked(mode: PaymentMode) {
        // Only COD pays from this button; other modes do nothing here.
        if (mode == PaymentMode.COD) doPayWIthCOD()
    }

    override fun onTogleCheckChanged(mode: PaymentMode) {
        // Only a COD toggle triggers a reprice.
        if (mode == PaymentMode.COD) onClickCODCalculatePrice(false)
    }

    override fun onWhatsAppClick() {}

    override fun verifyClick() { onPaymentClickListener?.showVerifyOTPBottomSheet() }

    override fun zeroWalletClick(internalWalletDataHolder: InternalWalletDataHolder?) {}
}

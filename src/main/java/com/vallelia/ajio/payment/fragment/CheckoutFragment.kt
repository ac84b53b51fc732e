/*
 * Hosts the checkout page: onCreateView stacks the checkout layout above an empty container.
 * onViewCreated observes the activity-scoped request model's LiveData (token, processed order,
 * place-order result) and the shared model's fragment data, then starts the token request with the
 * progress view showing. Once the tenant response is known, addFragment rewrites it for a placed
 * order and puts PeCheckoutFragment in the container. That child reports back through the
 * OnPaymentClickListener methods here, where refreshView builds or refills the CheckoutAdapter. A
 * payment answer posted as fragment data leads to placeOrder, whose result either opens the
 * confirmation and finishes the activity or marks the payment as failed.
 */
package com.vallelia.ajio.payment.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.network.model.DataError
import com.google.gson.JsonParser
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.ConfirmOrder
import com.vallelia.ajio.payment.activity.OrderConfirmationActivity
import com.vallelia.ajio.payment.adapter.CheckoutAdapter
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import com.vallelia.ajio.payment.listener.OnPaymentClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.payment.viewmodel.CheckOutViewModel
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Payment.ConvenienceFeePriceSplitUp
import com.vallelia.ajio.services.data.Payment.InstantDiscountInfo
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PlaceOrder
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.Utility
import unnamed.CheckoutDataCallbackHandler
import unnamed.CheckoutOrderCallback

/**
 * The checkout: the order (a placed order to retry comes in "cartOrder"), its summary, the
 * contact details, and under them the payment options (PeCheckoutFragment), added once the
 * payment service's tenant response is known (CheckoutDataCallbackHandler). It draws the
 * options' rows and the order summary, and its progress view covers every request.
 */
class CheckoutFragment : Fragment(), OnPaymentClickListener, OnCheckoutClickListener, PaymentInfoProvider {

    companion object {
        const val TAG = "CheckoutFragment"

        fun newInstance(args: Bundle?): CheckoutFragment = CheckoutFragment().apply { arguments = args }

        /** Puts the payment options under the checkout, with the tenant response just stored. */
        fun addFragment(fragment: CheckoutFragment) {
            // Returns when the fragment is detached or has no view, since the child transaction
            // needs paymentContainer, which exists only after onCreateView.
            if (!fragment.isAdded || fragment.view == null) return
            val viewModel = fragment.checkoutViewModel
            // paying a placed order ("isOrderPayment"): the payment's order, which its requests carry, is that order
            val placed = fragment.arguments?.getSerializable("cartOrder") as? CartOrder
            if (placed != null && fragment.arguments?.getBoolean("isOrderPayment") == true) {
                // The placed order's total with tax becomes both amount and netPayableAmount of
                // the tenant JSON's order object, and its code becomes orderId. A tenant without
                // an order object is left unchanged but still written back as a string.
                val amount = Utility.parseFloatValue(placed.totalPriceWithTax?.value)
                viewModel.originalTenantResponseAsString?.let { JsonParser.parseString(it).asJsonObject }?.let { tenant ->
                    tenant.getAsJsonObject("order")?.apply { addProperty("orderId", placed.code); addProperty("amount", amount); addProperty("netPayableAmount", amount) }
                    viewModel.originalTenantResponseAsString = tenant.toString()
                }
            }
            // The typed tenant response is parsed from the string after that edit, so the payment
            // requests carry the placed order; a null string leaves the previous tenantResponse in
            // place.
            viewModel.originalTenantResponseAsString?.let {
                viewModel.tenantResponse = JsonUtils.fromJson(it, TenantResponse::class.java)
            }
            // The tag lets onClickCODConfirmed find the child later; commitAllowingStateLoss lets
            // this run after the activity state is saved, at the cost of the change being lost if
            // the activity is re-created.
            fragment.childFragmentManager.beginTransaction()
                .replace(fragment.paymentContainer.id, PeCheckoutFragment.newInstance(fragment.arguments), PeCheckoutFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    lateinit var recyclerView: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var paymentContainer: FrameLayout
    private var progressView: View? = null

    var checkoutAdapter: CheckoutAdapter? = null

    /**
     * The Java getter is renamed so it does not clash with getCheckoutViewModel below, which
     * returns the same view model.
     */
    @get:JvmName("checkoutViewModelValue")
    val checkoutViewModel: PESharedViewModel by activityViewModels()

    fun getCheckoutViewModel(): PESharedViewModel = checkoutViewModel

    /**
     * Activity-scoped like the shared model, so the requests and their LiveData outlive this view,
     * and every fragment of the activity gets the same instance.
     */
    private val checkOutRequests: CheckOutViewModel by activityViewModels()

    /** The order being paid, once it is processed. */
    var checkoutData: CartOrder? = null

    /** The context whose soft keyboard is hidden before the summary is redrawn. */
    val softInputTarget: Context? get() = activity

    /**
     * The contact details start null and are filled by setUserContactDetail or the setters;
     * paymentFailed turns true after a failed place-order and is read through isPaymentFailed.
     */
    private var contactName: String? = null
    private var contactMobile: String? = null
    private var paymentFailed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A vertical LinearLayout puts the checkout layout above the payment container, so the
        // payment options appear below the summary, not inside its list.
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(inflater.inflate(R.layout.fragment_checkout, root, false))
        // The container gets R.id.container so the transaction in addFragment can find it by id;
        // its height wraps its content.
        paymentContainer = FrameLayout(inflater.context).apply { id = R.id.container }
        root.addView(paymentContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.fragment_checkout_rv)
        progressView = view.findViewById(R.id.checkout_progress_bar)
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // Every observer is tied to viewLifecycleOwner, so it stops with the view and is added
        // afresh if the view is re-created.
        checkOutRequests.getPETokenObservable().observe(viewLifecycleOwner, CheckoutDataCallbackHandler(this)::invoke)
        checkOutRequests.processCartBrickLD.observe(viewLifecycleOwner) { callback -> callback?.let { CheckoutOrderCallback(this).invoke(it) } }
        checkoutViewModel.peFragmentDataLD.observe(viewLifecycleOwner) { onPaymentResult(it?.data) }
        checkOutRequests.getPlaceOrderObservable().observe(viewLifecycleOwner) { onPlaceOrder(it) }
        (arguments?.getSerializable("cartOrder") as? CartOrder)?.let { checkOutRequests.processCartOrderAndBrickInfo(it) }
        // The progress view stays shown until refreshView or handleError hides it.
        showProgressView()
        checkOutRequests.getPEToken("checkout")
    }

    /** The payment options' answer: a transaction goes to place the order; none, or a cart error, ends there. */
    private fun onPaymentResult(data: PEFragmentData?) {
        val response = data?.transactionResponse
        // Nothing is placed when there is no data, when the cart had a backend error, or when the
        // transaction is null, empty, or the text "null" that a JSON-written null gives.
        if (data == null || data.backendCartError || response.isNullOrEmpty() || response == "null") return
        showProgressView()
        checkOutRequests.placeOrder("checkout", response, "")
    }

    /** A placed and paid order opens the confirmation in place of the payment screen; else the payment failed. */
    private fun onPlaceOrder(callback: DataCallback<PlaceOrder>?) {
        dismissProgressView()
        val placed = callback?.data
        // Only a success that reports both the order and the payment as done counts. For example,
        // SUCCESS with isOrderStatus true and isPaymentStatus false goes to the second branch.
        if (callback?.status == DataCallback.SUCCESS && placed != null && placed.isOrderStatus && placed.isPaymentStatus) {
            val order = placed.orderData
            val intent = Intent(activity, OrderConfirmationActivity::class.java)
                .putExtra(OrderConfirmationActivity.ORDER_DATA, ConfirmOrder(order?.code, JsonUtils.toJson(order), 0f, HashMap(), null))
            startActivity(intent)
            // Finishing the activity means back from the confirmation does not return to a
            // checkout that is already paid.
            activity?.finish()
        } else if (callback?.status == DataCallback.SUCCESS) {
            // the gateway's transaction is not paid: no order was placed
            paymentFailed = true
            (activity as? PaymentActivity)?.showNotification(getString(R.string.payment_unsuccessful))
        } else {
            // A failed request shows the first error message it has, or the fixed text when it has
            // none.
            paymentFailed = true
            handleError(callback?.error)
        }
    }

    fun processOrder(order: CartOrder?) {
        checkoutData = order
        checkoutAdapter?.notifyDataSetChanged()
    }

    fun setEddResult(eddResult: EddResult?) {
        // The result is kept on the activity-scoped requests model, so it survives this view being
        // re-created.
        checkOutRequests.eddResult = eddResult
        checkoutAdapter?.notifyDataSetChanged()
    }

    fun handleError(error: DataError?) {
        dismissProgressView()
        // Only the first error's message is shown; an error with no messages, or a null error,
        // shows the fixed text.
        val message = error?.errors?.firstOrNull()?.message ?: "Oops something went wrong"
        (activity as? PaymentActivity)?.showNotification(message)
    }

    fun setUserContactDetail(data: UserProfileData?) {
        // A null field keeps the value already held, so a partial profile does not wipe a name or
        // number set earlier.
        contactName = data?.name ?: contactName
        contactMobile = data?.mobileNumber ?: contactMobile
    }

    // OnPaymentClickListener: the payment options report here.

    /** The rows' holders are kept when the options come again (after each price check), so an option chosen stays chosen. */
    override fun refreshView(rvDataset: ArrayList<RvData>, clickListener: ClickListener, paymentViewModel: PaymentViewModel, includeJio: Boolean) {
        val shown = checkoutAdapter
        // The existing adapter is refilled only while it is still the list's adapter; otherwise a
        // new one is made and attached. In both cases the progress view is hidden afterwards.
        if (shown != null && recyclerView.adapter === shown) {
            shown.setData(context, this, paymentViewModel, viewLifecycleOwner, rvDataset,
                checkoutViewModel.paymentInstruments, clickListener, this, checkoutViewModel.tenantResponse)
        } else {
            val adapter = CheckoutAdapter(context, this, paymentViewModel, viewLifecycleOwner, rvDataset,
                checkoutViewModel.paymentInstruments, clickListener, this, checkoutViewModel.tenantResponse)
            checkoutAdapter = adapter
            recyclerView.adapter = adapter
        }
        dismissProgressView()
    }

    override fun addHowToFindUPIFragment() {
        // The sheet is added over the whole activity content, not inside this fragment, and goes
        // on the back stack, so back closes it first.
        val host = activity ?: return
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, UPIHowToFindBSFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun showProgressView() {
        progressView?.visibility = View.VISIBLE
    }

    override fun dismissProgressView() {
        progressView?.visibility = View.GONE
    }

    /**
     * Redraws every row, so each option reads its open state again.
     */
    override fun selectedView(togglebutton: ToggleButton?, type: Int) {
        // Opening one payment option closes the others.
        (recyclerView.adapter as? CheckoutAdapter)?.notifyDataSetChanged()
    }

    override fun refreshOrderSummary(priceValidation: PriceValidation?) {
        // A null price validation keeps the one already stored, unlike setPriceValidation, which
        // stores null as given.
        checkoutViewModel.priceValidationCOD = priceValidation ?: checkoutViewModel.priceValidationCOD
        // Only the summary row is redrawn, and only when its position is above 0; a position of 0
        // or less redraws nothing.
        checkoutAdapter?.let { if (it.orderSummaryPosition > 0) it.notifyItemChanged(it.orderSummaryPosition) }
    }

    override fun showManualUPIError() {
        (activity as? PaymentActivity)?.showNotification(getString(R.string.enter_valid_upi))
    }

    override fun closeOpenPaymentView() {
        checkoutAdapter?.notifyDataSetChanged()
    }

    override fun setPriceValidation(priceValidation: PriceValidation?) {
        checkoutViewModel.priceValidationCOD = priceValidation
    }

    override fun showVerifyOTPBottomSheet() {}

    override fun updateInternalWalletWithError(errorMessage: String) {
        (activity as? PaymentActivity)?.showNotification(errorMessage)
    }

    override fun updateInternalWallet(data: PaymentInstrumentInfo?) {
        checkoutAdapter?.updateSingleInternalWallet(data)
    }

    override fun updateInternalWalletsUI(isInternalWalletsReset: Boolean) {
        // A reset clears the shared set of selected wallet views before the redraw, so no wallet
        // row shows as chosen.
        if (isInternalWalletsReset) checkoutViewModel.internalWalletSelectedViews.clear()
        checkoutAdapter?.notifyDataSetChanged()
    }

    override fun updateInternalWalletWithLoading(pos: Int) {
        // Redraws only the row at pos, the one whose wallet is loading.
        checkoutAdapter?.notifyItemChanged(pos)
    }

    override fun checkInternalWalletPayNowBtn() {
        checkoutAdapter?.notifyDataSetChanged()
    }

    /**
     * Finds the payment child by the tag addFragment gave it; when that child is absent, nothing
     * happens.
     */
    override fun onClickCODConfirmed() {
        (childFragmentManager.findFragmentByTag(PeCheckoutFragment.TAG) as? PeCheckoutFragment)?.doPayWIthCOD()
    }

    override fun onClickCODDismissed() {
        dismissProgressView()
    }

    override val isPaymentFailed: Boolean get() = paymentFailed

    // OnCheckoutClickListener

    override val customerName: String? get() = contactName

    override fun setCustomerName(name: String) {
        contactName = name
    }

    override val mobileNumber: String? get() = contactMobile

    override fun setMobileNumber(number: String) {
        contactMobile = number
    }

    override fun onChangeAddressClick() {
        // All three address actions go through the activity's back dispatcher, so they run
        // whatever back handling the activity has registered.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onChangeAddressTypeClick() = onChangeAddressClick()

    override fun onReviewBagClick() {
        PaymentReviewBagBsFragment().show(childFragmentManager, "PaymentReviewBagBsFragment")
    }

    override fun onAddAddressClick() = onChangeAddressClick()

    override fun onPaymentToggleChange(expandPayment: Boolean) {
        // Only hides the container; the payment child fragment stays added and keeps its state.
        paymentContainer.visibility = if (expandPayment) View.VISIBLE else View.GONE
    }

    override fun pushGAEcommerceEventsEvent(event: String, action: String) {
        // The action is the event and the action joined by a space. For example, event "address"
        // and action "edit" give "address edit", with "edit" as the label.
        sendCustomEventRevamp("checkout interactions", "$event $action", action, "checkout_interactions")
    }

    override fun onWhatsConvFeeClick(convFeeSplitUp: ConvenienceFeePriceSplitUp?) {}

    override fun sendCustomEventRevamp(eventCategory: String, eventAction: String, eventLabel: String, eventName: String) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(eventCategory, eventAction, eventLabel, eventName,
            "checkout", "checkout")
    }

    // PaymentInfoProvider: what the payment rows read.

    override val paymentInstruments: PaymentInstruments? get() = checkoutViewModel.paymentInstruments
    override val priceValidation: PriceValidation? get() = checkoutViewModel.priceValidationCOD
    override val instantDiscountInfo: InstantDiscountInfo? get() = checkoutViewModel.instantDiscountInfo
    /**
     * Null until the cart data is loaded into the shared model.
     */
    override val convenienceFeeFromCart: ConvenienceFee? get() = checkoutViewModel.cartdata?.convenienceFee
    override val convenienceFeeInitializer: ConvenienceFeeConfigInitializer get() = checkoutViewModel.configInitializer
    override val netPayable: Float get() = checkoutViewModel.netPayable
    override val internalWalletsAvailable: HashSet<String> get() = checkoutViewModel.internalWalletsAvailable
    override val internalWalletSelectedViews: HashSet<String> get() = checkoutViewModel.internalWalletSelectedViews
    override val lpStoredCardBalanceList: ArrayList<LpStoredCardBalance>? get() = checkoutViewModel.lpStoredCardBalanceList
    override val tenantResponse: TenantResponse? get() = checkoutViewModel.tenantResponse

    override fun getRBIGuidelineTitleAndSubtitle(): Pair<String, String> {
        val pair = checkoutViewModel.getRBIGuidelineTitleAndSubtitle()
        // A null title or subtitle becomes an empty string, so callers always get two non-null
        // texts.
        return Pair(pair.first ?: "", pair.second ?: "")
    }

    override fun isRBIGuidelineEnabled(): Boolean = checkoutViewModel.isRbiGuidelineEnabled()

    /** Unused wallet money is only pointed out, never spent without the user's choice. */
    override fun checkUnusedWalletHasAmount(isFromPayNow: Boolean, isFromCod: Boolean) {
        checkoutAdapter?.notifyDataSetChanged()
    }

    /**
     * Always false, so the COD option is never reported as open here.
     */
    override val codExpanded: Boolean get() = false
}

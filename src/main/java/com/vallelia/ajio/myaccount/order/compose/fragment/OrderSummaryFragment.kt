/*
 * Hosts the compose order-details screen of one order. Arguments read in onCreate seed
 * NewOrderDetailsViewModel, onCreateView renders OrderDetailsMain in a ComposeView, and
 * onViewCreated starts three collectors on the view lifecycle and then loads the order. The public
 * methods open customer care, cancellation, rating sheets, web pages and return details. Customer
 * care is started for a result, and an OK result reloads the order. Disposables added to
 * pdfResults are disposed in onDestroy.
 */
package com.vallelia.ajio.myaccount.order.compose.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import coil.annotation.ExperimentalCoilApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.repo.CcApiRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.order.OnInvoiceListener
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsMain
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.myaccount.order.domain.PostOrderFunctionalRepoImpl
import com.vallelia.ajio.myaccount.order.repo.PostOrderRepositoryImpl
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.ratings.constants.ModeType
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.rto.ui.OrderRtoBottomSheet
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.Order.RtoResponseData
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import unnamed.OrderSummaryCollector
import unnamed.ReturnRequestObserver
import unnamed.collectReturnOrderSummary
import com.vallelia.ajio.permission.NotificationPermissionHelper

/**
 * The compose order-details screen of one order ([orderId]), opened from the order list, a deep
 * link or customer care. It hosts [OrderDetailsMain] and does what its view model cannot: open
 * other screens, sheets and customer care.
 */
class OrderSummaryFragment : Fragment(), OnInvoiceListener {

    /**
     * Built lazily with a hand-made factory because the view model takes the application and three
     * repositories. It is first read in onCreate, when requireActivity() inside the factory
     * already has an activity.
     */
    val viewModel: NewOrderDetailsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val application = requireActivity().application
                // The functional repo wraps a repository built on the order-detail and order-list
                // APIs.
                val repo = PostOrderFunctionalRepoImpl(PostOrderRepositoryImpl(AjioApiConnector.getOrderDetailApi(), AjioApiConnector.getOrderListApi()))
                return NewOrderDetailsViewModel(application, repo, CcApiRepo(application), UserRepo(application)) as T
            }
        })[NewOrderDetailsViewModel::class.java]
    }

    /**
     * Read from the arguments in onCreate and replaced by downloadInvoice; getSilentMessage reads
     * whichever value is current.
     */
    var orderId: String? = null
    var returnId: String? = null
    var affiliateData: Any? = null
    var originalOrderId: String? = null
    var returnOrderItemDetails: ReturnOrderItemDetails? = null
    var isLuxuryOrder: Boolean = false
    var initiateChat: InitiateChat? = null
    val pdfResults = ArrayList<Disposable>()
    private var fragmentListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host does not implement the listener, and openCancelReasons and
        // gotoWallet then do nothing.
        fragmentListener = context as? OnFragmentInteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a bundle from newInstance, every read yields null, or false through the elvis
        // defaults.
        val args = arguments
        orderId = args?.getString(ORDER_ID)
        returnId = args?.getString(RETURN_ID)
        // Seeded in onCreate, before onCreateView, so OrderDetailsMain's first composition already
        // sees the order code.
        viewModel.orderCode.value = orderId
        viewModel.setClickedItemCode(args?.getString(ITEM_CODE))
        viewModel.exchangeID = args?.getString(EXCHANGE_ID)
        viewModel.isFromCustomerCareRedirection = args?.getBoolean(FROM_CUSTOMER_CARE) ?: false
        viewModel.redirectionFromReturnRevamp = args?.getBoolean(RETURN_ID_REDIRECTION) ?: false
        viewModel.returnIdState.value = returnId
    }

    @OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalCoilApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            setContent {
                // The nav controller is remembered in composition, so it lasts across
                // recompositions but not across a new ComposeView.
                OrderDetailsMain(viewModel, rememberNavController())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three collectors run in the view lifecycle scope, so they stop with the view and
        // start again with each new one.
        viewLifecycleOwner.lifecycleScope.launch { OrderSummaryCollector(this@OrderSummaryFragment).collectSummary() }
        viewLifecycleOwner.lifecycleScope.launch { collectReturnOrderSummary() }
        viewLifecycleOwner.lifecycleScope.launch { ReturnRequestObserver(this@OrderSummaryFragment).invoke(this) }
        // This runs on every onViewCreated, so coming back from the back stack reloads the order
        // too.
        getOrder()
    }

    override fun onDetach() {
        // Cleared so the fragment no longer holds the departed activity.
        fragmentListener = null
        super.onDetach()
    }

    override fun onDestroy() {
        // Disposed in onDestroy, not onDestroyView, so work kept here can go on while the fragment
        // has no view.
        pdfResults.forEach { it.dispose() }
        super.onDestroy()
    }

    /** Loads the order again. */
    fun getOrder() {
        // Every reload passes the same three true flags; onViewCreated, pullDataAndObserve,
        // callExchangeOrder and onActivityResult all come through here.
        viewModel.loadOrderDetails(true, true, true)
    }

    fun pullDataAndObserve() = getOrder()

    /** The rating given to the shown item: kept on the view model until the order reloads. */
    fun updateOrderListingData(rating: Float) {
        viewModel.productRating(rating)
    }

    fun getSilentMessage(): String = "Order $orderId"

    fun launchCustomerCare(cartOrder: CartOrder?) {
        // Does nothing unless there is an order, an attached activity and at least one entry.
        val order = cartOrder ?: return
        val activity = activity ?: return
        val entries = order.entries ?: return
        if (entries.isEmpty()) return
        val bundle = Bundle()
        bundle.putString("CART_ORDER_ID", order.code)
        bundle.putInt("CC_FRAGMENT_TYPE", 108)
        bundle.putBoolean("FROM_ORDER_DETAIL", true)
        // Uses the entry of the first selected item. With no selection, or when getEntry finds
        // nothing, it falls back to entries[0], and a null entryNumber is sent as 0.
        val selected = viewModel.getEntry(viewModel.selectedOrderItemListState.value.firstOrNull()) ?: entries[0]
        bundle.putInt("SELECTED_ENTRY_NO", selected.entryNumber ?: 0)
        // The customer-care activity is resolved by class name through UiUtils.getClassFromName,
        // not referenced directly.
        val intent = Intent(activity, UiUtils.getClassFromName(CUSTOMER_CARE_ACTIVITY))
        intent.putExtras(bundle)
        // If that activity is already in the task, the activities above it are cleared instead of
        // another one being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // onActivityResult matches this request code to reload the order.
        startActivityForResult(intent, CUSTOMER_CARE_REQUEST)
    }

    /** Opens the cancellation screen for [lineItemQty] of [cartEntry]. */
    fun openCancelReasons(cartOrder: CartOrder?, cartEntry: CartEntry?, lineItemQty: Int) {
        val order = cartOrder ?: return
        val entry = cartEntry ?: return
        val activity = activity ?: return
        // A finishing activity gets no new screen.
        if (activity.isFinishing) return
        // Mutates the caller's entry, so both that object and the JSON below carry lineItemQty as
        // the quantity.
        entry.quantity = lineItemQty
        // Runs before serialization, so whatever it sets on the product goes into the JSON.
        SizeUtil.populateSelectedVariantOptionForOrder(entry.product)
        val bundle = Bundle()
        bundle.putString("BUNDLE_CART_ORDER_STRING", JsonUtils.toJson(entry))
        bundle.putSerializable("cart order", order)
        bundle.putString("order_code", order.code)
        // The host listener opens the screen with the tag and code given; without a listener
        // nothing happens.
        fragmentListener?.onFragmentInteraction("OrderListItemDetailFragment", 926, bundle)
    }

    fun openRatingsBottomSheet(model: RatingsModel) {
        // Same sheet and tag as onRatingChangedEvent, but in edit mode rather than create mode.
        RatingBottomSheetFragment.newInstance(model, ModeType.EDIT).show(childFragmentManager, "RatingBottomSheetFragment")
    }

    fun onRatingChangedEvent(model: RatingsModel) {
        RatingBottomSheetFragment.newInstance(model, ModeType.CREATE).show(childFragmentManager, "RatingBottomSheetFragment")
    }

    fun openTrackerSite(orderCode: String?, productCode: String?, entryStatus: String?, carrierUrl: String?) {
        // Only carrierUrl is used; when it is null or empty, nothing opens.
        if (carrierUrl.isNullOrEmpty()) return
        ScreenOpener.openInternalCustomWebView(activity, carrierUrl, 0)
    }

    fun openReturnPolicyLink(url: String?) {
        if (url.isNullOrEmpty()) return
        ScreenOpener.openInternalCustomWebView(activity, url, 0)
    }

    fun showRtoBottomSheet(rtoResponseData: RtoResponseData) {
        OrderRtoBottomSheet.newInstance(rtoResponseData).show(childFragmentManager, "OrderRtoBottomSheet")
    }

    fun gotoWallet() {
        fragmentListener?.onFragmentInteraction("AjioCashFragmentRefresh", 929, Bundle())
    }

    fun goToReturnOrderDetails(orderCode: String?, returnId: String?, itemCode: String?) {
        // Only an AjioHomeActivity host can add the child fragment; any other host leaves the
        // screen as it is.
        val home = activity as? AjioHomeActivity ?: return
        home.addChildFragment(home.parentFragment, ReturnOrderDetailsFragment.newInstance(orderCode, returnId, itemCode), true,
            "ReturnOrderDetailsFragment", false)
    }

    /** Shows the exchange order the item was exchanged for. */
    fun callExchangeOrder() {
        viewModel.setViewExchangeProductClicked(false)
        getOrder()
    }

    /** Shows the details of the item's return. */
    fun handleReturnOrder() {
        viewModel.setViewReturnProductClicked(false)
        val item = viewModel.selectedOrderItemListState.value.firstOrNull()
        // The return id of the first selected item wins, and without one the return id from the
        // arguments is used.
        goToReturnOrderDetails(viewModel.orderCode.value, item?.returnId ?: viewModel.returnIdState.value, viewModel.clickedItemCode)
    }

    fun downloadInvoice(orderId: String, shipmentCode: String) {
        // Overwrites orderId, so getSilentMessage names this order from then on.
        this.orderId = orderId
        viewModel.selectedShipment.value = shipmentCode
        viewModel.downloadInvoice()
    }

    override fun onInvoiceDownload(downloaded: Boolean) {
        // Hides the loader whether or not the download succeeded.
        viewModel.shouldShowLoaderState.value = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from customer care reloads; any other result leaves the shown order as
        // it is.
        if (requestCode == CUSTOMER_CARE_REQUEST && resultCode == Activity.RESULT_OK) getOrder()
    }

    /** Asks for the notification permission after a good rating. */
    val notificationPermissionHelper = NotificationPermissionHelper(this)

    companion object {
        const val TAG = "OrderSummaryFragment"
        private const val ORDER_ID = "order_id"
        private const val ITEM_CODE = "clicked_item_code"
        private const val EXCHANGE_ID = "exchange_id"
        private const val RETURN_ID = "return_id"
        private const val FROM_CUSTOMER_CARE = "from_customer_care"
        private const val RETURN_ID_REDIRECTION = "is_return_id_redirection"
        private const val CUSTOMER_CARE_ACTIVITY = "com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity"
        private const val CUSTOMER_CARE_REQUEST = 24

        /**
         * [extra] is the return id (or the entry number a deep link names); [fromCustomerCare] tells that
         * customer care opened the screen, [isReturnIdRedirection] that it came from a return's page.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            orderId: String?, clickedItemCode: String?, exchangeId: String? = null, extra: String? = null,
            fromCustomerCare: Boolean = false, isReturnIdRedirection: Boolean = false,
        ): OrderSummaryFragment {
            val fragment = OrderSummaryFragment()
            fragment.arguments = Bundle().apply {
                putString(ORDER_ID, orderId)
                putString(ITEM_CODE, clickedItemCode)
                putString(EXCHANGE_ID, exchangeId)
                // The extra is stored under the return id key, so onCreate reads it as returnId
                // whatever it holds.
                putString(RETURN_ID, extra)
                putBoolean(FROM_CUSTOMER_CARE, fromCustomerCare)
                putBoolean(RETURN_ID_REDIRECTION, isReturnIdRedirection)
            }
            return fragment
        }
    }
}

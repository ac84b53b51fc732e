package com.vallelia.ajio.cart.cartlist.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarorel.ril.core.network.model.DataError
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CartCouponSVM
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CouponFragmentListenerViewModel
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartListUIComponent
import com.vallelia.ajio.cart.cartlist.util.EmptyCartViewDelegate
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.CartQuantityUpdateSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSizeUpdateSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.cart.cartlist.viewmodel.RvpInfoViewModel
import com.vallelia.ajio.cart.shipping.viewmodel.ShippingViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.JuspayUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.view.ActivityFragmentListener

import dagger.hilt.android.AndroidEntryPoint

import `in`.juspay.services.HyperServices

import java.util.ArrayList
import java.util.Stack
import java.util.Timer

import kotlin.jvm.JvmStatic

import timber.log.Timber

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback,
    OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {

    /**
     * Bottom sheet type codes; each value is distinct from the others and from
     * ADDRESS_REQUEST_CODE.
     */
    companion object Companion {
        const val CART_DELETE_BOTTOMSHEET = 1001
        const val CART_SIZE_UPDATE_BOTTOMSHEET = 1002
        const val CART_QUANTITY_UPDATE_BOTTOMSHEET = 1003
        const val CART_HALF_PDP_BOTTOMSHEET = 1004

        /**
         * Prefetch happens only when Juspay is enabled. It uses the application context, so no
         * fragment instance is needed.
         */
        fun prefetchJuspay() {
            val isJuspayEnabled = JuspayUtils.isJuspayEnabled()
            Timber.d("Juspay prefetch in NewCartListFragment: $isJuspayEnabled")
            if (isJuspayEnabled) {
                HyperServices.preFetch(AJIOApplication.getContext(), JuspayUtils.prefetchPayload)
            }
        }

        @JvmStatic
        fun newInstance(): NewCartListFragment {
            return NewCartListFragment()
        }
    }

    /**
     * Paging is delegated entirely to the closet view model; scroll-change updates are a no-op.
     */
    inner class LoadMoreScrollListener : RecyclerViewScrollListener() {
        override fun isLastPage(): Boolean {
            return closetViewModel.isLastPage()
        }

        override fun onLoadMore() {
            closetViewModel.loadMore()
        }

        override fun updateViewOnScrollChanged(visibleItemCount: Int, totalItemCount: Int, firstVisibleItem: Int) {}
    }

    /**
     * Built in a property initializer, so the notification permission request is set up when the
     * fragment is instantiated.
     */
    private val permissionManager = PermissionManager.from(this).init().request(
        Permission.Notification
    )
        .rationaleTrigger(PermissionTrigger.CART)
    private lateinit var cartViewModel: NewCartViewModel
    private lateinit var closetViewModel: NewClosetViewModel
    var cartSVM: CartSVM? = null
    private var cartClosetSvm: CartClosetSVM? = null
    private var quantityUpdateSvm: CartQuantityUpdateSVM? = null
    private var sizeUpdateSvm: CartSizeUpdateSVM? = null
    private var assuredGiftView: LinearLayout? = null
    private var countTextView: TextView? = null
    private var cartAssuredAnim: ImageView? = null
    private var rvpInfoViewModel: RvpInfoViewModel? = null

    private val cartItemLimit: Int = 101
    private val eCommerceEvents: NewEEcommerceEventsRevamp =
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    private val customEvents: NewCustomEventsRevamp =
        AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * Read once when the fragment is constructed, so it holds the analytics previous screen at
     * creation time, not at checkout.
     */
    private var checkoutSourceName: String? = eCommerceEvents.prevScreen
    private var checkoutSourceId: String? = eCommerceEvents.prevScreenType

    private val cartItems: MutableList<Any> = ArrayList()
    private val closetEntryStack = Stack<Any>()
    private val closetStack = Stack<Any>()

    private val refreshedItems = arrayListOf<Any>()
    private var addressList: ArrayList<Any> = arrayListOf()
    private var bagUpdateTimer: Timer? = null
    private var closetMenuItem: MenuItem? = null

    private var dividerShown: Boolean = false

    private var isAssuredGiftVisible: Boolean = false
    private var lastVisiblePosition: Int = 0

    private var titleView: TextView? = null
    private var headerText: AjioTextView? = null

    private var changeAddressSource: String = ""

    private var homeListener: HomeListener? = null
    /**
     * Synchronized lazy. First access throws if the fragment is not yet attached, because
     * requireActivity() is used.
     */
    private val applicationLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { requireActivity().application }

    private var cartUpdatePending = false
    private var cartReloadPending = true
    var cartListAdapter: CartListAdapter? = null
    private var isSwipeEnabled = true
    private var cartMerged = false
    private var emptyView: View? = null
    private var emptyCartViewDelegate: EmptyCartViewDelegate? = null
    private var previousItemPosition = -1
    private var selectedBottomSheetType: Int = 0

    /**
     * Activity-scoped, so the coupon listener state is shared with other fragments of the same
     * activity.
     */
    private val couponFragmentViewModelLazy = activityViewModels<CouponFragmentListenerViewModel>()
    private var cartCouponSVM: CartCouponSVM? = null

    private var toolbar: Toolbar? = null
    var similarPopFragment: NewSTLPopFragment? = null

    private var selectedProduct: ProductOptionVariant? = null
    private var pageTitle: String? = null
    private var pageType: String? = null

    var addressDependentItems: ArrayList<Any> = arrayListOf()

    private var highlightOfferTextView: TextView? = null
    private var bagTitleView: AjioTextView? = null

    private var bagUpdateInterval: Long = 5

    private var checkoutStep1EventCalled = false

    private var restoredProducts: ArrayList<Any> = arrayListOf()

    private var loginContainerView: View? = null
    private var bottomBtnLayout: View? =null

    /**
     * Continues after the bottom sheet codes, so it does not collide with them.
     */
    val ADDRESS_REQUEST_CODE = 1005

    /**
     * Created on first use with requireContext(), so first access must come after attach. The same
     * dialog instance is then reused.
     */
    private val lazyBottomSheet: Lazy<BottomSheetDialog> = lazy { BottomSheetDialog(requireContext()) }

    /**
     * Same attach rule as the bottom sheet. The one layout manager is reused for the fragment's
     * lifetime.
     */
    private val layoutManagerLazy: Lazy<LinearLayoutManager> = lazy { LinearLayoutManager(requireContext()) }

    private lateinit var activityFragmentListener: ActivityFragmentListener
    private var toolbarListener: ToolbarListener? = null
    private var tabListener: TabListener? = null
    private var cartClosetListener: CartClosetListener? = null
    private lateinit var loginListener: LoginListener
    private var plpListener: PLPListener? = null
    private var productDetailListener: ProductDetailListener? = null

    private var component: Component? = null
    private var isViewCreated = false
    private var cartListUIComponent: CartListUIComponent? = null
    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private var removeAllCartBottomSheet: RemoveAllCartBottomSheetFragment? = null
    private var footerLayout: RelativeLayout? = null
    private var shippingViewModel: ShippingViewModel? = null
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var eddResult: EddResult? = null
    private var recyclerView: RecyclerView? = null
    private var toolbarViewMerger: CustomToolbarViewMerger? = null
    private var isRvpInfoShown = false
    private var dialog: Dialog? = null
    private var screenSource: String? = null
    private var isClosetLoaded = false
    private var isAddressChanged = false
    private var isCouponApplied = false
    private var isBottomSheetShown = false
    private var clickedProduct: Product? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var loadMoreScrollListener: LoadMoreScrollListener? = null
    private var refereeUIDelegate: RefereeUIDelegate? = null

    // Reloads the cart when a delivery address update is broadcast
    private val nsOosReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.hasExtra("NSDATA")) {
                if (intent.hasExtra("SELECTED_ADDRESS_INTENT")) {
                    // From API 33 the typed overload is used. Older releases fall back to the
                    // untyped call, and the safe cast gives null for any other type instead of
                    // throwing.
                    val address: CartDeliveryAddress? = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getSerializableExtra("SELECTED_ADDRESS_INTENT", CartDeliveryAddress::class.java)
                    } else {
                        intent.getSerializableExtra("SELECTED_ADDRESS_INTENT") as? CartDeliveryAddress
                    }
                    val initializer = CartEddConfigInitializer
                    // Compares by id only. A missing or wrong-typed extra yields null here, so a
                    // stored address with an id is replaced by null. When both ids are null,
                    // nothing is reset.
                    if (initializer.defaultDeliveryAddress?.id != address?.id) {
                        // Address-dependent results are dropped only when the address really
                        // changed, so re-selecting the same address keeps them.
                        addressDependentItems = arrayListOf()
                        initializer.defaultDeliveryAddress = address
                    }
                }
                // Runs for every broadcast that carries NSDATA, even when no address extra came
                // with it. Broadcasts without NSDATA are ignored.
                loadCartData(true)
            }
        }
    }

    // Hides the assured gift view while its cart item is the last visible one
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Scroll handling is skipped entirely in luxe mode and while the assured gift view is
            // not flagged visible.
            if (!LuxeUtil.isLuxeEnabled()) {
                if (isAssuredGiftVisible) {
                    // Assumes the list uses a LinearLayoutManager; any other manager would throw a
                    // ClassCastException here.
                    lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val clickedItemPosition = getClickedItemPosition(17)
                    if (lastVisiblePosition == clickedItemPosition) {
                        assuredGiftView?.gone()
                    } else {
                        assuredGiftView?.visible()
                    }
                }
            }
        }
    }

    /**
     * Marks each closet product whose code equals the base product of any cart entry, and returns
     * the same list instance. Flags are only ever set, never cleared. A null cart, entry list,
     * product list or input returns the input unchanged.
     */
    private fun checkClosetWithCartProducts(list: ProductsList?): ProductsList? {
        val cart = cartViewModel.cart
        if (cart != null) {
            val entries = cart.entries
            if (entries != null && list != null) {
                val products = list.products
                if (products != null) {
                    for (product in products) {
                        var isInCart = false
                        // Compares every product with every entry, so work grows as products times
                        // entries. The loop keeps scanning after a match, which does not change
                        // the result.
                        for (entry in entries) {
                            val code = product.code
                            // Products without a code are never marked, even if an entry's base
                            // product is null.
                            if (code != null && code == entry?.product?.baseProduct) {
                                isInCart = true
                            }
                        }
                        if (isInCart) {
                            product.setAddedToCart(true)
                        }
                    }
                }
            }
        }
        return list
    }

    private fun checkIfCartEntryNotFound(e: DataError?): Boolean {
        // The null-safe equals is false when the receiver is null, so a null error, null message
        // or missing field never counts as a match.
        if (e?.errorMessage?.subjectType.equals("entry", ignoreCase = true)) {
            if (e?.errorMessage?.reason.equals("notFound", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    private fun checkIfCartError(e: DataError?): Boolean {
        // Same check as for a missing entry, but for a subject type of "cart". A missing entry and
        // a missing cart are told apart by subject type alone.
        if (e?.errorMessage?.subjectType.equals("cart", ignoreCase = true)) {
            if (e?.errorMessage?.reason.equals("notFound", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only for InvalidTokenError, UnauthorizedError and ForbiddenError. A null error
     * or any other type returns false and shows nothing.
     */
    private fun checkIfLoginRequired(e: DataError?): Boolean {
        if ("InvalidTokenError" != e?.errorMessage?.type
            && "UnauthorizedError" != e?.errorMessage?.type
            && "ForbiddenError" != e?.errorMessage?.type
        ) {
            return false
        }
        showToastMessage(UiUtils.getString(R.string.login_proceed), null)
        loginListener.showLoginDialog("source - cart", 6)
        // Only UnauthorizedError clears the stored user information and reloads the cart. The
        // other two types stop after the toast and login dialog.
        if ("UnauthorizedError" == e?.errorMessage?.type) {
            cartViewModel.userInformation?.reset()
            loadCartData()
        }
        return true
    }

    private fun checkPricingError(cart: Cart?) {
        // Skipped when detached, when the activity is finishing, or when the cart has no service
        // error. This avoids showing a dialog on a dead window.
        if (activity != null && !requireActivity().isFinishing && cart != null) {
            val serviceError = cart.serviceError
            if (serviceError != null) {
                val messageHeader = serviceError.messageHeader
                val messageDescription = serviceError.messageDescription
                val context = context
                if (context != null) {
                    val dialog = BottomSheetDialog(context)
                    val view = layoutInflater.inflate(R.layout.dialog_cart_price_error, null)
                    dialog.setContentView(view)
                    val refreshButton = view.findViewById<View>(R.id.refresh_btn)
                    val errorHeader = view.findViewById<TextView>(R.id.error_header)
                    val errorInfo = view.findViewById<TextView>(R.id.error_info)
                    errorHeader.text = messageHeader
                    errorInfo.text = messageDescription
                    refreshButton.setOnClickListener {
                        dialog.dismiss()
                        loadCartData(true)
                    }
                    // Not cancelable, so the only way out is the refresh button, which dismisses
                    // the dialog and forces a full cart reload.
                    dialog.setCancelable(false)
                    dialog.show()
                    // The sheet container is made transparent so only the inflated layout's own
                    // background shows.
                    dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.setBackgroundResource(android.R.color.transparent)
                }
            }
        }
    }

    private fun dismissProgressView() {
        activityFragmentListener.stopLoader()
    }

    private fun displayErrorToast(callback: DataCallback<*>?) {
        var message = UiUtils.getString(R.string.something_went_wrong_text)
        // Falls back to the generic text when the callback, its error, or the error message is
        // null.
        val errorMessage = callback?.error?.errorMessage?.message
        if (errorMessage != null) {
            message = errorMessage
        }
        // The spoken version wraps the same message in the accessibility format string.
        val accessibilityMessage = String.format(UiUtils.getString(R.string.acc_error_message_page_load_fail), message)
        showToastMessage(message, accessibilityMessage)
    }

}

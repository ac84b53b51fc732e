/*
 * Drives the shopping bag screen. It loads the cart through NewCartViewModel and fills cartItems,
 * the row list that CartListAdapter draws. A method such as loadCartData or deleteCartEntry starts
 * a request. An observer set up in onViewCreated passes the answer to a private callback, and most
 * callbacks end by reloading or rebuilding rows through refreshAdapterView. After a cart arrives,
 * addresses are fetched, checkDeliveryEdd requests delivery estimates and updateEddDelivery writes
 * them into the entries. Sheets answer through parent-scoped view models and onActivityResult.
 * onAttach must run first, since it binds the host listeners and registers the receiver that
 * onDetach removes.
 */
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
import com.vallelia.ajio.utility.RequestCodes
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
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import com.getkeepsafe.taptargetview.TapTargetView
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.cart.cartlist.AjioSingletonObjects
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletUtils
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.CoachMarkUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.cartlist.util.CartListSizeUpdateBottomSheetRefresh
import com.vallelia.ajio.closet.fragment.SimilarItemsErrorBottomSheetFragment
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.services.data.Product.ProductDetail
import androidx.fragment.app.Fragment
import com.vallelia.ajio.cart.cartlist.util.CartOOSConfig
import com.vallelia.ajio.utility.PriceFormattingUtils
import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.cart.cartlist.util.CartEntryDeleteBottomSheetRefresh
import com.vallelia.ajio.cart.cartlist.viewmodel.CartDeleteSVM
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.payment.activity.CheckoutAddressActivity
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.ConfigUtils
import android.widget.Toast
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.utility.SizeUtil
import unnamed.BulkDeleteObserverCallback
import unnamed.NewCartCallbackHandler
import unnamed.ObserverWrapper
import unnamed.pushButtonTap
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.drarorel.ril.core.utils.AjioDateUtil
import java.util.TimerTask
import android.app.Activity
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallelia.ajio.services.data.Cart.CartPromotionClick
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.DataConstants
import unnamed.AnalyticsHelper
import unnamed.BundleParcelableListReader
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.OffersAdapterRefresh
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.services.data.Cart.CartPromotion
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.clevertap.android.sdk.CleverTapAPI
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.utility.StoreUtils
import java.util.HashMap
import unnamed.BottomSheetShowListener2
import unnamed.CartFragmentClickListener
import unnamed.DodOkClickListener
import unnamed.DpadKeyListener
import unnamed.MiscUtils
import android.graphics.Paint
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import kotlin.Lazy
import unnamed.NetworkBundleHelper
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Cart.isFeeCharged
import com.vallelia.ajio.cart.cartlist.util.CartListQuantityUpdateBottomSheetRefresh
import com.vallelia.ajio.customviews.widgets.AjioCenterDrawableButton
import com.vallelia.ajio.payment.fragment.InternalWalletBottomFragment
import com.vallelia.ajio.payment.fragment.InternalWalletDescBottomFragment
import com.vallelia.ajio.payment.fragment.LPInfoBottomSheetFragment
import com.vallelia.ajio.payment.fragment.VerifyOtpBottomSheetFragment
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import kotlin.math.roundToInt
import unnamed.ConfigFlagUtils
import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Cart.CartEarnPointData
import com.vallelia.ajio.services.data.Cart.CartExchangeReturnPolicy
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Payment.InternalWalletAmount







/**
 * Hilt makes the fragment an injection point, and the generated Hilt_NewCartListFragment is the
 * class it extends, so the hosting activity must also be a Hilt entry point or attaching fails.
 */
@AndroidEntryPoint



@StabilityInferred(parameters = 0)






/**
 * Fragment showing the cart list.
 */



/**
 * Shows the shopping bag: binds its views, creates the cart list adapter with its
 * scroll listener, and observes the cart and closet view models.
 */
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback,
    OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {

    companion object Companion {
        /**
         * These request codes are passed to setTargetFragment by the delete, size, quantity and
         * half-PDP sheets and matched again in onActivityResult. They must stay distinct from each
         * other, from ADDRESS_REQUEST_CODE (1005) and from the RequestCodes values handled in the
         * same when block.
         */
        const val CART_DELETE_BOTTOMSHEET = 1001
        const val CART_SIZE_UPDATE_BOTTOMSHEET = 1002
        const val CART_QUANTITY_UPDATE_BOTTOMSHEET = 1003
        const val CART_HALF_PDP_BOTTOMSHEET = 1004

        /**
         * Warms up the payment SDK with HyperServices.preFetch using the application context. It
         * runs only when JuspayUtils reports it enabled. Both cart-success paths call it, so it
         * runs on each successful cart load, not once per screen.
         */
        fun prefetchJuspay() {
            val isJuspayEnabled = JuspayUtils.isJuspayEnabled()
            Timber.d("Juspay prefetch in NewCartListFragment: $isJuspayEnabled")
            if (isJuspayEnabled) {
                HyperServices.preFetch(AJIOApplication.getContext(), JuspayUtils.getPrefetchPayload())
            }
        }

        @JvmStatic
        fun newInstance(): NewCartListFragment {
            return NewCartListFragment()
        }
    }

    /**
     * Pages the wishlist strip inside the cart list. It is an inner class so it can read
     * closetViewModel. onCreate builds it after closetViewModel is set, and onViewCreated passes
     * it to CartListAdapter.
     */
    inner class LoadMoreScrollListener : RecyclerViewScrollListener() {
        override fun isLastPage(): Boolean {
            // Once the closet view model reports the last page, the base listener stops asking for
            // more, so loadMore is not called past the end.
            return closetViewModel.isLastPage()
        }

        override fun onLoadMore() {
            closetViewModel.loadMore()
        }

        /**
         * Scroll positions are not needed here; only paging is.
         */
        override fun updateViewOnScrollChanged(visibleItemCount: Int, totalItemCount: Int, firstVisibleItem: Int) {}
    }

    /**
     * Built in a field initializer, so it is configured when the fragment object is constructed,
     * before onAttach. It asks for the notification permission with the CART rationale trigger.
     */
    val permissionManager = PermissionManager.from(this).init().request(
        Permission.Notification
    )
        .rationaleTrigger(PermissionTrigger.CART)
    /**
     * Parent-scoped view model shared with CartListQuantityUpdateBottomSheetRefresh. showDialog
     * type 3 fills it before the sheet opens, and onActivityResult reads the chosen quantity back
     * from it. It stays null when the fragment has no parent.
     */
    var quantityUpdateSvm: CartQuantityUpdateSVM? = null
    /**
     * Parent-scoped view model shared with the size sheet. showCartEntryUpdateDialog writes the
     * options and entry into it, and the CART_SIZE_UPDATE_BOTTOMSHEET result reads the choice
     * back.
     */
    private var sizeUpdateSvm: CartSizeUpdateSVM? = null
    /**
     * Bound only in the non-luxe layout in onViewCreated, so every use goes through ?. and is a
     * no-op in the luxe layout.
     */
    var assuredGiftView: LinearLayout? = null
    var countTextView: TextView? = null
    private var cartAssuredAnim: ImageView? = null
    private var rvpInfoViewModel: RvpInfoViewModel? = null

    /**
     * Its value, 101, is reused as productLimitDialogType, so showDialog's limit branch runs for
     * dialogType == 101. It must not collide with the types 1, 2 and 3 handled before it.
     */
    private val cartItemLimit: Int = 101
    val eCommerceEvents: NewEEcommerceEventsRevamp =
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    val customEvents: NewCustomEventsRevamp =
        AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * Captured from the analytics singleton at construction, then refreshed in onCreate and
     * onResume, so events carry the screen the user came from at that moment.
     */
    var checkoutSourceName: String? = eCommerceEvents.prevScreen
    var checkoutSourceId: String? = eCommerceEvents.prevScreenType

    /**
     * The adapter's backing list, passed to CartListAdapter by reference. Every mutation here
     * (refreshAdapterView, handleDisplayEarnPointCallback, updateBanner, loginSuccess) is followed
     * by a notify call so the adapter's view stays in step.
     */
    val cartItems: MutableList<Any> = ArrayList()

    /**
     * Copy of the last row list given to refreshAdapterView, before any banner is swapped or
     * inserted at the top.
     */
    val refreshedItems = arrayListOf<Any>()
    /**
     * Empty until openAddress fills it. handleCartSuccess uses size 0 to decide between fetching
     * addresses and going straight to checkDeliveryEdd.
     */
    var addressList: ArrayList<CartDeliveryAddress> = arrayListOf()
    /**
     * Created at most once by loadBagupdateEvent. onResume and onDestroyView cancel it and set it
     * to null so a later call can start a fresh one.
     */
    var bagUpdateTimer: Timer? = null
    var closetMenuItem: MenuItem? = null

    /**
     * Set to true by refreshAdapterView once a row list has more than 4 items; this class only
     * ever sets it to true, and isDividerShown reports it to the adapter.
     */
    var dividerShown: Boolean = false

    /**
     * Gates onScrollListener's show/hide of the floating gift strip. updateAssuredGiftView sets
     * it; loadCartData clears it before each reload.
     */
    var isAssuredGiftVisible: Boolean = false
    private var lastVisiblePosition: Int = 0

    private var titleView: TextView? = null

    /**
     * sendScreenBreakupEvent resets it and fills it with the delivery estimate only when no item
     * is out of stock or undeliverable. cartChangeAddress then sends it with the change-address
     * event.
     */
    private var changeAddressSource: String = ""

    private val applicationLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { requireActivity().application }

    /**
     * Set from updateCartDataObservable through cartDataUpdate and consumed once by
     * processPendingCartUpdate. onViewCreated resets it to false before the first load.
     */
    var cartUpdatePending = false
    /**
     * Lets pushShowXLeftInventoryEvent fire once. It is re-armed on each successful cart response
     * in updateCartView.
     */
    var isSwipeEnabled = true
    /**
     * Set when a guest cart was merged into the user's cart. refreshAdapterView reads and clears
     * it to show the first-purchase coupon sheet once.
     */
    var cartMerged = false
    var emptyView: View? = null
    var emptyCartViewDelegate: EmptyCartViewDelegate? = null
    private var selectedBottomSheetType: Int = 0

    private val couponFragmentViewModelLazy = activityViewModels<CouponFragmentListenerViewModel>()

    var toolbar: Toolbar? = null

    var selectedProduct: ProductOptionVariant? = null
    private var pageTitle: String? = null
    private var pageType: String? = null

    /**
     * Snapshot of the cart entries sent with the last delivery-estimate request. checkDeliveryEdd
     * compares sizes to skip a new request. Address changes replace it with an empty list so the
     * next check asks again.
     */
    var addressDependentItems: ArrayList<CartEntry> = arrayListOf()

    var highlightOfferTextView: TextView? = null


    /**
     * Makes sendBeginCheckoutEvent fire once per resume; onResume resets it.
     */
    private var checkoutStep1EventCalled = false

    /**
     * Product codes the merge restored, copied from the merge response in handleMergeCartSuccess.
     */
    var restoredProducts: ArrayList<String> = ArrayList()

    private var loginContainerView: View? = null

    /**
     * Used, via addressRequestCode, as the target request code of the OTP sheet; onActivityResult
     * reloads the cart for it.
     */
    val ADDRESS_REQUEST_CODE = 1005

    private val lazyBottomSheet: Lazy<BottomSheetDialog> = lazy { BottomSheetDialog(requireContext()) }

    private val layoutManagerLazy: Lazy<LinearLayoutManager> = lazy { LinearLayoutManager(requireContext()) }

    /**
     * Assigned in onAttach by casting the host activity. Loader and toast calls made before attach
     * throw UninitializedPropertyAccessException.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var loginListener: LoginListener

    private var isViewCreated = false
    private var removeAllCartBottomSheet: RemoveAllCartBottomSheetFragment? = null
    private var footerLayout: RelativeLayout? = null
    private var recyclerView: RecyclerView? = null
    var toolbarViewMerger: CustomToolbarViewMerger? = null
    private var isRvpInfoShown = false
    var dialog: Dialog? = null
    private var screenSource: String? = null
    private var isClosetLoaded = false
    private var isAddressChanged = false
    private var isCouponApplied = false
    private var isBottomSheetShown = false
    private var clickedProduct: Product? = null
    /**
     * The "more offers" sheet; onCartPromotionClick dismisses and clears it before following a
     * promotion's deep link.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    var loadMoreScrollListener: LoadMoreScrollListener? = null
    private var refereeUIDelegate: RefereeUIDelegate? = null

    // Reloads the cart when a delivery address update is broadcast
    val nsOosReceiver = object : BroadcastReceiver() {
        // Registered in onAttach for the "REMOVE_NS_OOS" local broadcast and unregistered in
        // onDetach. Only intents that carry "NSDATA" trigger anything.
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.hasExtra("NSDATA")) {
                if (intent.hasExtra("SELECTED_ADDRESS_INTENT")) {
                    // From API 33 the typed getSerializableExtra overload is used; older releases
                    // use the untyped one with a safe cast, which yields null for a value of
                    // another type.
                    val address: CartDeliveryAddress? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("SELECTED_ADDRESS_INTENT", CartDeliveryAddress::class.java)
                    } else {
                        intent.getSerializableExtra("SELECTED_ADDRESS_INTENT") as? CartDeliveryAddress
                    }
                    val initializer = CartEddConfigInitializer
                    // A new address id clears addressDependentItems so checkDeliveryEdd fetches
                    // estimates again. A null address with a non-null default also counts as
                    // different, and the default then becomes null.
                    if (initializer.defaultDeliveryAddress?.id != address?.id) {
                        addressDependentItems = arrayListOf()
                        initializer.defaultDeliveryAddress = address
                    }
                }
                // The argument true only suppresses the loader overlay in loadCartData; the cart
                // is always reloaded when NSDATA is present.
                loadCartData(true)
            }
        }
    }

    // Hides the assured gift view while its cart item is the last visible one
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Works only outside luxe and only while the gift strip is active. It runs when the scroll
        // state changes, not on every scrolled pixel.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (!LuxeUtil.isLuxeEnabled()) {
                if (isAssuredGiftVisible) {
                    lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // getClickedItemPosition returns 0 when no row has type 17. In that case the
                    // strip hides whenever row 0 is the last visible row.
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
     * Marks each wishlist product whose code equals the baseProduct of any cart entry, for example
     * product "A" against an entry with baseProduct "A". It checks every product against every
     * entry, mutates the list in place and returns the same object. Flags already set are never
     * cleared, and a null cart returns the list untouched.
     */
    fun checkClosetWithCartProducts(list: ProductsList?): ProductsList? {
        val cart = cartViewModel.cart
        if (cart != null) {
            val entries = cart.entries
            if (entries != null && list != null) {
                val products = list.products
                if (products != null) {
                    for (product in products) {
                        var isInCart = false
                        for (entry in entries) {
                            val code = product.code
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

    /**
     * The cart API's "entry notFound" error. The match ignores case, and a null error or message
     * gives false, because String?.equals on a null receiver with a non-null argument is false.
     */
    fun checkIfCartEntryNotFound(e: DataError?): Boolean {
        if (e?.errorMessage?.subjectType.equals("entry", ignoreCase = true)) {
            if (e?.errorMessage?.reason.equals("notFound", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Same shape as checkIfCartEntryNotFound but for subject "cart". deleteBagItemCallBack answers
     * it by requesting a new cart id.
     */
    fun checkIfCartError(e: DataError?): Boolean {
        if (e?.errorMessage?.subjectType.equals("cart", ignoreCase = true)) {
            if (e?.errorMessage?.reason.equals("notFound", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only for the three token or authorization error types, and then shows the login
     * toast and dialog. A null error passes all three inequality checks and returns false.
     */
    fun checkIfLoginRequired(e: DataError?): Boolean {
        if ("InvalidTokenError" != e?.errorMessage?.type
            && "UnauthorizedError" != e?.errorMessage?.type
            && "ForbiddenError" != e?.errorMessage?.type
        ) {
            return false
        }
        showToast(UiUtils.getString(R.string.login_proceed), null)
        loginListener.showLoginDialog("source - cart", 6)
        // Only an UnauthorizedError resets the stored user information and reloads, so the next
        // loadCartData decides its path from the reset state.
        if ("UnauthorizedError" == e?.errorMessage?.type) {
            cartViewModel.userInformation?.reset()
            loadCartData()
        }
        return true
    }

    /**
     * Shows a pricing error from the cart response in a sheet that cannot be cancelled. The
     * refresh button is the only way out, and it reloads the cart with the loader suppressed.
     */
    fun checkPricingError(cart: Cart?) {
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
                    dialog.setCancelable(false)
                    dialog.show()
                    // Clears the material sheet container's background after show, so the layout's
                    // own background is the one that shows.
                    dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.setBackgroundResource(android.R.color.transparent)
                }
            }
        }
    }

    /**
     * Stops the host's loader only; unlike hideLoaders it leaves the shimmer running.
     */
    fun dismissProgressView() {
        activityFragmentListener.stopLoader()
    }

    /**
     * Uses the server's error message when present and the generic text otherwise, and wraps it in
     * the accessibility template for screen readers.
     */
    fun displayErrorToast(callback: DataCallback<*>?) {
        var message = UiUtils.getString(R.string.something_went_wrong_text)
        val errorMessage = callback?.error?.errorMessage?.message
        if (errorMessage != null) {
            message = errorMessage
        }
        val accessibilityMessage = String.format(UiUtils.getString(R.string.acc_error_message_page_load_fail), message)
        showToast(message, accessibilityMessage)
    }


    // ---- from NewCartListFragment.2.kt ----


    lateinit var cartSVM: CartSVM

    /**
     * Parent-scoped; other classes may read cartClosetSvm. This fragment writes the wishlist list
     * and cart entries into it.
     */
    lateinit var cartClosetSvm: CartClosetSVM


    lateinit var shimmerLayout: ShimmerFrameLayout

    private lateinit var bagTitleView: AjioTextView

    private lateinit var cartRecyclerView: RecyclerView


    private var isRemoveItemOveride = false

    // Estimated delivery text reported with the EDD activation event
    private var eddEstimateData: String? = null


    @JvmField
    internal var component: Component? = null



    /**
     * Does nothing until a default delivery address is known. The estimate text is reset to an
     * empty string first, so a cart with out-of-stock or undeliverable items reports an empty
     * estimate instead of a stale one.
     */
    private fun fireEDDActivationEvent() {
        if (CartEddConfigInitializer.defaultDeliveryAddress != null) {
            val defaultAddressSelected = CartUtils.getDefaultAddressSelected(
                CartEddConfigInitializer.defaultDeliveryAddress, addressList
            )
            eddEstimateData = ""
            val oosCount = CartUtils.getOOSCount(eddResult)
            val nonDeliverableCount = CartUtils.getNonDeliverableCount(eddResult)
            // The estimate is only reported when every item is in stock and deliverable
            if (oosCount == 0 && nonDeliverableCount == 0) {
                eddEstimateData = CartUtils.getEstimateDataForEDD(eddResult)
            }
            cartGAEventsUtil?.fireEDDActivationEvent(defaultAddressSelected, eddEstimateData, eddResult)
        }
    }

    fun getNewCartId() {
        cartViewModel.getNewCartId()
    }

    private fun getNewGuId() {
        cartViewModel.getNewGuId()
    }

    /**
     * Guest cart path. The coupon observer and logged-in dimension come first, then updateCart
     * rebuilds the view model's derived lists. A non-empty cart goes through
     * processPendingCartUpdate and an empty one is filtered directly; both end in
     * filterCartDataObservable and cartDataCallBack. anonymousCartDataCallBack has already hidden
     * the loaders.
     */
    private fun handleAnonymousCartSuccess(cart: Cart?) {
        observeCouponSelection(cart)
        trackLoggedInStatus()
        updateCart(cart)
        if (!cartViewModel.cart?.entries.isNullOrEmpty()) {
            processPendingCartUpdate()
        } else {
            applyCartFilter(false, null)
        }
        prefetchJuspay()
        loadBagupdateEvent()
        sendBagLoadEvents()
    }

    /**
     * Signed-in cart path from updateCartView. It stores the cart, restores wallet selections,
     * moves queued closet entries or filters the rows, starts the address and delivery-estimate
     * flow, checks assured gifts, loads the wishlist strip and fires the view-cart analytics.
     * updateCart must run before any of the later reads of cartViewModel.cart.
     */
    fun handleCartSuccess(cart: Cart?) {
        trackLoggedInStatus()
        updateCart(cart)
        // Wallet state is rebuilt only when the cart API carries internal wallets; otherwise the
        // selected set from earlier calls stays as it is.
        if (AppUtils.isCartAPIInternalWalletEnabled()) {
            val internalWallets = cartViewModel.cart?.internalWallets
            if (internalWallets != null && internalWallets.size > 0) {
                val currentCart = cartViewModel.cart
                // While OTP validation is pending the previous selection is kept, since the
                // server's isSelected flags are not applied then.
                if (currentCart != null && !currentCart.isOtpValidationRequired) {
                    // Rebuild the selected wallet codes from the server response
                    val selectedWallets = HashSet<String>()
                    cartViewModel.cart?.internalWallets?.forEach { info ->
                        if (info.isSelected && !info.code.isNullOrEmpty()) {
                            selectedWallets.add(info.code!!)
                        }
                    }
                    cartViewModel.internalWalletSelectedViews = selectedWallets
                }
                // netPrice becomes the cart's netPayable, which getNetPayable later prefers over
                // totalPriceWithTax.
                cartViewModel.cart?.netPrice?.value?.toFloat()?.let { netPayable ->
                    cartViewModel.cart?.setNetPayable(netPayable)
                }
            }
            CartInternalWalletUtils.updateOrderSummaryForInternalWallets(
                cartViewModel.internalWalletSelectedViews, cartViewModel.cart
            )
        }

        // Non-empty closet stacks mean moves to the closet are queued, so moveEntriesToCloset runs
        // and the loaders stay up until that request answers.
        if (!cart?.entries.isNullOrEmpty()) {
            if (closetStack.isEmpty() && closetEntryStack.isEmpty()) {
                hideLoaders()
                processPendingCartUpdate()
            } else {
                moveEntriesToCloset()
            }
        } else {
            hideLoaders()
            applyCartFilter(false, null)
        }
        // Addresses are fetched only while the list is still empty. After openAddress has filled
        // it, later cart loads go straight to checkDeliveryEdd.
        if (!cart?.entries.isNullOrEmpty()) {
            if (addressList?.size == 0) {
                fetchAddressesIfNeeded()
            } else {
                checkDeliveryEdd()
            }
        }

        AjioSingletonObjects.hasAssuredGift = false
        // The total is parsed and truncated, for example "1499.50" gives 1499.5 and then 1499. A
        // missing total counts as 0, which is below any positive minimum order value.
        val cartTotal = cartViewModel.cart?.totalPriceWithTax?.value
            ?.let { Utility.parseFloatValue(it).toInt() } ?: 0
        val minimumOrderValue = AppUtils.minimumOrderValueAssuredGifts()
        if (AjioSingletonObjects.cartAssuredGift() && cartTotal >= minimumOrderValue) {
            val totalValue = cartViewModel.cart?.totalPriceWithTax?.value
            if (totalValue != null && !cartViewModel.cart?.entries.isNullOrEmpty()) {
                appPreferences.setCartAmount(totalValue.toFloat())
                assuredGiftView?.setOnClickListener { showAssuredGiftBottomSheet() }
                cartViewModel.getAssuredGiftData("bag screen", totalValue)
                // Removing earlier observers first keeps one observer per cart load; without it,
                // each reload would add another and updateAssuredGiftView would run several times
                // per answer.
                cartViewModel.cartAssuredGiftLD.removeObservers(viewLifecycleOwner)
                cartViewModel.cartAssuredGiftLD.observe(viewLifecycleOwner) { assuredGift ->
                    updateAssuredGiftView(assuredGift)
                }
            }
        }

        // loadWishList2 returns early unless the user is online and isLoading is set by
        // onViewCreated.
        loadWishList2()
        prefetchJuspay()
        if (cartViewModel.isUserOnline()) {
            cartViewModel.getEarnPoint()
        }
        AppUtils.hideUTACoachMark()
        if (!AppUtils.hideUTACoachMark() && !LuxeUtil.isAfterCartLuxEnabled()) {
            displayWishlistCoachMarkForRevamp()
        }

        AnalyticsManager.getInstance().ga.pushCartCustomDimension(cart)
        sendBagLoadEvents()
        cartGAEventsUtil?.pushRvpEvent()

        val eventMap = HashMap<String, Any?>()
        val totalPriceValue = cartViewModel.cart?.totalPrice?.value
        eventMap["order_total"] = if (totalPriceValue.isNullOrEmpty()) {
            0.0
        } else {
            cartViewModel.cart!!.totalPrice!!.value!!.toDouble()
        }
        // "Y" means the voucher list exists, even when it is empty; a null list gives "N".
        eventMap["coupon_applied"] = if (cartViewModel.cart?.appliedVouchers == null) "N" else "Y"
        eventMap["promo_applied"] = if (cartViewModel.cart?.appliedProductPromotions != null) "Y" else "N"
        putCartItemsInMap(eventMap)
        AnalyticsManager.getInstance().ct.viewCart(AnalyticsData.Builder().eventMap(eventMap).build())

        // Accessibility description of the toolbar with the number of products in the bag
        val contentDescription: String? = if (cartViewModel.cart == null) {
            // A null cart and an empty entry list both read as the empty-bag header. A null entry
            // list leaves the description null, and one entry uses the singular string.
            UiUtils.getString(R.string.acc_page_header_cart_empty)
        } else {
            val entries = cartViewModel.cart?.entries
            when {
                entries == null -> null
                entries.isEmpty() -> UiUtils.getString(R.string.acc_page_header_cart_empty)
                entries.size > 1 -> String.format(
                    UiUtils.getString(R.string.acc_page_header_cart_multiple_products),
                    entries.size
                )
                else -> String.format(UiUtils.getString(R.string.acc_page_header_cart), entries.size)
            }
        }
        toolbarViewMerger?.toolbar?.contentDescription = contentDescription
        toolbarViewMerger?.setNavigationIcon(
            R.drawable.ic_cancel_cart_refresh,
            getString(R.string.close),
            "cartpage"
        )
        // Posted 300 ms later so the toolbar is laid out with its new description before
        // accessibility focus is requested.
        Handler(Looper.getMainLooper()).postDelayed({
            toolbarViewMerger?.toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 300L)
    }

    /**
     * Anchored on the closet menu item's action view, so it needs onCreateOptionsMenu to have run.
     * Tapping the target only dismisses the coach mark.
     */
    private fun displayWishlistCoachMarkForRevamp() {
        if (cartViewModel.canDisplayWishlistCoachMarkInRevamp()) {
            CoachMarkUtils.setCouchMarView3(
                activity,
                closetMenuItem?.actionView,
                R.color.color_2c4152,
                R.string.closet_got_a_new_look,
                16,
                R.string.cart_closet_coachmark_desc,
                12,
                50,
                FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10),
                FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9),
                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        view.dismiss(true)
                    }
                }
            )
        }
    }


    // ---- from NewCartListFragment.3.kt ----
    lateinit var cartClosetListener: CartClosetListener
    /**
     * Created in onViewCreated and set to null in onDestroyView; every call uses ?. so calls made
     * without a view do nothing.
     */
    var cartListAdapter: CartListAdapter? = null
    /**
     * True from onViewCreated until onDestroyView unless setLoadWishList changes it; loadWishList2
     * requires it.
     */
    private var isLoading = false
    var hasPendingCartUpdate = false
    /**
     * Keeps triggerEventForNonCartSavings to one call per fragment instance.
     */
    private var isSavingsEventSent = false

    // Products restored into the cart by the last cart merge


    fun handleDeleteProductSuccess() {
        // deleteEntry must already be set, which deleteCartEntry and the other delete paths do
        // before their request. The loader is hidden and shown again because
        // cartEntryDeleteSuccess starts further work whose observer hides it.
        hideProgressView()
        cartViewModel.deleteItemFromCartDao(cartViewModel.deleteEntry.product.code)
        cartViewModel.sendCartItemRemovedEvent(cartViewModel.deleteEntry)
        Timber.d("CartItemRemovedEvent GA sent")
        if (cartViewModel.cart != null) {
            FirebaseEvents.getInstance().pushCartEvent(
                    "item_delete",
                    cartViewModel.deleteEntry,
                    cartViewModel.cart?.appliedVouchers,
                    cartViewModel.cart?.appliedProductPromotions
            )
            Timber.d("CartItemRemovedEvent FirebaseEvents sent")
        }
        showProgressView()
        hasPendingCartUpdate = true
        cartViewModel.cartEntryDeleteSuccess(cartClosetSvm?.closetProductList, true)
    }

    /**
     * Nothing happens unless the earn amount or the additional purchase amount is positive. An
     * existing row of type 12 is just refreshed.
     */
    fun handleDisplayEarnPointCallback() {
        if (!(cartViewModel.cartEarnPointData.eligibleEarnAmount > 0.0) &&
                !(cartViewModel.cartEarnPointData.additionalPurchaseAmount > 0.0f)) {
            return
        }
        val entries = cartViewModel.cart?.entries
        if (!entries.isNullOrEmpty() && cartItems.isNotEmpty()) {
            // The earn-points row (type 12) sits right after the row of type 6
            var earnPointIndex = -1
            var anchorIndex = -1
            // The scan stops at the first type 12 row, so a type 6 row after it is never taken as
            // the anchor.
            for (i in 0 until cartItems.size) {
                val item = cartItems[i]
                if (item is UiCartComponent) {
                    if (item.type == 12) {
                        earnPointIndex = i
                        break
                    }
                    if (item.type == 6) {
                        anchorIndex = i
                    }
                }
            }
            if (earnPointIndex > -1) {
                cartListAdapter?.notifyItemChanged(earnPointIndex)
                return
            }
            // Example: rows [type 1, type 6, type 9] give anchorIndex 1, so the new row goes in at
            // index 2 and notifyItemInserted(2) tells the adapter. Without a type 6 row nothing is
            // added.
            if (anchorIndex > -1) {
                val insertIndex = anchorIndex + 1
                cartItems.add(insertIndex, UiCartComponent(12, null, null))
                cartListAdapter?.notifyItemInserted(insertIndex)
            }
        }
    }

    /**
     * Removing the guest GUID changes the next loadCartData: with the user online and no GUID it
     * goes to loadUserCart instead of merging again.
     */
    private fun handleMergeCartSuccess(cart: Cart?) {
        cartViewModel.setCart(cart)
        cart?.restoredProducts?.let { restoredProducts = it }
        cartMerged = true
        CartSessionData.removeCartGUID()
        loadCartData()
        toolbar?.accessibilityFocus()
    }

    /**
     * Similar items for out-of-stock entries are requested only when the luxe OOS case does not
     * apply, the remote flag allows it, some entries are out of stock, and the not-deliverable
     * display is off.
     */
    fun loadOOSSimilarItems() {
        if (!isLuxeOOSProduct() && CartRepo.isOOSimilarEnabled()) {
            if (cartViewModel.oosInventoryProduct.isNotEmpty() &&
                    !CartEddConfigInitializer.isEddShowNotDeliverableEnabled) {
                cartViewModel.loadOOSSimilar()
            }
        }
    }

    /**
     * Writes the toast text into the shared builder, replacing whatever
     * onDeleteItemFromCartSuccess wrote, so after a combined move the user sees the closet
     * outcome. Status 0 also saves the product to the local closet database; status 3 sends the
     * wishlist events.
     */
    private fun onAddToClosetSuccess(response: SaveForLaterResponse, builder: StringBuilder) {
        val statusCode = response.statusCode
        var message = ""
        if (statusCode != null && statusCode == 0) {
            val messageDescription = response.status?.messageDescription
            if (messageDescription.isNullOrEmpty()) {
                message = UiUtils.getString(R.string.cart_add_to_closet_success_refresh)
            } else {
                response.status?.messageDescription?.let { message = it }
            }
            builder.replace(0, builder.length, message)
            if (cartViewModel.closetEntry.product.baseProduct != null &&
                    cartViewModel.closetEntry.basePrice != null &&
                    cartViewModel.closetEntry.basePrice.value != null) {
                cartViewModel.addProductToClosetDb(
                        cartViewModel.closetEntry.product.baseProduct!!,
                        cartViewModel.closetEntry.basePrice.value!!
                )
            }
            cartGAEventsUtil?.sendFBEvents(cartViewModel.closetEntry.product)
            cartClosetListener.updateCartWishCount()
        } else if (statusCode != null && statusCode == 3) {
            val messageDescription = response.status?.messageDescription
            if (messageDescription.isNullOrEmpty()) {
                message = UiUtils.getString(R.string.cart_already_part_of_closet_refresh)
            } else {
                response.status?.messageDescription?.let { message = it }
            }
            builder.replace(0, builder.length, message)
            if (cartViewModel.cart != null) {
                FirebaseEvents.getInstance().pushCartEvent(
                        "add_to_wishlist",
                        cartViewModel.closetEntry,
                        cartViewModel.cart?.appliedVouchers,
                        cartViewModel.cart?.appliedProductPromotions
                )
                cartGAEventsUtil?.sendFBEvents(cartViewModel.closetEntry.product)
            }
        } else {
            builder.replace(0, builder.length, UiUtils.getString(R.string.cart_add_to_closet_error))
        }
    }

    /**
     * Writes the removal text first; the caller's onAddToClosetSuccess replaces it, while the
     * local cart table update and GA removal event stay.
     */
    private fun onDeleteItemFromCartSuccess(builder: StringBuilder) {
        builder.replace(0, builder.length, UiUtils.getString(R.string.cart_item_removed_success_refresh))
        cartViewModel.deleteItemFromCartDao(cartViewModel.deleteEntry.product?.code)
        cartViewModel.sendCartItemRemovedEvent(cartViewModel.deleteEntry)
        Timber.d("closet delete ga event sent")
        cartViewModel.cartEntryDeleteSuccess(cartClosetSvm?.closetProductList, false)
    }

    private fun processSizeVariant(product: Product?) {
        if (product != null) {
            showProgressView()
            cartViewModel.calculateSizeVariant(product)
        }
    }

    /**
     * Drops strip products that share the removed product's colour group, by code or by their own
     * colour group. A ConcurrentModificationException leaves whatever was removed before it.
     */
    private fun removeProductFromList() {
        val products = cartListAdapter?.getWishListAdapterProductList() as ArrayList<Product>
        val removeFromClosetProduct = closetViewModel.wishlistDelegate.removeFromClosetProduct
        if (removeFromClosetProduct != null) {
            try {
                val iterator = products.iterator()
                while (iterator.hasNext()) {
                    val product = iterator.next()
                    if (product.code == removeFromClosetProduct.fnlColorVariantData?.colorGroup ||
                            product.fnlColorVariantData?.colorGroup ==
                            removeFromClosetProduct.fnlColorVariantData?.colorGroup) {
                        iterator.remove()
                    }
                }
                cartListAdapter?.notifyDataSetChangedwishList()
            } catch (e: ConcurrentModificationException) {
                // The list changed while being iterated; leave it as it is
            }
        }
    }


    // ---- from NewCartListFragment.4.kt ----


    private var stlPopFragment: NewSTLPopFragment? = null
    private var ajioTextView: AjioTextView? = null
    private var titleTextView: TextView? = null
    private var selection1Value: String? = null
    private var selection2Value: String? = null
    private var cartSizeUpdateSVM: CartSizeUpdateSVM? = null
    private var outOfStockProduct: Product? = null

    lateinit var toolbarListener: ToolbarListener



    /**
     * Saves the unit count to preferences and updates the shared toolbar only when the cart list
     * is the top screen with nothing stacked over it. The rows are then rebuilt with the wishlist
     * strip included only for signed-in users with the flag on.
     */
    fun setFilteredCartData() {
        if (closetMenuItem != null && isCartTabSelected()) {
            closetMenuItem?.isEnabled = true
            closetMenuItem?.isVisible = true
        }
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isFinishing) {
            if (cartViewModel.cart != null) {
                val cart = cartViewModel.cart
                appPreferences.setCartCount(cart?.totalUnitCount ?: 0)
                cartClosetListener.updateCartWishCount()
                if (!isChildFragmentShown() && isCartTabSelected()) {
                    toolbarListener.toolbar?.setTitle(getBagTitle())
                    if (LuxeUtil.isAfterCartLuxEnabled()) {
                        setLuxeToolbar()
                    } else {
                        setAjioToolbar()
                    }
                    toolbarListener.showUpButton(true, 3, R.drawable.ic_close, getBagTitle())
                }
            }
        }
        val list = cartListUIComponent?.getUiComponentList(isClosetVisible())
        updateCartList(list!!)
    }

    /**
     * The status is compared ignoring case. lowStock or outOfStock retries the update with the
     * quantity stored in the view model, maxOrderQuantityExceeded reloads and shows a failure
     * toast, and any other status, null included, reloads and confirms.
     */
    private fun setOnUpdateCartSuccess(entry: UpdateCartEntry) {
        if (entry.statusCode.equals("lowStock", ignoreCase = true) ||
            entry.statusCode.equals("outOfStock", ignoreCase = true)
        ) {
            entry.entry.quantityToBeUpdated = cartViewModel.quantityToBeUpdated
            showProgress()
            cartViewModel.updateCart(entry)
        } else if (entry.statusCode.equals("maxOrderQuantityExceeded", ignoreCase = true)) {
            loadCartData()
            val message = "Failed to update quantity of ${entry.entry.product.name}."
            val accessibilityMessage = String.format(UiUtils.getString(R.string.acc_error_message), message)
            showToast(message, accessibilityMessage)
        } else {
            loadCartData()
            val message = UiUtils.getString(R.string.bag_updated_refresh)
            val accessibilityMessage = String.format(UiUtils.getString(R.string.acc_alert_message), message)
            showToast(message, accessibilityMessage)
        }
    }

    private fun setQuickViewData(product: QuickViewProduct, position: Int) {
        showProgress()
        cartViewModel.modifyDataQV(product, position)
    }

    /**
     * Puts the server's size variants on the matching strip product and reads the selection1 and
     * selection2 qualifiers of the first option item, ignoring the literal text "null". Both
     * values are fields that this method does not clear, so a product without qualifiers keeps the
     * previous call's values.
     */
    private fun setSizeInfoOldApi(product: Product) {
        var wishlistProduct: Product? = null
        var stockAvailable = false
        if (!cartListAdapter?.getWishListAdapterProductList().isNullOrEmpty()) {
            val wishListProducts = cartListAdapter?.getWishListAdapterProductList()
            for (item in wishListProducts!!) {
                val code = item.code
                if (code != null && code.equals(product.baseProduct, ignoreCase = true)) {
                    wishlistProduct = item
                    item.productOptionVariants = product.productOptionVariants
                    // Stock is read only for a product with exactly one variant; with several
                    // variants stockAvailable stays false.
                    if (product.productOptionVariants.size == 1) {
                        stockAvailable = product.productOptionVariants[0].isStockAvailable
                    }
                    break
                }
            }
        }
        if (!product.productOptionItems.isNullOrEmpty()) {
            val productOptionItems = product.productOptionItems!!
            val item = productOptionItems[0]
            if (item?.variantOptionQualifiers != null) {
                val qualifiers = item.variantOptionQualifiers!!
                for (variant in qualifiers) {
                    if ("selection1".equals(variant.qualifier, ignoreCase = true)) {
                        val value = variant.value
                        if (!value.isNullOrEmpty() && !value.equals("null", ignoreCase = true)) {
                            selection1Value = value
                            continue
                        }
                    }
                    if ("selection2".equals(variant.qualifier, ignoreCase = true)) {
                        val value = variant.value
                        if (!value.isNullOrEmpty() && !value.equals("null", ignoreCase = true)) {
                            selection2Value = value
                        }
                    }
                }
            }
        }
        val variantOptions = wishlistProduct?.variantOptions
        // A product with a single size option is added to the bag directly
        if (wishlistProduct != null && variantOptions != null && variantOptions.size == 1) {
            if (selection2Value.isNullOrBlank() && !selection1Value.isNullOrBlank()) {
                if (stockAvailable) {
                    addToBag(wishlistProduct, variantOptions[0])
                    return
                }
                UiUtils.showToastMessage(UiUtils.getString(R.string.selected_product_out_of_stock), 0)
                return
            }
        }
        val baseOptions = product.baseOptions
        if (baseOptions != null) {
            for (option in baseOptions) {
                // Options of the "FnlSizeVariant" base option win over the strip product's own
                // variantOptions.
                if (option.variantType != null && option.variantType == "FnlSizeVariant") {
                    val options = option.options
                    if (options != null) {
                        closetViewModel.selectedProduct.variantOptions = options
                        cartListAdapter?.notifyDataSetChangedwishList()
                        return
                    }
                }
            }
        }
        if (variantOptions != null) {
            closetViewModel.selectedProduct.variantOptions = variantOptions
            cartListAdapter?.notifyDataSetChangedwishList()
        }
    }

    /**
     * Both this fragment and its parent must be added, since the sheet goes on the parent's child
     * manager. closetEntry was set by showDialog type 1 before loadProductSize, so the sheet edits
     * that entry. Exceptions are logged, not thrown.
     */
    private fun showCartEntryUpdateDialog(list: List<ProductOptionItem>) {
        if (parentFragment?.isAdded == true && isAdded) {
            try {
                val svm = sizeUpdateSvm
                if (svm != null) {
                    svm.sizeProductOptionList = list
                    svm.cartEntry = cartViewModel.closetEntry
                    svm.selectedProductOptionVariant = selectedProduct
                    val sizeUpdateSheet = CartListSizeUpdateBottomSheetRefresh()
                    sizeUpdateSheet.setPreviousScreenData(checkoutSourceName, checkoutSourceId)
                    sizeUpdateSheet.setTargetFragment(this, CART_SIZE_UPDATE_BOTTOMSHEET)
                    sizeUpdateSheet.show(requireParentFragment().childFragmentManager, "Size Update Dialog")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Needs onOOsItemClick to have stored the product; the sheet goes on the activity's fragment
     * manager.
     */
    private fun showErrorDialog(isError: Boolean) {
        if (outOfStockProduct != null) {
            val errorSheet = SimilarItemsErrorBottomSheetFragment(outOfStockProduct!!, isError)
            errorSheet.show(requireActivity().supportFragmentManager, errorSheet.tag)
        }
    }

    private fun showNotification(message: String, accessibilityMessage: String) {
        if (context != null) {
            activityFragmentListener.showToastNotification(requireContext(), message, 1, accessibilityMessage)
        }
    }

    /**
     * Only a CartFragment parent can switch to quick view; any other parent leaves the screen as
     * it is.
     */
    fun showQuickViewFragment() {
        if (parentFragment is CartFragment) {
            (parentFragment as CartFragment).setFragment(3)
        }
    }

    /**
     * The list is cast to ArrayList for the shared view model. The brand comes from
     * fnlColorVariantData when present, otherwise from the product.
     */
    private fun showSTLPopupFragment(list: List<Product>) {
        stlPopFragment = NewSTLPopFragment()
        similarSharedVM.similarProducts = list as ArrayList<Product>
        similarSharedVM.productName = outOfStockProduct?.name.toString()
        similarSharedVM.parentProduct = outOfStockProduct
        if (outOfStockProduct?.fnlColorVariantData?.brandName != null) {
            similarSharedVM.productBrandName = outOfStockProduct?.fnlColorVariantData?.brandName
        } else if (outOfStockProduct?.brandName != null) {
            similarSharedVM.productBrandName = outOfStockProduct?.brandName
        }
        stlPopFragment?.show(childFragmentManager, "STL Fragment")
    }

    /**
     * The coupon view model is reset before the new image map goes in, so data from an earlier
     * visit is not carried over, and the parent callback is asked to open the coupon page.
     */
    private fun startCouponActivity(map: HashMap<String, String>) {
        cartCouponSVM?.resetAll()
        cartCouponSVM?.imgMap = map
        cartClosetListener.cartFragmentCallBack?.onButtonClick(4)
    }

    /**
     * With a stored cart id the cart is fetched with the fee and wallet flags. Without one, a new
     * id is requested, whose observer calls loadCartData and comes back here once the id is
     * stored.
     */
    fun fetchCart() {
        if (CartSessionData.isCartIDPresent()) {
          cartViewModel.getCartData(
              isWalletListShown = false,
              isConvenienceFeeApplicable = cartViewModel.configInitializer.isConvenienceFeeEnabled(),
              isRvpFeeApplicable = cartViewModel.configInitializer.isRvpFeeApplicable(),
              isCodFeeApplicable = cartViewModel.configInitializer.isCodFeeApplicable(),
              requireInternalWalletPayload = AppUtils.isCartAPIInternalWalletEnabled(),
              fraudReductionEnabled = CartUtils.isFraudReductionEnabledForCart()
          )
        } else {
            cartViewModel.getNewCartId()
        }
    }

    // ---- from NewCartListFragment.5.kt ----

    // VIEWMODELS
    lateinit var closetViewModel : NewClosetViewModel

    // UTILS/HELPER

    var cartReloadPending = false

    /**
     * Needs a cart with entries and fires once per resume. Products the delivery check found not
     * serviceable are pushed into the GA data first, so the begin_checkout event reflects them.
     */
    private fun sendBeginCheckoutEvent() {
        cartViewModel.cart ?: return
        if (cartViewModel.cart?.entries?.isEmpty() == false && !checkoutStep1EventCalled) {
            checkoutStep1EventCalled = true
            eddResult?.let {
                val notServicableProducts: ArrayList<ProductDetail>? = CartUtils.filterNSProducts(it)
                if (notServicableProducts?.isNotEmpty() == true) {
                    CartRepo.updateNSProductsForGA(getCart(), notServicableProducts)
                }
            }
            cartGAEventsUtil?.addSelectedProductForRatingsGA()
            GAEcommerceEvents.sendCheckoutOptions(
                1,
                "Bag Load",
                getCart()?.entries,
                "bag screen",
                "begin_checkout"
            )
        }
    }

    /**
     * Runs only for signed-in users while the view is loading. An unchanged, cached wishlist with
     * the flag on is shown directly and the rows rebuilt; otherwise page 0 with 10 items is
     * requested and arrives through showWishListObservable.
     */
    private fun loadWishList2() {
        if (cartViewModel.isUserOnline() && isLoading) {
            cartViewModel.setShowUI(true)
        } else {
            return
        }
        if (!WishListCache.hasWishListChanged() && WishListCache.wishList != null && isWishlistOnCartEnabled) {
            cartViewModel.setProductsList(WishListCache.wishList)
            cartClosetSvm?.closetProductList = cartViewModel.productsList
            closetViewModel.updateModel(cartViewModel.productsList)
            cartViewModel.productsList?.products?.let {
                cartListAdapter?.clearList()
                cartListAdapter?.updateList(it)
            }

            Timber.d("loadWishList() called with cache data")
            refreshAdapterView(cartListUIComponent?.getUiComponentList(isWishlistOnCartEnabled)!!)
        } else {
            Timber.d("loadWishList() called for pagination")
            cartViewModel.showWishList(0, 10)
        }
    }

    /**
     * cartReloadPending is set by onCreateView, by proceeding while signed out and by setCart.
     * Clearing it here sends the bag-load events once per such reload, not on every callback.
     */
    private fun sendBagLoadEvents() {
        if (cartViewModel.cart?.entries != null && cartReloadPending) {
            cartReloadPending = false
            cartGAEventsUtil?.sendBagLoadEventForCartItemAge()
            cartGAEventsUtil?.pushOpenScreenEvent()
        }
    }

    /**
     * An empty cart sends nothing. The estimate is filled only when nothing is out of stock or
     * undeliverable, and changeAddressSource keeps it for a later change-address event.
     */
    fun sendScreenBreakupEvent() {
        val cart = cartViewModel.cart
        val isCartEmpty = cart?.entries.isNullOrEmpty()
        if (isCartEmpty) return
        changeAddressSource = ""
        val oosCount = CartUtils.getOOSCount(eddResult)
        val notDeliveryCount = CartUtils.getNonDeliverableCount(eddResult)
        if (oosCount == 0 && notDeliveryCount == 0) changeAddressSource =
            CartUtils.getEstimateDataForEDD(eddResult)
        cartGAEventsUtil?.pushScreenBreakupEvent(
            CartUtils.getUserStatus(isUserOnline()),
            CartUtils.getCartSkusIds(getOOSInventoryProduct()),
            changeAddressSource
        )
    }


    // ---- from NewCartListFragment.6.kt ----

    lateinit var priceTv: AjioTextView
    var isStackFragment = false

    /**
     * Replaces the adapter rows with productList, keeps any banner on top, then sets accessibility
     * text, the empty view, the bottom button and the price. The first-purchase coupon sheet and
     * the proceed button state follow. A null cart returns early from the when block and skips
     * everything after it.
     */
    fun refreshAdapterView(productList: List<Any>) {
        Timber.d("refreshAdapterView() called")
        refreshedItems.apply {
            clear()
            addAll(productList)
        }

        cartItems.apply {
            clear()
            addAll(productList)
            // Keep the banner component at the top of the list
            if (!component?.banners.isNullOrEmpty()) {
                // Example: with a banner, a first row of type 1 is replaced by the banner, a first
                // row of another kind gets the banner inserted before it, and a list of one row or
                // less gets no banner.
                if (size > 1 && get(0) is UiCartComponent) {
                    if ((get(0) as UiCartComponent).type == 1) {
                        set(0, component!!)
                    }
                } else if (size > 1 && get(0) !is Component) {
                    add(0, component!!)
                }
            }
        }

        if (productList.size > 4) {
            dividerShown = true
        }

        cartListAdapter?.notifyDataSetChanged()
        toolbarViewMerger?.toolbar?.contentDescription = UiUtils.getString(R.string.acc_page_header_cart_empty)
        toolbar?.contentDescription = UiUtils.getString(R.string.acc_page_header_cart_empty)
        // The descriptions are reset to the empty-bag text first, and each branch below may
        // override them.
        when {
            cartViewModel.cart == null -> {
                emptyView?.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, 300)
                hideBottomButton()
                return
            }

            // Elvis binds tighter than >, so this reads (entries size or 0) > 0. Either more than
            // 4 rows or at least one entry shows the bottom button.
            productList.size > 4 || cartViewModel.cart?.entries?.size ?: 0 > 0 -> {
                val size = cartViewModel.cart?.entries?.size
                val cartTitle = String.format(UiUtils.getString(R.string.acc_page_header_cart), size)
                toolbar?.contentDescription = cartTitle
                toolbarViewMerger?.toolbar?.contentDescription = cartTitle
                Handler(Looper.getMainLooper()).postDelayed({ toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, 300)
                bottomBtnLayout?.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
                priceTv.text = PriceFormattingUtils.getRsSymbolFormattedString(getNetPayable())
            }

            else -> {
                emptyView?.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({ toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, 300)
                hideBottomButton()
            }
        }

        updateTotalSavings()
        // Shown once after a merge that left no voucher applied while a first-purchase coupon was
        // flagged; both flags are cleared before the sheet is built.
        if (cartViewModel.cart?.appliedVouchers.isNullOrEmpty() && cartMerged &&
                cartCouponSVM?.isFirstPurchaseCoupon == true) {
            cartMerged = false
            cartCouponSVM?.isFirstPurchaseCoupon = false
            context?.let { context ->
                val dialog = BottomSheetDialog(context)
                val view = layoutInflater.inflate(R.layout.dialog_cart_coupon_refresh, null)
                dialog.setContentView(view)
                val cancelBtn = view.findViewById<View>(R.id.cancelBtn)
                val btnNo = view.findViewById<TextView>(R.id.dialog_cart_coupon_btn_shipping)
                val btnYes = view.findViewById<TextView>(R.id.dialog_cart_coupon_btn_save_more)
                val tvSaved = view.findViewById<TextView>(R.id.dialog_cart_coupon_tv_save)
                val tvCoupon = view.findViewById<TextView>(R.id.dialog_cart_coupon_tv_coupon)
                cartViewModel.cart?.totalPriceWithTax?.value?.let { message ->
                    if (message.isNotEmpty()) {
                        val textMessage = String.format(UiUtils.getString(R.string.your_bag_total_has_been_updated_refresh),
                                PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(cartViewModel.cart?.totalPriceWithTax?.value)))
                        tvSaved.text = textMessage
                    }
                }
                if (!cartCouponSVM?.couponCode.isNullOrEmpty()) {
                    tvCoupon.text = String.format(
                            UiUtils.getString(R.string.looks_like_you_have_already_made),
                            cartCouponSVM?.couponCode
                    )
                }
                cartCouponSVM?.resetAll()
                // "No" sends the user on as if proceed had been tapped, through onClick with the
                // proceed button.
                btnNo.setOnClickListener {
                    dialog.dismiss()
                    onClick(proceedToShipping)
                }
                btnYes.setOnClickListener { dialog.dismiss() }
                cancelBtn.setOnClickListener { dialog.dismiss() }
                dialog.show()
                val bottomSheet = dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
        // Out-of-stock items, items needing an update or an exceeded cart value keep the bottom
        // button visible. Proceed is enabled only for a signed-in user whose rows are in stock per
        // CartUtils, with proceed allowed by config and the value limit not exceeded.
        if (cartViewModel.oosInventoryProduct.isNotEmpty() || cartViewModel.productsToBeUpdated.isNotEmpty() || cartViewModel.cartValueLimitExceeded) {
            bottomBtnLayout?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
            if (isUserOnline() && CartUtils.isProductInStock(cartItems) && CartOOSConfig.isProceedEnabled && !cartViewModel.cartValueLimitExceeded) {
                proceedToShipping.isClickable = true
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    proceedToShipping.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_121212))
                    proceedToShipping.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
                } else {
                    proceedToShipping.setBackgroundResource(R.drawable.revamp_secondary_button_bg)
                    proceedToShipping.setTextColor(UiUtils.getColor(R.color.accent_color_11))
                }
            } else {
                proceedToShipping.isClickable = false
                if (LuxeUtil.isAfterCartLuxEnabled()) {
                    proceedToShipping.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_F5F5F5))
                    proceedToShipping.setTextColor(UiUtils.getColor(R.color.luxe_color_A5A5A5))
                } else {
                    proceedToShipping.setBackgroundResource(R.drawable.revamp_disable_btn_bg)
                    proceedToShipping.setTextColor(UiUtils.getColor(R.color.accent_color_12))
                }
            }
            priceTv.text = PriceFormattingUtils.getRsSymbolFormattedString(getNetPayable())
        } else {
            proceedToShipping.isClickable = true
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                proceedToShipping.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_121212))
                proceedToShipping.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
            } else {
                proceedToShipping.setBackgroundResource(R.drawable.revamp_secondary_button_bg)
                proceedToShipping.setTextColor(UiUtils.getColor(R.color.accent_color_11))
            }
        }

        // With an empty bag, a signed-in user with no wishlist data yet triggers a wishlist fetch;
        // otherwise the empty view gets the wishlist already held.
        if (emptyView?.visibility == View.VISIBLE) {
            if (cartViewModel.isUserOnline() &&
                    (cartClosetSvm?.closetProductList?.products.isNullOrEmpty())) {
                showLoader()
                cartViewModel.loadWishlistEmptyCart()
            } else {
                emptyCartViewDelegate?.setData(getProductList(), requireActivity().application)
            }
        }

    }

    /**
     * A pending update is processed once and its OOS and retargeting events sent. Without one, the
     * rows are filtered with the flag true; either way the rows come back through the filter
     * observer.
     */
    fun processPendingCartUpdate() {
        if (cartUpdatePending) {
            cartUpdatePending = false
            cartViewModel.processCart()
            cartViewModel.sendOosEvents()
            cartViewModel.sendRTBAndCriteoEvents()
        } else {
            applyCartFilter(true, null)
        }
    }

    // ---- from NewCartListFragment.7.kt ----

    var removeAllBottomSheet: RemoveAllCartBottomSheetFragment? = null
    var currentScreenName: String? = null



    /**
     * Derived lists are cleared before processCartData so out-of-stock or to-update entries of the
     * previous cart do not survive into the new one.
     */
    private fun updateCart(cart: Cart?) {
        cartViewModel.cart = cart
        cartViewModel.oosInventoryProduct.clear()
        cartViewModel.productsToBeUpdated.clear()
        cartViewModel.productsList = ProductsList()
        cartViewModel.processCartData()
    }

    private fun trackLoggedInStatus() {
        AnalyticsManager.getInstance().ga.trackCustomDimension(cartViewModel.loggedInStatus, "LoggedInStatus", "LoggedInStatus", "bag screen")
    }

    /**
     * Uses unit counts, not entry counts; one unit picks the singular string, and zero or an
     * uninitialised view model hides the subtitle.
     */
    private fun updateSubtitle() {
        val count = if (::cartViewModel.isInitialized) cartViewModel.cart?.totalUnitCount ?: 0 else 0
        var cartSubtitle = ""
        if (count > 0) {
            cartSubtitle = if (count == 1) {
                UiUtils.getString(R.string.bag_sub_title_one_luxe, count)
            } else {
                UiUtils.getString(R.string.bag_sub_title_multiple_luxe, count)
            }
        }

        if (cartSubtitle.isEmpty()) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.text = cartSubtitle
            titleView?.visibility = View.VISIBLE
        }
    }

    /**
     * Example: a title "Bag (3)" has "(" at index 4, so characters 4 to 7 get the span. A title
     * starting with "(" or without one is set as plain text.
     */
    private fun updateToolbarTitle() {
        val count = if (::cartViewModel.isInitialized) cartViewModel.cart?.totalUnitCount ?: 0 else 0
        var cartTitle: String
        if (count > 0) {
            cartTitle = if (count == 1) {
                UiUtils.getString(
                    R.string.bag_count_one_title_refresh,
                    count
                )
            } else {
                UiUtils.getString(
                    R.string.bag_count_multiple_title_refresh,
                    count
                )
            }
        } else {
            cartTitle = UiUtils.getString(
                R.string.empty_bag_title_refresh
            )
        }

        if (LuxeUtil.isAfterCartLuxEnabled()) view?.findViewById<TextView>(R.id.luxe_cart_toolbar_title)?.text = cartTitle
        // The count part, from "(" on, gets its own typeface
        val typefaceSpan = AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.getContext(), 9))
        val index = cartTitle.indexOf("(")
        if (index > 0) {
            val endIndex = cartTitle.length
            if (endIndex > 0) {
                val spannableString = SpannableString(cartTitle)
                spannableString.setSpan(typefaceSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                toolbarViewMerger?.setTitleText(spannableString)
            } else {
                toolbarViewMerger?.setTitleText(cartTitle)
            }
        } else {
            toolbarViewMerger?.setTitleText(cartTitle)
        }

        toolbarViewMerger?.floatTitleTv?.contentDescription = cartTitle
        toolbarViewMerger?.headerTitleTv?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * The parent-scoped CartDeleteSVM carries the entries, the entry and its size to the sheet.
     * Its answer comes back through onActivityResult with CART_DELETE_BOTTOMSHEET, carrying
     * DELETE_CART_ENTRY and MOVE_TO_CLOSET.
     */
    private fun showDeleteBottomSheet(
        cartEntry: CartEntry?,
        deleteSize: String?,
        reasonForRemoval: String?
    ) {
        if (parentFragment?.isAdded == true && isAdded) {

            try {
                val parentViewModelProvider = ViewModelProvider(requireParentFragment())
                val cartDeleteSVM =
                    parentViewModelProvider.get(
                        CartDeleteSVM::class.java
                    )
                cartDeleteSVM.cartEntries = cartViewModel.cart?.entries
                cartDeleteSVM.deleteCartEntry = cartEntry
                cartDeleteSVM.deleteSize = deleteSize
                val dialog = CartEntryDeleteBottomSheetRefresh()
                dialog.reasonForRemoval = reasonForRemoval
                dialog.setPreviousScreenData(checkoutSourceName, checkoutSourceId)
                dialog.setTargetFragment(this, CART_DELETE_BOTTOMSHEET)
                dialog.show(requireParentFragment().childFragmentManager, "Delete Dialog")
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Signed-out users get the login dialog instead. The sheet reads the cart entries from
     * cartClosetSvm, so they are stored there before it opens.
     */
    private fun showClosetBottomSheet(cartToCloset: Boolean) {
        val isUserOnline = isUserOnline()
        if (!isUserOnline) {
            loginListener.showLoginDialog("source - closet", 6)
            return
        }
        val parent = parentFragment
        if (parent != null && isAdded) {
            cartClosetSvm?.cartEntry = cartViewModel.cart?.entries
            val dialog = HalfClosetBottomSheetRefresh.newInstance(cartToCloset)
            dialog.show(parent.childFragmentManager, "Closet_bottom_sheet")
        }
    }

    /**
     * Read from remote config on every access. The first access resolves mApplication, whose cast
     * fails if the fragment has no context then.
     */
    val isWishlistOnCartEnabled: Boolean
        get() {
            val configManager =
                ConfigManager.getInstance(
                    mApplication
                )
            return configManager.configProvider.getBoolean("show_wishlist_on_cart")
        }

    /**
     * Signed-out users get the login dialog. Otherwise the same entry becomes both the closet
     * entry and the delete entry, and moveToClosetDeleteObservable brings the result to
     * moveToClosetDeleteCallBack.
     */
    override fun addToCloset(cartEntry: CartEntry?) {
        val isUserOnline = isUserOnline()
        if(!isUserOnline){
            loginListener.showLoginDialog("source - add to closet", 6)
        } else {
            cartEntry?.let {
                showLoader()
                cartViewModel.deleteEntry = it
                cartViewModel.setClosetEntry(it)
                cartViewModel.moveToClosetAndDelete(it, it)
            }
        }
    }

    /**
     * The analytics label tells an empty bag apart by the stored count. product must be non-null.
     * A missing commercial type is sent as an empty string, and getAddToCartObservable delivers
     * the result to naviagteToCart.
     */
    override fun addToBag(product: Product?, variant: ProductOptionItem?) {
        if (!closetViewModel.isUserOnline()) {
            loginListener.showLoginDialog("source - cart", 6)
        } else {
            val cartCount = appPreferences.cartCount
            Timber.d("Bag Count%s", cartCount)
            if (cartCount == 0) {
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Closet Button/Empty Cart", "Added to Bag", "bag screen")
            } else {
                AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Closet Button", "Added to Bag", "bag screen")
            }
            currentScreenName = variant?.code
            closetViewModel.selectedProduct = product!!
            val commercialType = variant?.commercialType
            if (variant != null) {
                val code = variant.code
                if (code != null) {
                    val imsBatchId = UiUtils.extractImsBatchId(variant)
                    closetViewModel.addToCart(code, imsBatchId, commercialType ?: "")
                }
            }
        }
    }

    /**
     * Informational sheet that cannot be cancelled; OK is the only way to close it, and setupRatio
     * opens it fully expanded when shown.
     */
    override fun dodShowQuantityUpdateDialog() {
        context?.let {
            val dodQuantityUpdateBottomSheet = BottomSheetDialog(requireContext())
            dodQuantityUpdateBottomSheet.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dodQuantityUpdateBottomSheet.setContentView(R.layout.dod_bottom_sheet_pop_up_view)
            dodQuantityUpdateBottomSheet.setCancelable(false)
            dodQuantityUpdateBottomSheet.findViewById<LinearLayout>(R.id.dod_bottom_sheet_pop_up_ends_in_layout)?.visibility = View.GONE
            dodQuantityUpdateBottomSheet.findViewById<TextView>(R.id.dod_bottom_sheet_pop_up_msg_tv)?.setText(R.string.dod_quantity_update_msg)
            dodQuantityUpdateBottomSheet.findViewById<TextView>(R.id.main_title)?.setText(R.string.dod_quantity_update_title)
            dodQuantityUpdateBottomSheet.findViewById<AjioTextView>(R.id.dod_bottom_sheet_pop_up_ok_tv)?.setOnClickListener { dodQuantityUpdateBottomSheet.dismiss() }
            dodQuantityUpdateBottomSheet.setOnShowListener {
                setupRatio(dodQuantityUpdateBottomSheet)
            }
            dodQuantityUpdateBottomSheet.show()
        }
    }

    /**
     * Counts units, not entries, and falls back to the empty title while the view model is not yet
     * created.
     */
    fun getBagTitle(): String {
        val count = if (::cartViewModel.isInitialized) cartViewModel.cart?.totalUnitCount ?: 0 else 0
        return if (count > 0) UiUtils.getString(R.string.bag_count_title, count) else UiUtils.getString(R.string.empty_bag_title)
    }

    /**
     * The result arrives through deleteProductFromCartObservable and deleteBagItemCallBack, which
     * relies on deleteEntry set here.
     */
    override fun deleteCartEntry(cartEntry: CartEntry?) {
        cartEntry?.let {
            showLoader()
            cartViewModel.deleteEntry = it
            cartViewModel.deleteProductFromCart(it)
        }
    }


    /**
     * The current address is passed in so the picker can preselect it; the choice returns through
     * onActivityResult with RequestCodes.SELECT_ADDRESS.
     */
    override fun cartChangeAddress() {
        cartGAEventsUtil?.sendChangeAddressEvent(changeAddressSource)
        val cartAddress = Intent(activity, CheckoutAddressActivity::class.java)
        if (getCartData()?.deliveryAddress != null) {
            cartAddress.putExtra("SELECTED_ADDRESS", getCartData()?.deliveryAddress)
        }
        startActivityForResult(cartAddress, RequestCodes.SELECT_ADDRESS)
    }

    /**
     * Needs a non-empty value and an added parent and fragment; the value reaches
     * AjioWalletInfoBTS as the "WALLET_INFO" argument.
     */
    @SuppressLint("InflateParams")
    override fun displayAjioWalletInfoBottomSheet(value: String?) {
        if (value != null && value.isNotEmpty() && parentFragment != null && requireParentFragment().isAdded && isAdded) {
            try {
                val ajioWalletInfoBTS = AjioWalletInfoBTS()
                val mBundle = Bundle()
                mBundle.putString("WALLET_INFO", value)
                ajioWalletInfoBTS.arguments = mBundle
                ajioWalletInfoBTS.show(requireParentFragment().childFragmentManager, "AjioWalletInfoBTS")
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Signed-out users lose the sheet and see login. A request is sent only when the cart has a
     * GUID, through the V2 or V1 call as the config says. The observer removes itself only after
     * success, then reloads items; on error or null it only dismisses the sheet.
     */
    override fun callBulkMoveToWishList() {
        val isUserOnline = isUserOnline()
        if (!isUserOnline) {
            removeAllBottomSheet?.dismissAllowingStateLoss()
            loginListener.showLoginDialog("source - move to closet", 6)
        } else {
            if (cartViewModel.cart?.guid != null) {
                removeAllBottomSheet?.showProgressBar()
                cartGAEventsUtil?.sendOOSEvent("Move to wishlist", getCartData(), CartUtils.getCartSkusIds(getOOSInventoryProduct()))
                if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                    cartViewModel.getBulkMoveToWishListV2("bag screen", CartUtils.getCartSkusIdsArrayV2(getOOSInventoryProduct()))
                } else cartViewModel.getBulkMoveToWishList("bag screen", CartUtils.getCartSkusIdsArray(getOOSInventoryProduct()))
            }
            cartViewModel.cartBulkMoveToWishListLD.observe(viewLifecycleOwner, {cartBulkMoveToWishList ->
                if (cartBulkMoveToWishList != null) {
                    if (!cartBulkMoveToWishList.isServerError && cartBulkMoveToWishList.error == null) {
                        cartViewModel.cartBulkMoveToWishListLD.removeObservers(viewLifecycleOwner)
                        cartGAEventsUtil?.sendOOSEvent("Move to wishlist Complete", getCartData(), CartUtils.getCartSkusIds(getOOSInventoryProduct()))
                        if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                            cartViewModel.getCartV2("bag screen")
                        } else cartViewModel.getAllCartItems("bag screen", true)
                    } else {
                        removeAllBottomSheet?.dismissAllowingStateLoss()
                    }
                } else removeAllBottomSheet?.dismissAllowingStateLoss()
            })
        }
    }

    override fun assuredGiftDeeplink(plpLink: String) {
        DeepLinkResolver.getInstance().setPageLink(activity, plpLink, false)
    }

    /**
     * Uses a CartViewModel scoped to this fragment, a different view model from cartViewModel.
     */
    override fun addGiftWrap(recipientName: String, ownName: String, message: String) {
        ViewModelProvider(this).get(com.vallelia.ajio.viewmodel.CartViewModel::class.java).addGiftWrap(recipientName, ownName, message)
    }

    // ---- from NewCartListFragment.8.kt ----
    var addressCount = 0

    /**
     * This method returns cart, or null while the view model is not yet set
     */
    val cart: Cart?
        get() {
            // Null until onCreate has set cartViewModel, so early callers get null instead of an
            // exception.
            return if (::cartViewModel.isInitialized) cartViewModel.cart else null
        }


    /**
     * Searches a fresh list built by cartListUIComponent, not cartItems, and returns the first
     * index with the given type or 0 when none matches. Example: [type 1, type 6, type 9] with
     * type 9 gives 2.
     */
    fun getClickedItemPosition(type: Int): Int {
        var position = 0
        if (cartListUIComponent != null) {
            val listUiComponent = cartListUIComponent?.getUiComponentList(this.isWishlistOnCartEnabled)
            if (listUiComponent != null) {
                for (i in listUiComponent.indices) {
                    if ((listUiComponent[i] is UiCartComponent)
                        && (listUiComponent[i] as UiCartComponent).type == type
                    ) {
                        position = i
                        break
                    }
                }
            }
        }
        return position
    }

    /**
     * get the default delivery address from the address list.
     *
     * @return CartDeliveryAddress
     */
    fun getDefaultAddress(): CartDeliveryAddress? {
        // Returns the first address flagged default, or null when none is.
        if (addressList != null) {
            for (address in addressList!!.indices) {
                if (addressList!![address].isDefaultAddress) {
                    return addressList!![address]
                }
            }
        }
        return null
    }

    /**
     * The address chosen in this session wins over the one stored on the cart.
     */
    override fun getDeliveryAddress(): CartDeliveryAddress? {
        if (CartEddConfigInitializer.defaultDeliveryAddress != null) {
            return CartEddConfigInitializer.defaultDeliveryAddress
        } else return cartViewModel.cart?.deliveryAddress
    }

    /**
     * Wallet pricing is used only when enabled, netPayable is non-negative and no OTP check is
     * pending; otherwise totalPriceWithTax is parsed. Example: netPayable 250 with wallets on
     * gives 250, and with OTP pending a total of "1299.0" gives 1299. Otherwise the result is 0.
     */
    override fun getNetPayable(): Float {
        var netPayable = 0f
        if (AppUtils.isCartAPIInternalWalletEnabled() && cartViewModel.cart?.netPayable != null && cartViewModel.cart?.netPayable != null && (cartViewModel.cart?.netPayable ?: 0F) >= 0 && cartViewModel.cart != null && !cartViewModel.cart!!.isOtpValidationRequired) {
            netPayable = cartViewModel.cart?.netPayable ?: 0f
        } else if (cartViewModel.cart?.totalPriceWithTax?.value != null && !cartViewModel.cart?.totalPriceWithTax?.value.isNullOrEmpty()) {
            netPayable = cartViewModel.cart?.totalPriceWithTax?.value!!.toFloat()
        }
        return netPayable
    }

    fun getQuickViewProduct(): QuickViewProduct? {
        return if (::cartViewModel.isInitialized) cartViewModel.quickViewProduct else null
    }

    /**
     * Works on a clone whose size variants SizeUtil fills, leaving the caller's product as it is.
     * Its variants go onto the matching strip product. pageTitle and pageType are reused to hold
     * selection1 and selection2 and are not cleared, so values can carry over from an earlier
     * call.
     */
    override fun getSizesOfProduct(product: Product?) {
        if (product != null) {
            closetViewModel.selectedProduct = product
            val productClone = product.clone()
            SizeUtil.populateSizeVariants(productClone)
            var variantProductFromClosetList: Product? = null
            var isStockAvailable = false
            if (!cartListAdapter?.getWishListAdapterProductList().isNullOrEmpty()) {
                for (model in cartListAdapter?.getWishListAdapterProductList()!!) {
                    if (model.code != null && model.code.equals(productClone.code, ignoreCase = true)) {
                        variantProductFromClosetList = model
                        model.productOptionVariants = productClone.productOptionVariants
                        break
                    }
                }
                if (variantProductFromClosetList != null && productClone.productOptionVariants.size == 1) {
                    isStockAvailable = productClone.productOptionVariants[0].isStockAvailable
                }
            }
            if (!productClone.baseOptions.isNullOrEmpty() && !productClone.baseOptions[0]?.options.isNullOrEmpty() && productClone.baseOptions[0]?.options?.get(0)?.attributes != null) {
                for (attribute in productClone.baseOptions[0].options!![0].attributes) {
                    if ("selection1".equals(attribute.attributeName, ignoreCase = true) && !attribute.attributeValue.isNullOrEmpty() && !attribute.attributeValue.equals("null", ignoreCase = true)) {
                        pageTitle = attribute.attributeValue
                        continue
                    }
                    if ("selection2".equals(attribute.attributeName, ignoreCase = true) && !attribute.attributeValue.isNullOrEmpty() && !attribute.attributeValue.equals("null", ignoreCase = true)) {
                        pageType = attribute.attributeValue
                    }
                }
            }
            val productOptionItems = variantProductFromClosetList?.variantOptions
            // A single option with only selection1 set is added straight to the bag or reported
            // out of stock; otherwise its options are shown in the strip for the user to pick.
            if (variantProductFromClosetList != null && productOptionItems != null && productOptionItems.size == 1 && (pageType.isNullOrBlank() && !pageTitle.isNullOrBlank())) {
                if (isStockAvailable) {
                    addToBag(variantProductFromClosetList, productOptionItems[0])
                } else {
                    UiUtils.showToastMessage(UiUtils.getString(R.string.selected_product_out_of_stock), Toast.LENGTH_SHORT)
                }
            } else {
                closetViewModel.selectedProduct.variantOptions = productOptionItems
                cartListAdapter?.notifyDataSetChangedwishList()
            }
        }
    }

    /**
     * The closet screen gets "FROM_CART" and is added as a child of the host's parent fragment.
     */
    override fun goToWishList() {
        val fragment = NewClosetFragment.newInstance()
        fragment?.run {
            val bundle = Bundle()
            bundle.putBoolean("FROM_CART", true)
            fragment.arguments = bundle

            // This allows us to navigate using NewClosetFragment
            activityFragmentListener!!.addChildFragment(activityFragmentListener!!.parentFragment, fragment, true, "")
            unnamed.AnalyticsEvents.pushButtonTap(AnalyticsManager.Companion, "Closet Button", "View All", "bag screen")
        }
    }

    /**
     * Adds the address to the address list when it is not there yet and updates the address count.
     */
    fun addDeliveryAddress(address: CartDeliveryAddress?) {
        // Null addresses are skipped, and addresses CartUtils finds already in the list are not
        // added twice; addressCount follows the list size.
        if (addressList.isNullOrEmpty()) {
            if (address != null) {
                addressList?.add(address)
            }
        } else if (!CartUtils.checkCartAddressWithAddressList(address, addressList) && address != null) {
            addressList?.add(address)
        }
        addressList?.let {
            addressCount = it.size
        }
    }

    /**
     * This method remove all cart items
     */
    fun removeAllCartItems(source: String?, isOOSProductExist: Boolean) {
        // The source argument is passed to the bulk-delete request as given; callBulkDelete sends
        // the out-of-stock SKU ids there. Nothing is sent without a cart GUID.
        if (isOOSProductExist) {
            cartGAEventsUtil?.sendOOSEvent("remove all", cartData, CartUtils.getCartSkusIds(oosInventoryProduct))
        }
        val cartGuid = cartViewModel.cart?.guid
        if (cartGuid != null) {
            removeAllBottomSheet?.showProgressBar()
            cartViewModel.getBulkDelete("bag screen", cartGuid, source)
            cartViewModel.cartBulkDeleteLD.observe(viewLifecycleOwner, ObserverWrapper(5, BulkDeleteObserverCallback(
                this,
                isOOSProductExist
            )))
        }
    }

    /**
     * Toggles the wallet code in the selected set, then asks for a new price.
     * priceValidationObservable delivers the answer to NewCartCallbackHandler, and each call adds
     * another observer.
     */
    override fun includeWalletPoints(walletPoints: String?, isApplied: Boolean) {
        if (walletPoints.isNullOrEmpty()) {
            return
        }
        if (isApplied) {
            cartViewModel.internalWalletSelectedViews.add(walletPoints)
        } else {
            cartViewModel.internalWalletSelectedViews.remove(walletPoints)
        }
        activityFragmentListener.startLoader()
        cartViewModel.calculatePrice(cartViewModel.internalWalletSelectedViews, cartViewModel.cart)
        cartViewModel.priceValidationObservable.observe(viewLifecycleOwner, ObserverWrapper(5, NewCartCallbackHandler(this)))
    }

    /**
     * The last group reads (voucher amount present and above 0) or free gift. Example: code "SAVE"
     * with amount "0" counts only when the free gift applies. A non-numeric amount counts as 0.
     */
    override fun isCartCouponApplied(): Boolean {
        return (cartViewModel.cart?.appliedVouchers != null
                && !cartViewModel.cart?.appliedVouchers.isNullOrEmpty()
                && !cartViewModel.cart?.appliedVouchers?.get(0)?.voucherCode.isNullOrEmpty()
                && (cartViewModel.cart?.voucherAmount != null && (cartViewModel.cart?.voucherAmount?.value?.toFloatOrNull()?: 0F) > 0
                || cartViewModel.cart?.isFreeGiftApplicable == true))
    }

    // ---- from NewCartListFragment.9.kt ----



    private lateinit var cartShimmerView: ShimmerFrameLayout


    /**
     * A separately built instance, unlike eCommerceEvents, which comes from AnalyticsManager.
     */
    val newEEcommerceEventsRevamp = NewEEcommerceEventsRevamp()









    /**
     * Entries waiting to be moved to the closet. moveEntriesToCloset peeks at the top and does not
     * pop it.
     */
    val closetEntryStack = Stack<CartEntry>()

    /**
     * Entries waiting to be deleted while being moved; paired with closetEntryStack in
     * moveEntriesToCloset.
     */
    val closetStack = Stack<CartEntry>()


    /**
     * Index of the strip item whose size layout is open, or -1 when none is.
     */
    private var previousItemPosition: Int = -1

    /**
     * Set by loadBagupdateEvent and cleared by the timer task, which runs on the timer's own
     * thread.
     */
    private var bagChangeFlag: Boolean = false

    /**
     * Seconds, read from ConfigUtils.cartLoadEventXSecond in onCreate; 0 keeps loadBagupdateEvent
     * from starting a timer.
     */
    private var bagUpdateInterval: Long = 0L



    /**
     * With the master flag off, nothing is applied. With the not-deliverable display on, dates are
     * applied only when the response has product details, and the non-serviceable product codes go
     * into the filter. Otherwise the dates are applied and the full list filtered. The bag-update
     * and begin-checkout events follow in every case.
     */
    fun updateEddDelivery() {
        if (CartEddConfigInitializer.isEddMasterFlagEnabled) {
            if (CartEddConfigInitializer.isEddShowNotDeliverableEnabled) {
                if (eddResult != null && eddResult!!.productDetails != null && eddResult!!.productDetails.isNotEmpty()) {
                    applyEddDatesToCart()
                    applyCartFilter(false, CartUtils.filterNonServiceability(eddResult)?.mapTo(ArrayList()) { it.productCode })
                }
            } else {
                applyEddDatesToCart()
                applyCartFilter(false, null)
            }
        }
        loadBagupdateEvent()
        sendBeginCheckoutEvent()
    }

    /**
     * Turns each product's lower and upper estimate into display text on the cart entries with the
     * same product code. Each detail is checked against every entry.
     */
    fun applyEddDatesToCart() {
        if (CartEddConfigInitializer.isEddItemEnabled) {
            eddResult?.productDetails?.let { productDetailsList ->
                var minEdd = Long.MAX_VALUE
                var maxEdd = Long.MIN_VALUE
                for (productDetail in productDetailsList) {
                    // An empty lower bound becomes -1 so the start date falls back to the upper
                    // bound.
                    val eddLower = if (!TextUtils.isEmpty(productDetail.eddLower)) {
                        AjioDateUtil.getTimeInMilliSecond(
                            productDetail.eddLower,
                            "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                        )
                    } else {
                        -1L
                    }
                    val eddUpper = AjioDateUtil.getTimeInMilliSecond(
                        productDetail.eddUpper,
                        "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                    )

                    // Without a lower bound the upper bound is used as the start date
                    val start = if (eddLower == -1L) eddUpper else eddLower
                    minEdd = minOf(minEdd, start)
                    maxEdd = maxOf(maxEdd, eddUpper)

                    val updatedEDdDate = AjioDateUtil.formatDateForEdd(
                        start, eddUpper
                    )

                    cartViewModel.cart?.entries?.forEach { cartEntry ->
                        if (productDetail.productCode == cartEntry?.product?.code) {
                            cartEntry.eddDate = updatedEDdDate
                            cartEntry.eddFormattedDate = AjioDateUtil.formatDateForEddYYYYMMDD(start, eddUpper)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the cart's address when it is in the user's list, otherwise switches both the session
     * default and the cart to the list's default. That default is null when no address is flagged.
     */
    fun updateDefaultDeliveryAddress() {
        CartEddConfigInitializer.defaultDeliveryAddress = cartViewModel.cart?.deliveryAddress
        if (!CartUtils.checkCartAddressWithAddressList(CartEddConfigInitializer.defaultDeliveryAddress, addressList)) {
            val defaultAddress = getDefaultAddress()
            CartEddConfigInitializer.defaultDeliveryAddress = defaultAddress
            cartViewModel.cart?.deliveryAddress = defaultAddress
        }
    }

    /**
     * Schedules the task with delay 0 and a period of interval × 1000 ms, for example 30 s gives
     * 30000 ms. The first tick runs at once, so the flag set above is cleared right after a new
     * timer starts. While a timer exists no second one is made.
     */
    fun loadBagupdateEvent() {
        bagChangeFlag = true
        if (bagUpdateInterval > 0 && bagUpdateTimer == null) {
            bagUpdateTimer = Timer()
            bagUpdateTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Clears the pending bag update flag on each tick
                    bagChangeFlag = false
                }
            }, 0, bagUpdateInterval * 1000)
        }
    }

    /** The cart's amount no longer matches the server's: the cart is loaded again. */
    fun handleCartAmountMismatch() {
        loadCartData()
    }

    /**
     * Resets the assured-gift state and hides the bottom button, then picks a path. A signed-in
     * user with a GUID merges, or first gets a cart id, and one without a GUID loads the own cart.
     * A guest with a GUID loads that cart, otherwise gets a GUID. isShimmerVisible true skips the
     * loader overlay.
     */
    fun loadCartData(isShimmerVisible: Boolean = false) {
        assuredGiftView?.gone()
        AjioSingletonObjects.hasAssuredGift = false
        isAssuredGiftVisible = false
        cartViewModel.cartAssuredGiftData = null
        hideBottomButton()
        assuredGiftView?.gone()
        // Before onCreate only the UI reset above runs, since no request can be made without the
        // view model.
        if (::cartViewModel.isInitialized) {
            Timber.d("load cart data")
            if (!isShimmerVisible) {
                showLoader()
            }
            if (isUserOnline()) {
                if (CartSessionData.isGUIDPresent()) {
                    Timber.d("load merge cart data")
                    if (CartSessionData.isCartIDPresent()) {
                        cartViewModel.mergeCartUser()
                    } else {
                        cartViewModel.getNewCartId()
                    }
                } else {
                    Timber.d("load cart data")
                    loadUserCart()
                }
            } else {
                Timber.d("load anonymous cart data")
                // The guest path is skipped once the activity is finishing.
                if (activity != null && !requireActivity().isFinishing) {
                    if (CartSessionData.isGUIDPresent()) {
                        cartViewModel.getCartData(
                            true, cartViewModel.configInitializer.isConvenienceFeeEnabled, cartViewModel.configInitializer.isRvpFeeApplicable,
                            cartViewModel.configInitializer.isCodFeeApplicable, AppUtils.isCartAPIInternalWalletEnabled(), CartUtils.isFraudReductionEnabledForCart()
                        )
                    } else {
                        cartViewModel.getNewGuId()
                    }
                }
            }
        }
    }

    /**
     * The entry is kept as cartEntryOOSSimilar. When the sheet returns with
     * CART_HALF_PDP_BOTTOMSHEET and the entry is still set, onActivityResult deletes it; otherwise
     * it reloads.
     */
    override fun loadHalfPDP(cartEntry: CartEntry, productCode: String?, selectedSize: String?) {
        if (parentFragment != null && parentFragment!!.isAdded && isAdded) {
            try {
                cartViewModel.cartEntryOOSSimilar = cartEntry
                val pdpbsf = CartPDPBSF()
                val bundle = Bundle()
                bundle.putString("PRODUCT_CODE", productCode)
                bundle.putString("SELECTED_SIZE", selectedSize)
                pdpbsf.arguments = bundle
                pdpbsf.setTargetFragment(this, CART_HALF_PDP_BOTTOMSHEET)
                pdpbsf.show(requireParentFragment().childFragmentManager, CartPDPBSF.TAG)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * showUI is ignored; the wishlist state is set before loadWishList2 runs with its usual online
     * and loading checks.
     */
    override fun loadWishListForCart(showUI: Boolean) {
        WishListCache.setWishListState(true)
        loadWishList2()
    }

    /**
     * Empties the rows right after sign-in so the guest cart is not shown while the user's cart
     * loads.
     */
    fun loginSuccess() {
        if (isUserOnline()) {
            emptyView?.visibility = View.GONE
            cartItems.clear()
            cartListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Both stacks non-empty gives one move-and-delete request, and only closetEntryStack gives a
     * plain move. When only closetStack has entries, the loader starts and no request is made.
     */
    fun moveEntriesToCloset(){
        if(closetEntryStack.isNotEmpty() || closetStack.isNotEmpty()){
            showLoader()
            val closetEntry = if(closetEntryStack.isNotEmpty()){
                val entry = closetEntryStack.peek()
                cartViewModel.closetEntry = entry
                entry
            }else{
                null
            }
            val deleteEntry = if(closetStack.isNotEmpty()){
                val entry = closetStack.peek()
                cartViewModel.deleteEntry = entry
                entry
            }else{
                null
            }
            if(closetEntry != null && deleteEntry != null){
                cartViewModel.moveToClosetAndDelete(closetEntry, deleteEntry)
            }else if(closetEntry != null){
                cartViewModel.moveToCloset(closetEntry)
            }
        }
    }
    /**
     * Needs onViewCreated to have bound cartShimmerView, since that lateinit view is used
     * directly.
     */
    fun hideLoaders() {
        activityFragmentListener.stopLoader()
        UiUtils.stopShimmer(cartShimmerView)
    }


    /**
     * Example: with item 2 open, tapping item 5 closes 2 and remembers 5, while tapping 2 again
     * changes nothing. Indexes outside the strip's product list are left alone.
     */
    override fun notifyPrevItemChange(position: Int) {
        if (previousItemPosition > -1 && previousItemPosition < cartClosetSvm?.closetProductList?.products?.size!! && previousItemPosition != position){
            cartClosetSvm?.closetProductList?.products?.get(previousItemPosition)?.showSizeLayout = false
            cartListAdapter?.notifyCartWishList(previousItemPosition)
        }
        previousItemPosition = position
    }

    // ---- from NewCartListFragment.10.kt ----

    var quantityUpdateSVM: CartQuantityUpdateSVM? = null
    var sizeUpdateSVM: CartSizeUpdateSVM? = null
    lateinit var plpListener: PLPListener
    val addressRequestCode: Int = ADDRESS_REQUEST_CODE

  /**
   * Only RESULT_OK is handled. A result carrying "SHOW_PLP_PAGE" opens the listing through
   * plpListener whatever the request code.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode != Activity.RESULT_OK) return
    if (data?.extras != null && data.extras?.containsKey("SHOW_PLP_PAGE") == true) {
      plpListener.launchPlp(data)
      return
    }
    when (requestCode) {
      RequestCodes.REQUEST_CODE_NEW_ADDRESS -> fetchAddressesIfNeeded()
      RequestCodes.COUPON_REQUEST_CODE -> {
        if (data != null && data.extras != null) {
          val couponAppliedSuccessfully = data.getBooleanExtra("CouponAppliedSuccessfully", false)
          val couponDiscountValue = data.getStringExtra("COUPON_DISCOUNT_VALUE")
          // A first-purchase coupon stores its code so refreshAdapterView can show the post-merge
          // coupon sheet. pushCleverTapEvent is raised before the reload.
          if (couponAppliedSuccessfully) {
            cartCouponSVM?.isFirstPurchaseCoupon =
              data.getBooleanExtra("IS_FIRST_PURCHASE_COUPON_APPLIED", false)
            if (cartCouponSVM?.isFirstPurchaseCoupon == true) {
              cartCouponSVM?.couponCode = data.getStringExtra("COUPON_CODE")
            }
            if (TextUtils.isEmpty(couponDiscountValue)) {
              val couponString = UiUtils.getString(R.string.coupon_applied_success_refresh)
              val message = String.format(UiUtils.getString(R.string.acc_alert_message), couponString)
              showToast(couponString, message)
            } else {
              val couponString = UiUtils.getString(R.string.coupon_applied_text, couponDiscountValue)
              showToast(couponString, null)
            }
            cartViewModel.pushCleverTapEvent = true
            loadCartData()
          }
        }
      }
      RequestCodes.PRODUCT_DETAIL_REQUEST_CODE -> {
        // Reloads only when the product page changed the bag's unit count compared with the stored
        // count.
        if ((cartViewModel.cart?.getTotalUnitCount() ?: 0) != appPreferences.cartCount) {
          loadCartData()
        }
      }
      RequestCodes.SELECT_ADDRESS -> {
        if (data?.extras != null && data.hasExtra("BUNDLE_CART_ADDRESS")) {
          val address: CartDeliveryAddress? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleParcelableListReader.readCartAddress(data) as CartDeliveryAddress?
          } else {
            data.getSerializableExtra("BUNDLE_CART_ADDRESS") as? CartDeliveryAddress
          }
          // The same address id without edits returns early so an unchanged choice does not reload
          // the cart.
          if (cartViewModel.cart?.deliveryAddress?.id == address?.id &&
              !CartUtils.checkAddressEditDifference(cartViewModel.cart?.deliveryAddress, address)
          ) {
            return
          }
          // The new address is recorded, becomes the session default, and clearing
          // addressDependentItems makes the next checkDeliveryEdd request estimates again.
          addDeliveryAddress(address)
          CartEddConfigInitializer.defaultDeliveryAddress = address
          cartViewModel.cart?.deliveryAddress = address
          addressDependentItems = ArrayList()
          loadCartData()
        }
      }
      CART_DELETE_BOTTOMSHEET -> {
        if (data != null && data.hasExtra("DELETE_CART_ENTRY")) {
          val cartEntry: CartEntry? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleParcelableListReader.readCartEntry(data) as CartEntry?
          } else {
            data.getSerializableExtra("DELETE_CART_ENTRY") as? CartEntry
          }
          // The delete sheet either moves the entry to the closet or deletes it, depending on
          // "MOVE_TO_CLOSET".
          if (data.getBooleanExtra("MOVE_TO_CLOSET", false)) {
            addToCloset(cartEntry)
          } else {
            deleteCartEntry(cartEntry)
          }
        }
      }
      CART_SIZE_UPDATE_BOTTOMSHEET -> {
        sizeUpdateSvm?.let { vm ->
          updateCart(vm.productQuantityValue, vm.cartEntry, vm.selectedProductOptionVariant)
        }
      }
      CART_QUANTITY_UPDATE_BOTTOMSHEET -> {
        quantityUpdateSvm?.let { vm ->
          val selectedQuantity = vm.productQuantityValue
          val cartEntry = vm.cartEntry
          // Needs both an entry number and a product code; the quantity is stored first so
          // setOnUpdateCartSuccess can retry with it.
          if (cartEntry?.entryNumber != null && cartEntry.product?.code != null) {
            cartViewModel.quantityToBeUpdated = selectedQuantity
            cartViewModel.updateItemCountForProduct(selectedQuantity, cartEntry.entryNumber!!, cartEntry.product!!.code!!)
          }
        }
      }
      CART_HALF_PDP_BOTTOMSHEET -> {
        if (cartViewModel.cartEntryOOSSimilar != null) {
          deleteCartEntry(cartViewModel.cartEntryOOSSimilar)
          cartViewModel.cartEntryOOSSimilar = null
        } else {
          loadCartData()
        }
      }
      // addressRequestCode equals ADDRESS_REQUEST_CODE; the OTP sheet from
      // showVerifyOTPBottomSheet returns with it.
      addressRequestCode -> loadCartData()
    }
  }

  /**
   * Every listener is cast from the host activity; the first interface it lacks throws
   * ClassCastException naming the context. The receiver registered here is unregistered in
   * onDetach.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    activityFragmentListener = context as? ActivityFragmentListener
      ?: throw ClassCastException("$context Must implement ActivityFragmentListener")
    toolbarListener = context as? ToolbarListener
      ?: throw ClassCastException("$context must implement ToolbarListener")
    homeListener = context as? HomeListener
      ?: throw ClassCastException("$context must implement HomeListener")
    tabListener = context as? TabListener
      ?: throw ClassCastException("$context must implement TabListener")
    cartClosetListener = context as? CartClosetListener
      ?: throw ClassCastException("$context must implement CartClosetListener")
    loginListener = context as? LoginListener
      ?: throw ClassCastException("$context must implement LoginListener")
    plpListener = context as? PLPListener
      ?: throw ClassCastException("$context must implement PLPListener")
    productDetailListener = context as? ProductDetailListener
      ?: throw ClassCastException(
        "$context Must implement ProductDetailListener"
      )
    LocalBroadcastManager.getInstance(context).registerReceiver(nsOosReceiver, IntentFilter("REMOVE_NS_OOS"))
  }

  /**
   * Banner taps are tracked and followed only when the config flag allows; a hotspot without a URL
   * is tracked but opens nothing.
   */
  override fun onBannerClick(banner: Banner, bannerIndex: Int, hotspotUrl: String?) {
    if (ConfigUtils.clickableFlagForCartBanner) {
      AnalyticsManager.instance.getNewEEcommerceEventsRevamp().pushEECustomForTab(AnalyticsHelper.currentScreenName(AnalyticsManager), this.checkoutSourceName.orEmpty(),
        banner.bannerUrl?:"", "${banner.width}*${banner.height}", bannerIndex.toString(), true, null, true)
      if (!hotspotUrl.isNullOrEmpty())
        DeepLinkResolver.getInstance().setPageLink(activity, hotspotUrl)
    }
  }

  /**
   * Works only inside a CartFragment. An open offers sheet is dismissed before the deep link opens
   * in the cart container.
   */
  override fun onCartPromotionClick(cartPromotionClick: CartPromotionClick?) {
    if (parentFragment is CartFragment && cartPromotionClick != null) {
      AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
        cartPromotionClick.action,
        cartPromotionClick.label,
        "bag screen"
      )
      if (bottomSheetDialog?.isShowing == true) {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
      }
      DeepLinkResolver.getInstance().setPageLink(
        activity,
        cartPromotionClick.url,
        DataConstants.TAB_STACK_PARENT_TYPE_CART,
        (parentFragment as CartFragment?), R.id.cart_container)
    }
  }

    // ---- from NewCartListFragment.11.kt ----

    lateinit var cartCouponSVM: CartCouponSVM
    lateinit var shippingViewModel: ShippingViewModel

    lateinit var cartRv: RecyclerView
    lateinit var tabListener: TabListener
    private var afterCartLuxEnabled = false







    /**
     * cartViewModel and closetViewModel are scoped to this fragment. The sheet-sharing view models
     * are scoped to the parent, so without a parent the lateinit cartSVM and cartCouponSVM stay
     * unset and later reads throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupForAccessibility(childFragmentManager)
        afterCartLuxEnabled = LuxeUtil.isAfterCartLuxEnabled()


        cartViewModel = ViewModelProvider(this).get(
            NewCartViewModel::class.java
        )
        closetViewModel = ViewModelProvider(this).get(
            NewClosetViewModel::class.java
        )

        parentFragment?.let {
            cartClosetSvm = ViewModelProvider(it).get(
                CartClosetSVM::class.java
            )
            sizeUpdateSvm = ViewModelProvider(it).get(
                CartSizeUpdateSVM::class.java
            )
            quantityUpdateSvm = ViewModelProvider(it).get(
                CartQuantityUpdateSVM::class.java
            )
            cartSVM = ViewModelProvider(it).get(
                CartSVM::class.java
            )
            cartCouponSVM = ViewModelProvider(it).get(
                CartCouponSVM::class.java
            )
            rvpInfoViewModel = activity?.let { it1 ->
                ViewModelProvider(it1).get(RvpInfoViewModel::class.java)
            }
        }

        if (!LuxeUtil.isAfterCartLuxEnabled()) {
            toolbarViewMerger = CustomToolbarViewMerger(this)
        }
        checkoutSourceName = eCommerceEvents.prevScreen
        checkoutSourceId = eCommerceEvents.prevScreenType

        loadMoreScrollListener = LoadMoreScrollListener()
        // The interval is read once per fragment creation; later config changes take effect on the
        // next onCreate.
        bagUpdateInterval = ConfigUtils.cartLoadEventXSecond
        shippingViewModel = ViewModelProvider(this).get(ShippingViewModel::class.java)
        cartViewModel.initializeConvenienceFeeConfig()
        cartViewModel.initializeCartExRetConfig()


    }

    /**
     * Signed-out users are sent to login and the next cart load resends bag-load events. Blocked
     * items with proceed enabled open the OOS sheet. A forced return-profile nudge opens the info
     * sheet once. Otherwise checkout starts.
     */
    private fun onClickProceedToCheckout() {
        if (!isUserOnline()) {
            cartReloadPending = true
            loginListener.showLoginDialog(
                "source - cart",
                6
            )
        } else {
            val mustShowOOSSheet: Boolean =
                if (cartViewModel.oosInventoryProduct.isEmpty() && cartViewModel.productsToBeUpdated.isEmpty()
                    && !cartViewModel.cartValueLimitExceeded
                ) {
                    false
                } else {
                    true
                }

            if (mustShowOOSSheet && CartOOSConfig.isProceedEnabled) {
                showBottomSheetForOOSItems()
                return
            }

            if (cartViewModel.isRVPSheetAlreadyShown
                && cartViewModel.cart?.PROFILE_HEALTH?.actionContent?.force_nudge == true
                && ConfigUtils.isRVPEnabled()){
                onKnowMoreRvpClick("ProceedPayment")
                return
            }

            proceedToCheckout()
        }
    }

    /**
     * The order-summary tap tracks item counts, scrolls to the row of type 9, and 500 ms later
     * sends focus to that row for screen readers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_cart_list_tv_proceed -> onClickProceedToCheckout()
            R.id.fragment_cart_list_layout_detail -> {
                var itemCount = 0
                cartViewModel.cart?.entries?.let {
                    if (it.isNotEmpty()) {
                        itemCount = it.size
                    }
                }
                if (itemCount > 0) {
                    AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                        "Order Summary",
                        "Item count in bag : " + cartViewModel.cart?.entries?.size,
                        "bag screen"
                    )

                    customEvents.newPushCustomEvent(customEvents.EC_USER_INTERACTION,"view order summary",null,"view_order_summary","bag screen","bag screen",checkoutSourceName,null,checkoutSourceId,false )
                }
                val position = getClickedItemPosition(9)
                cartRv.smoothScrollToPosition(position)
                cartListAdapter?.cartSummaryViewHolderRefresh?.setAccessibilityFocusToParent()
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        cartRv.findViewHolderForAdapterPosition(position)?.itemView
                            ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    },
                    500L
                )
            }
        }
    }



    /**
     * Without a coupon, product images are collected; imageMapObservable brings them to
     * updateImagesCallBack, which opens the coupon page. With one, the first applied voucher is
     * removed and removeCouponObservable leads to updateCartPageSavings.
     */
    override fun onClickCoupon(isCouponApplied: Boolean) {
        if (!isCouponApplied) {
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                "apply coupon",
                "applycouponclick",
                "bag screen"
            )

            // coupon select custom event
            customEvents.newPushCustomEvent(customEvents.EC_COUPON_INTERACTIONS,"coupon select",null,"coupon_select","bag screen","bag screen",checkoutSourceName,null,checkoutSourceId,false)

            cartViewModel.buildProductImgUrlForCouponPage()
        } else
            if (!cartViewModel.cart?.appliedVouchers.isNullOrEmpty() && !cartViewModel.cart?.appliedVouchers?.get(
                    0
                )?.voucherCode.isNullOrEmpty()
            ) {
                cartGAEventsUtil?.pushDeleteCouponEvent()

                val voucherCode = cartViewModel.cart?.appliedVouchers?.get(0)?.voucherCode!!
                showLoader()
                cartViewModel.removeCoupon(voucherCode)
            }
    }

    /**
     * Saves the cart amount before opening the assured-gifts page; without a total nothing opens.
     */
    override fun onClickKnowMore() {
        cartViewModel.cart?.totalPriceWithTax?.value?.let {
            appPreferences.setCartAmount(it.toFloat())
            DeepLinkResolver.getInstance().setPageLink(activity, "/assured-gifts", false)
        }
    }

    /**
     * Opens only for a non-empty list. The sheet is expanded on show; the SDK check always passes
     * on current releases.
     */
    override fun onClickMoreOffer(
        promotionList: ArrayList<CartPromotion>?,
        voucherMessage: String?
    ) {
        if (promotionList?.isNotEmpty() == true) {
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                "More Offers",
                "Offer Link",
                "bag screen"
            )
            bottomSheetDialog = BottomSheetDialog(requireContext()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            bottomSheetDialog?.setContentView(R.layout.offers_btmsheet_layout)
            val cancel = bottomSheetDialog
                ?.findViewById<View>(R.id.cancelBtn)
            val rv = bottomSheetDialog
                ?.findViewById<RecyclerView>(R.id.offer_list)
            rv?.layoutManager = WrapperLinearLayoutManager(context)
            val adapter = OffersAdapterRefresh(promotionList, voucherMessage, this)
            rv?.adapter = adapter
            bottomSheetDialog?.setOnShowListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val d = it as BottomSheetDialog
                    val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    BottomSheetBehavior.from<FrameLayout>(bottomSheet!!).setState(
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                }
            }

            cancel?.setOnClickListener(View.OnClickListener {
                bottomSheetDialog?.dismiss()
            })
            bottomSheetDialog?.show()

        }
    }


    /**
     * The position is kept for the quick view; quickViewObservable delivers the product to
     * navigateToQuickView.
     */
    override fun onClickProductImage(product: Product?, position: Int) {
        if (product == null) {
            return
        }
        //GTM
        AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
            "Product Click",
            if (!TextUtils.isEmpty(product.baseProduct)) product.baseProduct else product.code,
            "bag screen"
        )
        cartViewModel.positionQuickView = position
        showLoader()
        cartViewModel.getQuickView()
    }

    /**
     * Types 3, 4 and 5 clear the merged, out-of-stock and low-stock entry lists, and 11 dismisses
     * the price-drop notice. processPendingCartUpdate then rebuilds the rows without them.
     */
    override fun onCloseClick(viewType: Int) {
        when (viewType) {
            3 -> {
                cartViewModel.cart?.mergedCartEntries?.clear()
            }
            4 -> {
                cartViewModel.cart?.oosCartEntries?.clear()
            }
            5 -> {
                cartViewModel.cart?.lowStockCartEntries?.clear()
            }
            11 -> {
                cartViewModel.priceDroppedDismissed = true
            }
        }
        processPendingCartUpdate()
    }


    // ---- from NewCartListFragment.12.kt ----
    var similarPopFragment: NewSTLPopFragment? = null
    lateinit var homeListener: HomeListener
    private lateinit var pdpListener: ProductDetailListener
    /**
     * The closet item is kept for the coach mark and its action view opens the closet through
     * CartFragmentClickListener.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            inflater.inflate(R.menu.cart_menu_luxe, menu)
        } else {
            inflater.inflate(R.menu.cart_menu_refresh, menu)
        }
        closetMenuItem = menu.findItem(R.id.closet)
        closetMenuItem?.actionView?.setOnClickListener(CartFragmentClickListener(this, 0))
        closetMenuItem?.isVisible = true
        closetMenuItem?.isEnabled = true
    }

    /**
     * Sets cartReloadPending so the first cart answer sends the bag-load events. The non-luxe
     * layout gets a fresh CustomToolbarViewMerger bound to the new view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        tabListener.showTabLayout(false)
        LuxeUtil.setLuxe(afterCartLuxEnabled)
        cartReloadPending = true
        var cartView: View? = null
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            cartView = inflater.inflate(R.layout.fragment_cart_list_luxe, container, false)
        } else {
            cartView = inflater.inflate(R.layout.fragment_cart_list_refresh, container, false)
            toolbarViewMerger = CustomToolbarViewMerger(this)
            toolbarViewMerger?.initViews(cartView)
        }
        return cartView
    }



    /**
     * Marks the bag as the previous screen before the fragment goes away, so the next screen's
     * events name it.
     */
    override fun onDestroy() {
        eCommerceEvents.setPreviousScreenData("bag screen", "bag screen")
        super.onDestroy()
    }

    override fun onDestroySimilarBottomsheet() {
        similarPopFragment = null
        getSimilarSharedViewModel().clearData()
    }

    /**
     * Detaches the adapter and scroll listener, dismisses the limit dialog and cancels the bag
     * timer so nothing holds the old view. cartRv must have been bound.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activityFragmentListener.stopLoader()
        isLoading = false
        cartRv.adapter = null
        if (cartListAdapter != null) {
            cartListAdapter = null
        }
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
        cartRv.removeOnScrollListener(onScrollListener)
        AjioSingletonObjects.hasAssuredGift = false
        refereeUIDelegate?.onViewDestroy()
        if (bagUpdateTimer != null) {
            bagUpdateTimer?.cancel()
            bagUpdateTimer = null
        }
    }

    /**
     * Pushes the exit cart value to the CleverTap profile, logging any failure, and unregisters
     * the receiver registered in onAttach.
     */
    override fun onDetach() {
        val cartValue = cartViewModel.getCart()?.totalPriceWithTax?.value
        if (!cartValue.isNullOrEmpty()) {
            try {
                val exitCartOut: HashMap<String, Any?> = HashMap()
                exitCartOut["Cart exit"] = cartViewModel.getCart()!!.totalPriceWithTax!!.value!!
                CleverTapAPI.getDefaultInstance(AJIOApplication.getContext())!!.pushProfile(exitCartOut)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        if (context != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(nsOosReceiver)
        }
        super.onDetach()
    }

    /**
     * isClosetLoaded lets the sold-out sheet appear once per fragment.
     */
    override fun onDodTimerFinished() {
        if (!isClosetLoaded && (context != null)) {
            isClosetLoaded = true
            val dialog = BottomSheetDialog(requireContext())

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dod_bottom_sheet_pop_up_view)
            dialog.setCancelable(false)
            dialog.findViewById<LinearLayout?>(R.id.dod_bottom_sheet_pop_up_ends_in_layout)?.visibility = View.VISIBLE
            dialog.findViewById<TextView?>(R.id.dod_bottom_sheet_pop_up_msg_tv)?.setText(R.string.dod_stock_over_msg)
            dialog.findViewById<TextView?>(R.id.main_title)?.setText(R.string.dod_pop_up_heading)
            dialog.findViewById<AjioTextView?>(R.id.dod_bottom_sheet_pop_up_ok_tv)?.setOnClickListener(DodOkClickListener(this, dialog))
            dialog.setOnShowListener(BottomSheetShowListener2(dialog, 4))
            dialog.show()
        }
    }

    override fun onDoneClick() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = null
    }

    override fun onFreebiesItemClick(cartEntry: CartEntry) {
        val bottomSheetGiftWithProduct = BottomSheetGiftWithProduct()
        bottomSheetGiftWithProduct.setFreebiesList(cartEntry)
        bottomSheetGiftWithProduct.show(requireActivity().supportFragmentManager, "bottomSheetgwp")
    }

    /**
     * Switches the app's store by sourceStoreId before opening the product page; with Fleek
     * enabled a non-luxe product keeps the current store.
     */
    override fun onItemClicked(clickedProduct: Product?, position: Int, listType: String) {
        MiscUtils.pushButtonTap(AnalyticsManager, "Show PDP", "closet List", "closet screen")
        cartGAEventsUtil?.pushEEProductSelectEvent(clickedProduct, position)
        val sourceStore = clickedProduct?.sourceStoreId
        if ("luxe".equals(sourceStore, true)) {
            homeListener.switchToLuxe(false)
        } else if (!StoreUtils.isFleekEnabled()) {
            homeListener.switchToAjio(false)
        }
        pdpListener.openProductDetailsPage(clickedProduct, sourceStore)
    }

    override fun onItemSelected(product: Product?, listName: String) {
        MiscUtils.pushButtonTap(AnalyticsManager, "Show PDP", "closet List", "bag screen")
        eCommerceEvents.pushEEProductSelect(product, product?.position ?: 0, eCommerceEvents.EE_SELECT_ITEM, listName, null, "bag screen", false, eCommerceEvents.prevScreen, "bag screen", null, eCommerceEvents.prevScreenType)
        if ("luxe".equals(product?.sourceStoreId, true)) {
            LuxeUtil.setLuxe(true)
        } else {
            LuxeUtil.setLuxe(false)
        }
        pdpListener.openProductDetailsPage(product)
    }

    /**
     * Clears isRVPSheetAlreadyShown, so onClickProceedToCheckout does not open the sheet again
     * until that flag is set again. Without profile health nothing is shown.
     */
    override fun onKnowMoreRvpClick(entryType: String) {
        cartViewModel.isRVPSheetAlreadyShown = false
        var infoBottomSheetFragment: DialogFragment? = null
        cartViewModel.getCart()?.PROFILE_HEALTH?.let { profileHealth ->
            infoBottomSheetFragment = RvpInfoBottomSheet.newInstance("profileType", entryType, profileHealth)
        }
        infoBottomSheetFragment?.show(childFragmentManager, "RvpInfoBottomSheet")
        cartViewModel.getCart()?.let { cart ->
            cart.PROFILE_HEALTH?.let {
                cartGAEventsUtil?.rvpHalfCardLoadEvent(entryType, it.rule, it.message, it.extra.rvpPercent)
            }
        }
    }

    override fun onNavigationClick() {
        if (activity != null && !requireActivity().isFinishing) {
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Header Click", "Cart Close", "bag screen")
            activity?.onBackPressed()
        }
    }

    /**
     * Remembers the product for showSTLPopupFragment and showErrorDialog before requesting its
     * similar items.
     */
    override fun onOOsItemClick(product: Product?) {
        showLoader()
        outOfStockProduct = product
        cartViewModel.loadEddOOSSimilar(product?.baseProduct)
        closetViewModel.pushCartWishlistOutOfStockItemClickEvent("cart wishlist widget")
    }

    /**
     * Resets per-visit state: begin-checkout may fire again, the source screen is refreshed, and
     * the bag timer is cancelled so the next loadBagupdateEvent starts a new one. The root view
     * takes focus for DpadKeyListener.
     */
    override fun onResume() {
        super.onResume()
        LuxeUtil.setLuxe(afterCartLuxEnabled)
        tabListener.hideAllTabs()
        if (cartClosetListener.isPriceDropCart) {
            MiscUtils.pushButtonTap(AnalyticsManager, "Screen load", "Price_Drop", "bag screen")
            cartClosetListener.isPriceDropCart = false
        }
        checkoutStep1EventCalled = false
        checkoutSourceName = eCommerceEvents.prevScreen
        checkoutSourceId = eCommerceEvents.prevScreenType
        if (bagUpdateTimer != null) {
            bagUpdateTimer?.cancel()
            bagUpdateTimer = null
        }
        if (!LuxeUtil.isLuxeEnabled()) {
            loginContainerView?.let { refereeUIDelegate = RefereeUIDelegate(it, "bag screen") }
        }
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener(DpadKeyListener(this, 3))
        }
    }

    override fun onSimilarItemClicked(similarProduct: Product, index: Int) {
        cartViewModel.onSimilarItemClicked(index, similarProduct)
    }

    override fun onSizeSelected(optionItem: ProductOptionItem?, selectedSize: String?) {
        val cartCount = appPreferences.cartCount
        Timber.d("Selected size%s", selectedSize)
        if (cartCount == 0) {
            AnalyticsHelper.pushButtonTapEvent("Size selection/", selectedSize, AnalyticsManager.getInstance().gtmEvents, "Closet Button/Empty Cart", "bag screen")
        } else {
            AnalyticsHelper.pushButtonTapEvent("Size selection/", selectedSize, AnalyticsManager.getInstance().gtmEvents, "Closet Button", "bag screen")
        }
    }

    /**
     * Sends message 1004 to the GA event handler each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        Message()
        val newMsg = Message()
        newMsg.what = 1004
        AnalyticsGAEventHandler.getInstance().sendMessage(newMsg)

    }


    // ---- from NewCartListFragment.13.kt ----

    val bannerAdViewModel: Lazy<BannerAdViewModel> = viewModels()

    lateinit var cartListUIComponent: CartListUIComponent
    lateinit var cartGAEventsUtil: CartGAEventsUtil



    lateinit var proceedToShipping: AjioTextView
    var layoutHighlightOffer: RelativeLayout? = null
    private lateinit var headerText: AjioTextView


    // views
    lateinit var bottomBtnLayout: View


    /**
     * Binds the toolbar for the layout in use and registers every observer with
     * viewLifecycleOwner, so they go with the view and come back on the next onViewCreated. It
     * then builds the helpers, adapter and bottom bar and starts the first load.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        isLoading = true

        toolbarListener.hideToolbarLayout()

        if (LuxeUtil.isAfterCartLuxEnabled()) {
            toolbar = view.findViewById(R.id.cart_toolbar_luxe)
            val toolBarTitle = view.findViewById<TextView>(R.id.luxe_cart_toolbar_title)
            titleView = view.findViewById(R.id.luxe_cart_toolbar_sub_title)
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }
            toolbar?.setNavigationIcon(R.drawable.ic_cancel_cart_luxe)
            toolbar?.setNavigationContentDescription(UiUtils.getString(R.string.close))
            toolbar?.setNavigationOnClickListener { onBackClick() }
            toolBarTitle.text = UiUtils.getString(R.string.empty_bag_title_refresh)
            titleView?.visibility = View.GONE
        } else {
            toolbar = toolbarViewMerger?.toolbar
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }
            toolbarViewMerger?.setNavigationClick()
            toolbar?.setNavigationOnClickListener {
                onBackClick()
            }
            activity?.invalidateOptionsMenu()
            toolbarViewMerger?.setSubTitleVisibility(View.GONE)
            toolbarViewMerger?.setNavigationIcon(R.drawable.ic_cancel_cart_refresh, getString(R.string.close), "cartpage")
            view.findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true)
        }


        // isMoveToCloset is read with no null check, unlike the other fields of the same value.
        closetViewModel.wishlistDelegate.addToClosetObservable.observe(viewLifecycleOwner) {
            addToClosetSuccess(it?.productData?.name, it?.productData?.isOOSOrBogus ?: false, isMoveToCloset = it.isMoveToCloset)
        }

        closetViewModel.wishlistDelegate.removeProductFromWishlistLD.observe(viewLifecycleOwner) {
            removeWishlistItemCallBack()
        }


        cartViewModel.isReviewBagObservable.observe(viewLifecycleOwner) {
            cartAfterSuccess(it)
        }

        cartViewModel.addressesObservable.observe(viewLifecycleOwner) {
            openAddress()
        }

        cartViewModel.productSizeObservable?.observe(viewLifecycleOwner) {
            updateSizeProduct()
        }

        cartViewModel.mergeCartsObservable.observe(viewLifecycleOwner) {
            mergeCartErrorCallBack()
        }

        cartViewModel.showWishListObservable.observe(viewLifecycleOwner) {
            navigateToClosetFragment()
        }

        cartViewModel.quickViewObservable.observe(viewLifecycleOwner) {
            navigateToQuickView(it)
        }

        // A cart answer first hides loaders and handles the data, then refreshes rows, gift-wrap
        // visibility and bag-load events in that order.
        cartViewModel.cartDataObservable.observe(viewLifecycleOwner) {
            showProgressVisibility(false)
            updateCartView(it)
            productSizesLoaded()
            hideShowGiftOption()
            logCartEvent()
        }

        cartViewModel.cashPointDataObservable.observe(viewLifecycleOwner) {
            cashPointDataLoaded(it)
        }

        rvpInfoViewModel?.proceedToPaymentClick()?.observe(viewLifecycleOwner) {
            layoutClicked()
        }

        cartViewModel.anonymousCartDataObservable.observe(viewLifecycleOwner) {
            anonymousCartDataCallBack()
        }

        cartViewModel.newCartIdObservable.observe(viewLifecycleOwner) {
            newCartIdCallBack()
        }

        // With a GUID stored the cart loads again; otherwise the rows are rebuilt with what is
        // held.
        cartViewModel.newGuIdObservable.observe(viewLifecycleOwner) {
            if (CartSessionData.isGUIDPresent()) loadCartData() else cartDataCallBack()
        }

        cartViewModel.removeCouponObservable.observe(viewLifecycleOwner) {
            updateCartPageSavings()
        }

        cartViewModel.deleteProductFromCartObservable.observe(viewLifecycleOwner) {
            deleteBagItemCallBack()
        }

        cartViewModel.updateItemCountForProductObservable.observe(viewLifecycleOwner) {
            updateQtyCallBack()
        }

        cartViewModel.earnPointsObservable.observe(viewLifecycleOwner) {
            earnpoint()
        }

        cartViewModel.moveToClosetDeleteObservable.observe(viewLifecycleOwner) {
            moveToClosetDeleteCallBack()
        }

        cartViewModel.oosSimilarLD.observe(viewLifecycleOwner) {
            cartSimilarOosSwap(it)
        }

        cartViewModel.oosSimilarListLD.observe(viewLifecycleOwner) {
            updateOOSProducts()
        }


        cartViewModel.showWishListEmptyCartObservable.observe(viewLifecycleOwner) {
            showWishListCallBack()
        }

        cartViewModel.cartEntryObservable.observe(viewLifecycleOwner) { error ->
            moveToWishListErrorCallBack(error)
        }

        cartViewModel.moveToClosetObservable.observe(viewLifecycleOwner) { error ->
            moveToWishListCallBack(error)
        }

        cartViewModel.imageMapObservable.observe(viewLifecycleOwner) { it ->
            updateImagesCallBack(it)
        }

        cartViewModel.cartEntryUpdateSelectedProductObservable.observe(viewLifecycleOwner) {
            productUpdateCallBack()
        }

        cartViewModel.sizeProductOptionListObservable.observe(viewLifecycleOwner) {
            updateSizeOption(it)
        }


        cartViewModel.filterCartDataObservable.observe(viewLifecycleOwner) {
            cartDataCallBack()
        }
        cartViewModel.modifyDataQVObservable.observe(viewLifecycleOwner) {
            modifyQuickViewCallBack()
        }

        cartViewModel.updateCartDataObservable.observe(viewLifecycleOwner) {
            cartDataUpdate(it)
        }

        cartViewModel.cartDeleteObservable.observe(viewLifecycleOwner) {
            cartProductDeleteCallBack()
        }

        closetViewModel.getAddToCartObservable().observe(viewLifecycleOwner) {
            naviagteToCart()
        }
        closetViewModel.getProductSizeObservable().observe(viewLifecycleOwner) {
            updateProductSize(it)
        }
        closetViewModel.getShowWishListObservable().observe(viewLifecycleOwner) {
            updateClosetProduct(it)
        }

        bannerAdViewModel.value.additionalBannerLD.observe(viewLifecycleOwner) {
            updateBanner(it)
        }

        cartUpdatePending = false
        // The parent's cart extras are processed before the helpers below, which read the view
        // model.
        cartViewModel.processCartArguments(cartSVM?.cartListExtra)
        cartListUIComponent = CartListUIComponent(cartViewModel)
        cartGAEventsUtil = CartGAEventsUtil(cartViewModel)
        bottomBtnLayout = view.findViewById(R.id.fragment_cart_list_layout_button)
        priceTv = bottomBtnLayout.findViewById(R.id.fragment_cart_list_tv_price)
        layoutHighlightOffer = bottomBtnLayout.findViewById(R.id.LayoutHighlightOffer)
        highlightOfferTextView = bottomBtnLayout.findViewById(R.id.txtHighlightOffer)
        val progressBar = view.findViewById<AjioProgressView>(R.id.new_fragment_cart_list_progress_bar)
        cartShimmerView = view.findViewById(R.id.cart_shimmer_view)

        cartRv = view.findViewById(R.id.cart_rv)

        val layoutManager = WrapperLinearLayoutManager(context)
        cartRv.layoutManager = layoutManager
        // Fixed size lets RecyclerView skip relayout of itself when items change.
        cartRv.setHasFixedSize(true)

        cartListAdapter = CartListAdapter(
            cartItems,
            this,
            this,
            this,
            loadMoreScrollListener,
            this@NewCartListFragment,
            this,
            this
        )
        cartRv.adapter = cartListAdapter
        cartRv.addOnScrollListener(onScrollListener)

        bottomBtnLayout.findViewById<LinearLayout>(R.id.fragment_cart_list_layout_detail).setOnClickListener(this)
        proceedToShipping = bottomBtnLayout.findViewById<AjioTextView>(R.id.fragment_cart_list_tv_proceed)
        proceedToShipping.setOnClickListener(this)
        var shippingButtonTitle =
            NetworkBundleHelper.getConfigString(AJIOApplication, ConfigManager, "shippingButtonTitleToShowInCart")
        // Fall back to the default label when the configured title is missing or too long
        if (TextUtils.isEmpty(shippingButtonTitle) || shippingButtonTitle.length > 21) {
            // A missing title, or one longer than 21 characters, falls back to the default label.
            shippingButtonTitle = UiUtils.getString(R.string.confirm_order_cart)
        }
        proceedToShipping.text = shippingButtonTitle
        emptyView = view.findViewById(R.id.emptyCartLayout)
        emptyCartViewDelegate = EmptyCartViewDelegate(context, emptyView!!, this)

        if (LuxeUtil.isAfterCartLuxEnabled()) {
            val viewDetailTextView = view.findViewById<AjioTextView>(R.id.view_detail_tv_order_summary)
            viewDetailTextView.paintFlags = viewDetailTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            loginContainerView = view.findViewById(R.id.refereeWidget)
            assuredGiftView = view.findViewById(R.id.id_floating_assured_gift_view)
            countTextView = view.findViewById(R.id.id_floating_assured_gift_amount)
            cartAssuredAnim = view.findViewById(R.id.id_cart_assured_anim)
        }

        // Coming back from the coupon page with that flag set skips this one reload and clears the
        // flag; otherwise the shimmer shows while the cart loads.
        if (cartCouponSVM != null && cartCouponSVM!!.isCartLoadingNotRequired) {
            cartCouponSVM!!.isCartLoadingNotRequired = false
        } else {
            UiUtils.startShimmer(cartShimmerView)
            loadCartData(true)
        }
        // Focus moves to the toolbar 500 ms later, once the view is laid out.
        Handler(Looper.getMainLooper()).postDelayed({ toolbar?.requestFocus() }, 500)
    }


    // ---- from NewCartListFragment.14.kt ----

    var fragmentView: View? = null
    val requestCode: Int = ADDRESS_REQUEST_CODE
    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.instance.newCustomEventsRevamp
    /**
     * Passes the gross and net amounts of the delivery, return-pickup, COD and total fees, plus
     * whether each cohort is charged.
     */
    override fun onWhatsConvFeeClick(convenienceFee: ConvenienceFee) {
        val sheet = ConvenienceFeeInfoBottomSheet()
        sheet.setFees(
                convenienceFee.delivery?.amount?.value,
                convenienceFee.delivery?.netAmount?.value,
                convenienceFee.rvp?.amount?.value,
                convenienceFee.rvp?.netAmount?.value,
                convenienceFee.cod?.amount?.value,
                convenienceFee.cod?.netAmount?.value,
                convenienceFee.total?.amount?.value,
                convenienceFee.total?.netAmount?.value,
                cartViewModel.configInitializer,
                cartViewModel.cart?.deliveryFeeThresholdAmount,
                isCalledFromOrder = false,
                isDeliveryFeeCharged = convenienceFee.delivery?.cohort.isFeeCharged(),
                isPcfFeeCharged = convenienceFee.rvp?.cohort.isFeeCharged(),
                isCodFeeCharged = convenienceFee.cod?.cohort.isFeeCharged()
            )
        sheet.show(requireActivity().supportFragmentManager, ConvenienceFeeInfoBottomSheet.TAG)
    }



    /**
     * A guest only gets the begin-checkout event. A signed-in user first has the delivery address
     * synced, then, with the flags on, an estimate request per cart change. The answer is stored
     * in eddResult and applied by updateEddDelivery.
     */
    fun checkDeliveryEdd() {
        if (!cartViewModel.isUserOnline()) {
            sendBeginCheckoutEvent()
            return
        }
        val eddConfigInitializer = CartEddConfigInitializer

        // Step 1: Ensure defaultDeliveryAddress is synced with the saved address list
        if(eddConfigInitializer.defaultDeliveryAddress != null) {
            // A session default not in the user's list is replaced through
            // updateDefaultDeliveryAddress; one in the list becomes the cart's address.
            val isAddressMatched = CartUtils.checkCartAddressWithAddressList(
                eddConfigInitializer.defaultDeliveryAddress,
                addressList)
            if (!isAddressMatched) {
                updateDefaultDeliveryAddress()
            } else {
                cartViewModel.cart?.deliveryAddress =
                    eddConfigInitializer.defaultDeliveryAddress
            }
        } else {
            updateDefaultDeliveryAddress()
        }

        if (eddConfigInitializer.isEddMasterFlagEnabled || eddConfigInitializer.isEnabledActivationEvent
        ) {
            val entries = cartViewModel.cart?.entries
            if (!entries.isNullOrEmpty()) {
                val cartId = cartViewModel.cart?.code
                val postalCode = cartViewModel.cart?.deliveryAddress?.postalCode
                if (!postalCode.isNullOrEmpty() && !cartId.isNullOrEmpty()) {
                    val currentCartEntries = cartViewModel.cart?.entries
                    if (currentCartEntries != null) {
                        // Same entry count as the last request means the stored estimates are
                        // reused without a new call.
                        if (!addressDependentItems.isNullOrEmpty() && addressDependentItems?.size == currentCartEntries.size) {
                            updateEddDelivery()
                        } else {
                            // Cart has changed, and delivery address is already available. Call EDD API
                            addressDependentItems = currentCartEntries
                            showLoader()
                            shippingViewModel.getShippingEdd("bag screen", postalCode, cartId)
                        }
                    }

                    // Old observers are removed so each check leaves one. LiveData gives a new
                    // observer the latest stored value, so an earlier answer can arrive again.
                    shippingViewModel.shippingEddObservable.removeObservers(viewLifecycleOwner)
                    shippingViewModel.shippingEddObservable.observe(viewLifecycleOwner) { eddCallback ->
                        // The EDD answer is kept for updateEddDelivery; a failed call counts as not updated.
                        eddResult = eddCallback?.data
                        // Only a SUCCESS status with data counts as updated; otherwise the
                        // bag-update event is sent without dates.
                        val isEddListupdated = eddCallback?.status == DataCallback.SUCCESS && eddResult != null
                        activityFragmentListener.stopLoader()
                        if (isEddListupdated) {
                            updateEddDelivery()
                        } else {
                            loadBagupdateEvent()
                        }
                        sendBeginCheckoutEvent()
                    }
                } else { // Fail safe
                    // Without a postal code or cart id no estimate is possible, so the events go
                    // out at once.
                    activityFragmentListener.stopLoader()
                    loadBagupdateEvent()
                    sendBeginCheckoutEvent()
                }
            }
        } else { // EDD flags are off
            loadBagupdateEvent()
            sendBeginCheckoutEvent()
        }
    }

    /**
     * Runs when the cart list is back on top without the closet above it, and restores the shared
     * toolbar's title and close button.
     */
    override fun popData() {
        if(!isClosetOnTop() && isCartListOnTop()) {
            toolbarListener.toolbar?.title = getBagTitle()
            toolbarListener.showUpButton(true, 3, R.drawable.ic_close, getBagTitle())
            if (LuxeUtil.isAfterCartLuxEnabled()) updateSubtitle()
            else updateToolbarTitle()
        }
    }

    override fun pushOOSItemMoveToWishListClickEvent(productCode: String) {
        cartViewModel.pushOOSItemMoveToWishListClickEvent(productCode)
    }

    override fun pushOOSItemRemoveClickEvent(productCode: String) {
        cartViewModel.pushRemoveOOSItemClickEvent(productCode)
    }


    /**
     * Sends the X-left event once until the next successful cart load re-arms isSwipeEnabled; the
     * parameters are not used.
     */
    override fun pushShowXLeftInventoryEvent(
        screenName: String,
        eventName: String,
        category: String,
        action: String
    ) {
        if(!isSwipeEnabled) return
        cartGAEventsUtil?.triggerShowXLeftInventoryEvent(screenName, cartItems)
        isSwipeEnabled = false
    }

    /**
     * The loader starts here; filterCartDataObservable brings the filtered rows to
     * cartDataCallBack, which hides it.
     */
    fun applyCartFilter(isChecked: Boolean, xpaCommunicationProductCodes: ArrayList<String>?) {
        showLoader()
        cartViewModel.filterCartData(isChecked, xpaCommunicationProductCodes)
    }

    /**
     * Numbers only entries that have a product, for example keys "Item 1_SKU" and "Item 2_SKU".
     * "Category" has no number, so each product overwrites it and the last one's category stays.
     * The same map is returned.
     */
    fun putCartItemsInMap(map: HashMap<String, Any?>?): HashMap<String, Any?>? {
        val cartEntries: ArrayList<CartEntry>? = cartViewModel.cart?.entries
        if (cartEntries != null && cartEntries.isNotEmpty()) {
            // Only entries with a product are numbered
            var count = 0
            var product: Product?
            for (entry in cartViewModel.cart?.entries!!) {
                product = entry.product
                if (product != null) {
                    count++
                    map!!["Item " + count + "_SKU"] = product.code
                    map["Item " + count + "_Name"] = product.name
                    map["Item " + count + "_Brand"] = product.brandName
                    try {
                        map["Item " + count + "_Final_price"] =
                            product.price?.value
                    } catch (e: Exception) {
                        map["Item " + count + "_Final_price"] = ""
                        Timber.e(e)
                    }
                    // The first variant's was-price wins over the product's; a null value becomes
                    // "0", that is 0.0.
                    val variantWasPriceData = product.variantOptions?.get(0)?.wasPriceData
                    if (variantWasPriceData != null) {
                        map["Item " + count + "_MRP"] =
                            (variantWasPriceData.value ?: "0").toDouble()

                    } else if (product.wasPriceData != null)
                        map["Item " + count + "_MRP"] =
                            (product.wasPriceData?.value ?: "0").toDouble()


                    val category =
                        product.fnlProductData?.planningCategory ?: ""
                    map["Category"] = category

                    if (product.fnlProductData?.productGroups != null) {
                        map["Item " + count + "_Vertical"] =
                            product.fnlProductData?.productGroups

                    } else {
                        map["Item " + count + "_Vertical"] = ""

                    }

                    if (product.fnlColorVariantData != null) {
                        val brick: String? = product.fnlColorVariantData.brickName
                        map["Item " + count + "_Brick"] = brick ?: ""

                    }
                    if (product.productGalleryImageUrls == null || product.productGalleryImageUrls!!.isNotEmpty()) {
                        map["Item " + count + "_Image_URL"] =
                            product.productGalleryImageUrls?.get(0)?.url
                    } else {
                        map["Item " + count + "_Image_URL"] = ""
                    }

                }
            }
        }
        return map
    }

    /**
     * No item code means no request. The product is stored on the wishlist delegate for
     * removeProductFromList before the request.
     */
    override fun removeFromCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean) {
        if (itemCode.isNullOrEmpty()) {
            return
        }
        activityFragmentListener.startLoader()
        closetViewModel.wishlistDelegate.setRemoveFromClosetProduct(product)
        closetViewModel.removeProductFromCloset(itemCode,sourceGA)
    }

    /**
     *  Fetches addresses when the cart has items but the loaded address list is empty
     */
    fun fetchAddressesIfNeeded() {
        // Runs only for a cart with entries and an empty address list; addressesObservable
        // delivers the result to openAddress.
        if(!cartViewModel.cart?.entries.isNullOrEmpty() && (addressList != null && addressList?.size==0)){
            showLoader()
            cartViewModel.getAddresses()
        }
    }



    // ---- from NewCartListFragment.15.kt ----

    // <editor-fold desc="**Fields**">

    var customToolbarViewMerger: CustomToolbarViewMerger? = null
    var toolbarTitle: TextView? = null

    // Dialog type that opens the cart item limit dialog
    val productLimitDialogType: Int = cartItemLimit

    // </editor-fold>

    // <editor-fold desc="**Event Handlers**">

    override fun selectTab(tabCode: Int) {
        // Tab 2 opens the closet sheet in cart-to-closet mode only for an empty bag with a zero
        // total, the wishlist flag on and no luxe; other tabs are ignored.
        when (tabCode) {
            0 -> {
                tabListener.setSelectedTab(0)
            }
            2 -> {
                if (cartViewModel.getCart()?.entries.isNullOrEmpty() &&
                        (cartViewModel.getCart()?.bagTotal?.toInt() ?: 0) == 0 &&
                        isWishlistOnCartEnabled && !LuxeUtil.isLuxeEnabled()) {
                    showClosetBottomSheet(true)
                } else {
                    showClosetBottomSheet(false)
                }
            }
        }
    }

    /**
     * Fills in the bag screen as both screens and the stored source screen before sending.
     */
    override fun sendNewCustomEvent(
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        eventName: String,
        checkoutProperties: Bundle?
    ) {
        customEvents.newPushCustomEvent(
            eventCategory,
            eventAction,
            eventLabel,
            eventName,
            "bag screen",
            "bag screen",
            checkoutSourceName,
            checkoutProperties,
            checkoutSourceId
        )
    }

    /**
     * Before onCreate nothing happens. A new delivery address, or edits to the same one, resets
     * the address-dependent data; the cart is then reloaded with bag-load events pending.
     */
    fun setCart(cart : Cart?) {
        if(this::cartViewModel.isInitialized){
            cartViewModel.setCart(cart)
            // Refresh the address-dependent data when the cart's delivery address changed
            if(cartViewModel.getCart()?.deliveryAddress?.id != CartEddConfigInitializer.defaultDeliveryAddress?.id ||
                    CartUtils.checkAddressEditDifference(cartViewModel.getCart()?.deliveryAddress, CartEddConfigInitializer.defaultDeliveryAddress)) {
                cartViewModel.getCart()?.deliveryAddress?.let {
                    addressDependentItems = ArrayList()
                    addDeliveryAddress(it)
                    CartEddConfigInitializer.defaultDeliveryAddress = it
                }
            }
            cartReloadPending = true
            loadCartData()
        }
    }



    /**
     * Opens the wallet sheet with the current net payable; exceptions are logged.
     */
    override fun showAjioWalletDialog(paymentInstrumentInfo: PaymentInstrumentInfo?) {
        try {
            if (paymentInstrumentInfo != null && isAdded){
                val netPayable = getNetPayable()
                InternalWalletBottomFragment.newInstance(paymentInstrumentInfo, netPayable).show(childFragmentManager, "InternalWalletBottomFragment")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Does nothing while a previous sheet is still added. The sheet gets the out-of-stock entries
     * as a serializable argument and this fragment as its click listener.
     */
    override fun showBottomSheetForOOSItems() {
        if (removeAllBottomSheet != null && removeAllBottomSheet!!.isAdded) {
            return
        }
        removeAllBottomSheet = RemoveAllCartBottomSheetFragment().apply {
            setOnCartClickListener(this@NewCartListFragment)
        }
        val bundle = Bundle()
        bundle.putSerializable(RemoveAllCartBottomSheetFragment.OOS_LIST_BUNDLE_KEY, getOOSInventoryProduct())
        removeAllBottomSheet?.arguments = bundle
        removeAllBottomSheet?.show(requireActivity().supportFragmentManager, "RemoveAll")
    }

    /**
     * Type 1 loads sizes for a size change, 2 opens the delete sheet, 3 opens the quantity sheet
     * and the limit type opens the full-bag dialog; other types are ignored.
     */
    override fun showDialog(cartEntry: CartEntry?, size: String?, dialogType: Int) {
        when (dialogType) {
            1 -> {
                cartEntry?.let {
                    showLoader()
                    cartViewModel.deleteEntry = it
                    cartViewModel.closetEntry = it
                    cartViewModel.loadProductSize(it)
                }
            }
            2 -> showDeleteBottomSheet(cartEntry, size,"instock")

            3 -> {
                cartEntry?.let {
                    quantityUpdateSvm?.apply {
                        this.cartEntry = it
                        // The quantity sheet gets the current quantity, and the stock quantity as
                        // its maximum.
                        productQuantityValue = it.quantity.toInt()
                        maxQuantityInStock = it.inventoryQty.toInt()
                        initialQuantity = it.quantity.toInt()
                        val productQuantityDialog = CartListQuantityUpdateBottomSheetRefresh()
                        productQuantityDialog.setPreviousScreenData(checkoutSourceName, checkoutSourceId)
                        productQuantityDialog.setTargetFragment(this@NewCartListFragment, CART_QUANTITY_UPDATE_BOTTOMSHEET)
                        productQuantityDialog.show(requireParentFragment().childFragmentManager, "Quantity Update Dialog")
                    }
                }
            }
            productLimitDialogType -> {
                if (activity != null && !requireActivity().isFinishing) {
                    dialog = Dialog(requireActivity())
                    dialog!!.setContentView(R.layout.dialog_cartitem_limit_exceeded)
                    val btnOk = dialog!!.findViewById<AjioCenterDrawableButton>(R.id.cart_item_movetocloset)
                    val tvClose = dialog!!.findViewById<AjioTextView>(R.id.iv_cartitem_limitexceeed_close)
                    tvClose.setOnClickListener { dialog?.dismiss() }
                    // Moving to the closet is the dialog's only action besides closing it.
                    btnOk.setOnClickListener {
                        dialog?.dismiss()
                        toClosetAndDeleteCartEntry(cartEntry)
                    }
                    dialog!!.show()
                    UiUtils.setAlertDialogWidth(dialog!!)
                }
            }
        }
    }

    override fun showInternalWalletDialogDesc(paymentInstrumentInfo: PaymentInstrumentInfo?) {
        try {
            if (paymentInstrumentInfo != null && isAdded)
                InternalWalletDescBottomFragment.newInstance(paymentInstrumentInfo).show(childFragmentManager, "InternalWalletDescBottomFragment")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun showLoyaltyInfoFragment() {
        try {
            if (isAdded)
                LPInfoBottomSheetFragment().show(childFragmentManager, "LPInfoBottomSheetFragment")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The OTP sheet returns with addressRequestCode, which reloads the cart. The fraud-engine
     * event is sent even when the sheet could not open.
     */
    override fun showVerifyOTPBottomSheet() {
        if (isAdded && activity != null) {
            val bottomSheetFragment = VerifyOtpBottomSheetFragment()
            bottomSheetFragment.setTargetFragment(this, addressRequestCode)
            bottomSheetFragment.setIsWalletClicked(true)
            if (fragmentManager != null) {
                bottomSheetFragment.show(fragmentManager!!, "VerifyOtpBottomSheetFragment")
            }
        }
        AnalyticsManager.instance.getNewCustomEventsRevamp().newPushCustomEvent(
            "Fraud engine",
            "bag_screen_otp_validation",
            "",
            "OTP_VALIDATION_fraud_engine_response",
            "bag screen", "bag screen",
            previousScreenType = AnalyticsHelper.getPrevScreenType(AnalyticsManager)
        )
    }

    /**
     * Signed-in users move the entry to the closet and delete it in one request; guests can only
     * delete it.
     */
    override fun toClosetAndDeleteCartEntry(cartEntry: CartEntry?) {
        cartEntry?.let {
            showLoader()
            if(isUserOnline()) {
                cartViewModel.deleteEntry = cartEntry
                cartViewModel.closetEntry = cartEntry
                cartViewModel.moveToClosetAndDelete(cartEntry, cartEntry)
            } else{
                deleteCartEntry(cartEntry)
            }
        }
    }


    // </editor-fold>


    // ---- from NewCartListFragment.16.kt ----


    /**
     * This View holds the total savings text
     */

    lateinit var productDetailListener: ProductDetailListener


    /**
     * Lazy, so it is resolved on first use; the cast fails if the fragment has no context then.
     */
    val mApplication: Application by lazy { context?.applicationContext as Application }

    /**
     * Sends the CleverTap, GA and EE checkout events with the total and first voucher ("NA" when
     * none), then the screen breakup event. The parent goes to step 2, or to step 5 with the PAN
     * card data when the cart requires one.
     */
    fun proceedToCheckout() {
        if (!isUserOnline()) {
            cartReloadPending = true
            loginListener.showLoginDialog("source - cart", 6)
            return
        }
        var orderTotal = 0.0
        var voucherCode = "NA"

        if (!cartViewModel.getCart()?.getEntries().isNullOrEmpty()) {
            if (ConfigManager.getInstance(mApplication).configProvider
                .getString("experimentEvents").contains("proceed_to_shipping_ab")
            ) {
                FirebaseEvents.getInstance()
                    .proceedToShippingAb(cartViewModel.getCart()?.getEntries()?.size ?: 0)
            }
            val itemsCount = cartViewModel.getCart()?.getEntries()?.size
            val proceedButtonPayload = "Item count in bag : $itemsCount"
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "Proceed to Single page checkout",
                proceedButtonPayload,
                "bag screen"
            )
            val data = HashMap<String, Any?>()
            data["order_total"] = if (cartViewModel.getCart()?.getTotalPrice()
                    ?.value.isNullOrEmpty()
            ) {
                0.0
            } else {
                cartViewModel.getCart()!!.getTotalPrice()!!.value!!.toDouble()
            }
            data["coupon_applied"] =
                if (cartViewModel.getCart()?.getAppliedVouchers() == null) "N" else "Y"
            data["promo_applied"] =
                if (cartViewModel.getCart()?.getAppliedProductPromotions() == null) "N" else "Y"
            putCartItemsInMap(data)
            AnalyticsManager.getInstance().ct.checkoutInitiated(
                AnalyticsData.Builder().eventMap(data).build()
            )
        }
        if (!cartViewModel.getCart()?.getAppliedVouchers().isNullOrEmpty()) {
            voucherCode = if (cartViewModel.getCart()?.getAppliedVouchers()
                    ?.get(0)?.getVoucherCode().isNullOrEmpty()
            ) {
                "NA"
            } else {
                cartViewModel.getCart()!!.getAppliedVouchers()[0].getVoucherCode()
            }
        }

        if (!cartViewModel.getCart()?.getTotalPrice()?.value.isNullOrEmpty()) {
            orderTotal =
                cartViewModel.getCart()!!.getTotalPrice()!!.value!!.toDouble()
        }
        if (getCart() != null) {
            cartGAEventsUtil?.sendConfirmOrderEvent()
            cartGAEventsUtil?.addSelectedProductForRatingsGA()
            GAEcommerceEvents.sendCheckoutOptions(
                checkoutStep = 2, optionName = "Proceed To Checkout",
                data = getCart()?.getEntries(),
                screenName = "bag screen",
                pageTypeForGoogleAnalytics = "checkout_progress",
                promoCode = cartViewModel.getCart()?.getAppliedVouchers()
            )
            eCommerceEvents.pushEECheckoutStep1(
                getCart()?.getEntries(), eCommerceEvents.EE_BEGIN_CHECKOUT,
                orderTotal,
                voucherCode, "bag screen", checkoutSourceName.orEmpty(), "bag screen", checkoutSourceId.orEmpty()
            )
        }

        eCommerceEvents.setPreviousScreenData("bag screen", "bag screen")
        sendScreenBreakupEvent()
        // Carts that need a PAN card go to step 5 with the PAN card data
        var checkOutStep = 2
        if (ConfigUtils.isPanCardCollectionEnabled()) {
            if (cartViewModel.getCart()?.getPancard()?.isPanRequired == true) {
                cartClosetListener.cartFragmentCallBack?.setPanCardData(
                    cartViewModel.getCart()?.getPancard()
                )
                checkOutStep = 5
            }
        }
        cartClosetListener.cartFragmentCallBack?.onButtonClick(checkOutStep)
    }

    /**
     * Needs the entry number and a variant code; otherwise nothing is sent.
     */
    override fun updateCart(qty: Int, cartEntry: CartEntry?, productSelect: ProductOptionVariant?) {
        selectedProduct = productSelect
        if (cartEntry?.getEntryNumber() != null && !selectedProduct?.getCode().isNullOrEmpty()) {
            cartViewModel.setQuantityToBeUpdated(qty)
            showLoader()
            cartViewModel.updateItemCountForProduct(
                qty,
                cartEntry.getEntryNumber()!!, selectedProduct?.getCode()!!
            )
        }
    }


    /**
     * type is the accessibility text; empty messages and calls without a context show nothing.
     */
    fun showToast(message: String?, type: String?) {
        if (!message.isNullOrEmpty() && context != null) {
            activityFragmentListener.showToastNotification(
                requireContext(),
                message,
                1, type
            )
        }
    }

    /**
     * Shows the total savings banner when the cart has savings;
     * the savings event is sent only once
     */
    fun updateTotalSavings() {
        // Savings show only with the flag on and a positive total. Example: "120.6" shown as 121
        // when the decimal experiment hides decimals.
        if (ConfigFlagUtils.isFlagEnabled(
                AJIOApplication.Companion,
                ConfigManager.Companion,
                "showTotalHighlightedSavings"
            )
        ) {
            var totalSavings = 0f
            if (!cartViewModel.getCart()?.getTotalSaving()?.value.isNullOrEmpty()) {
                totalSavings =
                    Utility.parseFloatValue(cartViewModel.getCart()?.getTotalSaving()?.value)
            }
            if (totalSavings > 0) {
                layoutHighlightOffer?.visible()
                val totalSavingsStr = if (ConfigUtils.getCartHideDecimalExperiment()) {
                    PriceFormattingUtils.getRsSymbolFormattedString(
                        totalSavings.roundToInt()
                    )
                } else {
                    PriceFormattingUtils.getRsSymbolFormattedString(totalSavings)
                }
                val highlightOfferTextViewStr = String.format(
                    "%s%s",
                    UiUtils.getString(R.string.total_saving_bold),
                    totalSavingsStr
                )
                highlightOfferTextView?.text = highlightOfferTextViewStr
                layoutHighlightOffer?.contentDescription =
                    "${layoutHighlightOffer?.context?.resources?.getString(R.string.total_saving_regular)} $highlightOfferTextViewStr"
                if (!isSavingsEventSent){
                    isSavingsEventSent = true
                    cartGAEventsUtil?.triggerEventForNonCartSavings()
                }

            } else layoutHighlightOffer?.gone()
        }
    }

    /**
     * loadCartData can run before onViewCreated, when setCart is called, so the lateinit layout is
     * checked first.
     */
    fun hideBottomButton() {
        if (this::bottomBtnLayout.isInitialized) {
            bottomBtnLayout.visibility = View.GONE
        }
    }

    /**
     * True only when the parent is a CartFragment whose child back stack has "cart_list" on top;
     * an empty stack gives false.
     */
    fun isCartListOnTop(): Boolean {
        if (parentFragment is CartFragment) {
            val cartFragmentManager = (parentFragment as CartFragment).childFragmentManager
            val backStackEntryCount = cartFragmentManager.backStackEntryCount
            if (backStackEntryCount > 0) {
                val backStackEntry = cartFragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
                return "cart_list" == backStackEntry.name
            }
        }
        return false
    }

    /**
     * Needs more than one activity back stack entry, with the top one named "CLOSET"; a finishing
     * activity gives false.
     */
    fun isClosetOnTop(): Boolean {
        if (activity?.isFinishing == true) {
            return false
        }
        activity?.let {
            val manager = it.supportFragmentManager
            val backStackEntryCount = manager.backStackEntryCount
            if (backStackEntryCount > 1) {
                val hopefullyClosetScreen = manager.getBackStackEntryAt(backStackEntryCount - 1)
                return hopefullyClosetScreen.name != null && "CLOSET" == hopefullyClosetScreen.name
            }
        }
        return false
    }

    /**
     * The flag says whether remove-all was tapped and becomes removeAllCartItems's OOS flag.
     */
    override fun callBulkDelete(isClickedRemoveAll: Boolean) {
        removeAllCartItems(CartUtils.getCartSkusIds(getOOSInventoryProduct()), isClickedRemoveAll)
    }

    // ---- from NewCartListFragment.17.kt ----

    var selection1: String? = null
    var selection2: String? = null

    /**
     * No code in this class reads or writes it; checkoutStep1EventCalled is the flag
     * sendBeginCheckoutEvent uses.
     */
    var isCheckoutStep1EventCalled = false
    /**
     * Set by the estimate observer in checkDeliveryEdd; the out-of-stock and undeliverable counts
     * read it.
     */
    private var eddResult : EddResult? = null
    var IS_BAG_CHANGE_FLAG = false
    var mTimerForLoadCart: Timer? = null
    var FIREBASE_EVENT_X_SECOND : Long = 0L
    /**
     * Activity-scoped, so the coupon screen and this fragment share the same instance.
     */
    val couponFragmentViewModel: CouponFragmentListenerViewModel by activityViewModels()
    /**
     * Set once in onCreate; readers before that go through isInitialized checks or throw.
     */
    lateinit var cartViewModel : NewCartViewModel

        private set


    /**
     * Skipped while the activity finishes or without a product or code; addToClosetObservable
     * brings the result to addToClosetSuccess.
     */
    override fun addToCloset(
        product: Product?,
        itemCode: String?,
        sourceGA: String?,
        isSTLPopup: Boolean
    ) {
        if (activity?.isFinishing == false && product != null && !itemCode.isNullOrEmpty()) {
            activityFragmentListener.startLoader()
            closetViewModel.wishlistDelegate.setAddToClosetProduct(product)
            closetViewModel.addToCloset(itemCode, afterCartLuxEnabled, sourceGA)
        }
    }

    /**
     * Ignores dialogType and oosClick; every call opens the delete sheet with the given removal
     * reason.
     */
    override fun showDialog(cartEntry: CartEntry?, size: String?, dialogType: Int, oosClick : Boolean, reasonForRemove: String?) {
        showDeleteBottomSheet(cartEntry, size, reasonForRemove)
    }


    fun setLoadWishList(state:Boolean) {
        this.isLoading = state
    }

    /**
     * Copies the products into a new list on the shared closet data; null clears it.
     */
    fun setWishListProducts(listProducts: List<Product>?){
        cartClosetSvm?.closetProductList?.products = listProducts?.let { ArrayList(it) }
    }

    fun showLoader() {
        activityFragmentListener.startLoader()
    }

    override fun isAnyOOSSimilarPresent(): Boolean {
        return cartViewModel.isAnySimilarPresent()
    }

    override fun getAssuredGiftData(): CartAssuredGiftModel? {
        return cartViewModel.cartAssuredGiftData
    }

    override fun getCartData(): Cart? {
        return cartViewModel.cart
    }

    @JvmName("getCartValue")
    fun getCart(): Cart? = getCartData()

    override fun getCartEarnPointData(): CartEarnPointData {
        return cartViewModel.cartEarnPointData
    }
    override fun getConvenienceFee(): ConvenienceFee? {
        return cartViewModel.cart?.convenienceFee
    }

    override fun getConvenienceFeeInitializer(): ConvenienceFeeConfigInitializer {
        return cartViewModel.configInitializer
    }

    override fun getExRetPolicyData(): CartExchangeReturnPolicy? {
        return cartViewModel.exRetPolicyData
    }

    override fun getInternalWalletAmountList(): ArrayList<InternalWalletAmount>? {
        return cartViewModel.cart?.internalWalletAmountList
    }

    override fun getInternalWalletSelectedViews(): HashSet<String>{
        return cartViewModel.internalWalletSelectedViews
    }

    override fun getMultipleWalletEnabledAmountMessage(): String? {
        return cartViewModel.cart?.multipleWalletEnabledAmountMessage
    }

    override fun getOOSInventoryProduct(): java.util.ArrayList<CartEntry> {
        return cartViewModel.oosInventoryProduct
    }

    override fun getOOSSimilarStatus(): Int {
        return cartViewModel.similarOOSStatus
    }

    override fun getProductList(): ProductsList? {
        return cartClosetSvm?.closetProductList
    }

    override fun getProductListTitle(): String? {
        return null
    }

    override fun getProductListDetail(): String? {
        return null
    }

    override fun getCartInfoProvider(): CartInfoProvider {
        return this
    }

    override fun getDisplayMode(): AjioCustomToolbar.DisplayMode {
        return AjioCustomToolbar.DisplayMode.TITLE
    }

    override fun getToolbarTitle(): String {
        return getBagTitle()
    }

    override fun getAjioTitle(): String? {
        return null
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun isDividerShown(): Boolean {
        return dividerShown
    }

    fun getEarnPoints(): EarnPoint? {
        return cartViewModel.earnPointData
    }

    fun isOutOfStock(): Boolean {
        return CartUtils.getOOSCount(eddResult) > 0
    }

    override fun isUserOnline(): Boolean {
        return cartViewModel.isUserOnline()
    }

    override fun isLuxeOOSProduct(): Boolean {
        return cartViewModel.luxeProductOOS
    }

    override fun notifyItemChange(position: Int) {
        cartListAdapter?.notifyCartWishList(position)
    }

    /**
     * Each call adds an observer on the view lifecycle and captures the cart given here, so the
     * event uses that cart, not a later one.
     */
    fun observeCouponSelection(cart: Cart?) {
        couponFragmentViewModel?.couponSelectedDataObservable?.observe(viewLifecycleOwner) { couponAppliedEventData ->
            couponAppliedEventData?.run {
                CartUtils.getCouponAppliedEvent(couponAppliedEvent, isOnline,
                    null, cart)

                if (couponFragmentViewModel.shouldShowTooltip?.value == true)
                    activityFragmentListener?.showToolTip(context?.resources?.getString(R.string.tool_tip_coupon_applied))
            }
        }
    }

    override fun onApplyCouponClick() {
        cartViewModel.buildProductImgUrlForCouponPage()
    }

    override fun onLinksClicked(url: String, similarTitle: String) {
        super<SimilarPopListener>.onLinksClicked(url, similarTitle)
    }

    override fun onSignInClick() {
        loginListener.startLogin("source - cart", 6)
    }

    override fun onSimilarItemsLoaded(similarItemsCount: Int) {
        cartViewModel.onSimilarItemsLoaded(similarItemsCount)
    }

    fun getSimilarSharedViewModel(): SimilarSharedVM {
        return similarSharedVM
    }

    // ---- the screen's own callbacks, which the observers in onViewCreated call ----

    /** The shared view model of the similar-products sheet. */
    private val similarSharedVM: SimilarSharedVM by activityViewModels()

    /** The wishlist strip shows when it is switched on and the user is signed in. */
    private fun isClosetVisible(): Boolean = isWishlistOnCartEnabled && cartViewModel.isUserOnline()

    /** The cart list is the bag tab's screen on top. */
    private fun isCartTabSelected(): Boolean = isAdded && !isHidden && isCartListOnTop()

    /** Another screen (quick view, closet) is stacked over the cart list. */
    private fun isChildFragmentShown(): Boolean = childFragmentManager.backStackEntryCount > 0 || !isCartListOnTop()

    /**
     * Same as setAjioToolbar except the separator is hidden.
     */
    private fun setLuxeToolbar() {
        toolbarListener.toolbar?.setBackgroundColor(UiUtils.getColor(R.color.white))
        toolbarListener.handleToolbarSeparator(false)
        updateToolbarTitle()
    }

    private fun setAjioToolbar() {
        toolbarListener.toolbar?.setBackgroundColor(UiUtils.getColor(R.color.white))
        toolbarListener.handleToolbarSeparator(true)
        updateToolbarTitle()
    }

    /** Shows the rows built from the cart. */
    private fun updateCartList(list: List<Any>) {
        // Rebuilds all rows; no smaller diff is made.
        refreshAdapterView(list)
    }

    private fun showProgress() {
        showLoader()
    }

    private fun showProgressView() {
        showLoader()
    }

    private fun hideProgressView() {
        dismissProgressView()
    }

    private fun showProgressVisibility(show: Boolean) {
        if (show) showLoader() else hideLoaders()
    }

    /** Back from the bag: out of the cart tab. */
    private fun onBackClick() {
        // A CartFragment parent handles back first; only when it returns false, or for another
        // parent, does the activity go back.
        val parent = parentFragment
        if (parent !is CartFragment || !parent.onBackClick()) {
            activity?.onBackPressed()
        }
    }

    /** The signed-in user's own bag; without a cart id (none is kept from the sign-in) fetchCart asks for hers first. */
    private fun loadUserCart() {
        // The path signed-in users without a guest GUID take in loadCartData.
        fetchCart()
    }

    /**
     * A move reloads the cart unless the product was out of stock or bogus.
     */
    private fun addToClosetSuccess(productName: String?, isOOSOrBogus: Boolean, isMoveToCloset: Boolean) {
        hideLoaders()
        val message = UiUtils.getString(if (isMoveToCloset) R.string.revamp_moved_to_closet_successfully else R.string.cart_add_to_closet_success_refresh)
        showToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message))
        if (isMoveToCloset && !isOOSOrBogus) {
            loadCartData()
        }
    }

    private fun removeWishlistItemCallBack() {
        dismissProgressView()
        WishListCache.setWishListState(true)
        val message = UiUtils.getString(R.string.removed_wishlist_refresh)
        showToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message))
    }

    /** Review of the bag done: on to checkout. */
    private fun cartAfterSuccess(reviewed: Boolean) {
        // Only a finished review leads on to checkout.
        if (reviewed) proceedToCheckout()
    }

    private fun failed(callback: DataCallback<*>?, message: String) {
        // checkIfLoginRequired runs inside this condition, so a token error shows the login dialog
        // instead of this toast.
        if (callback != null && callback.status == DataCallback.FAILURE && !checkIfLoginRequired(callback.error)) {
            showToast(message, String.format(UiUtils.getString(R.string.acc_error_message_page_load_fail), message))
        }
    }

    /** The user's addresses arrived: check delivery to them, or clear the bag's address. */
    private fun openAddress() {
        // Reads the LiveData's current value, not the value the observer was given.
        val callback = cartViewModel.addressesObservable.value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) {
            // A successful answer without addresses clears the delivery address and filters the
            // rows without estimates.
            val addresses = callback.data?.addresses
            if (addresses != null) {
                addressList = ArrayList(addresses)
                addressCount = addressList.size
                checkDeliveryEdd()
            } else {
                CartEddConfigInitializer.defaultDeliveryAddress = null
                cartViewModel.cart?.deliveryAddress = null
                applyCartFilter(false, null)
                loadBagupdateEvent()
            }
        } else {
            failed(callback, UiUtils.getString(R.string.addresses_not_able_to_fetch))
            loadBagupdateEvent()
        }
    }

    private fun updateSizeProduct() {
        // On success the size variants are worked out, and the loader stays until that answer.
        val callback = cartViewModel.productSizeObservable?.value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) processSizeVariant(callback.data)
    }

    private fun mergeCartErrorCallBack() {
        // A failed merge falls back to a plain reload.
        val callback = cartViewModel.mergeCartsObservable.value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) handleMergeCartSuccess(callback.data)
        else loadCartData()
    }

    /** The wishlist page arrived: keep the products that are not in the bag for the strip. */
    private fun navigateToClosetFragment() {
        // Same handling as the closet view model's wishlist answer.
        val callback = cartViewModel.showWishListObservable.value ?: return
        updateClosetProduct(callback)
    }

    private fun navigateToQuickView(callback: DataCallback<QuickViewProduct>?) {
        // taken once (AppUtils.isValidDataCallback): the list's view, made again when back leaves the
        // quick view, is handed the last answer again
        if (!AppUtils.getInstance().isValidDataCallback(callback)) return
        callback!!.isNewData = false
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS && callback.data != null) {
            cartViewModel.quickViewProduct = callback.data
            showQuickViewFragment()
        }
    }

    /**
     * Only SUCCESS and FAILURE act; a success also allows the X-left event again.
     */
    private fun updateCartView(callback: DataCallback<Cart>?) {
        if (callback == null) return
        if (callback.status == DataCallback.SUCCESS) {
            isSwipeEnabled = true
            handleCartSuccess(callback.data)
        } else if (callback.status == DataCallback.FAILURE) {
            hideLoaders()
            failed(callback, UiUtils.getString(R.string.something_wrong_msg))
        }
    }

    private fun productSizesLoaded() {
        cartListAdapter?.notifyDataSetChanged()
    }

    /** The gift-wrap option shows only when the bag offers it. */
    private fun hideShowGiftOption() {
        view?.findViewById<View>(R.id.apply_gift_wrap)?.visibility =
            if (cartViewModel.cart?.isDisplayGiftWrapOption == true) View.VISIBLE else View.GONE
    }

    private fun logCartEvent() {
        if (cartViewModel.cart != null) sendBagLoadEvents()
    }

    private fun cashPointDataLoaded(callback: DataCallback<EarnPoint>?) {
        // Non-success answers go to checkIfLoginRequired, which prompts sign-in only for token
        // errors.
        if (callback == null) return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) handleDisplayEarnPointCallback()
        else checkIfLoginRequired(callback.error)
    }

    private fun earnpoint() {
        cashPointDataLoaded(cartViewModel.earnPointsObservable.value)
    }

    private fun anonymousCartDataCallBack() {
        val callback = cartViewModel.anonymousCartDataObservable.value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) handleAnonymousCartSuccess(callback.data)
        else failed(callback, UiUtils.getString(R.string.something_wrong_msg))
    }

    /** A new bag was made for the user: load it. */
    private fun newCartIdCallBack() {
        // A failure shows the error instead of retrying.
        val callback = cartViewModel.newCartIdObservable.value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) loadCartData()
        else failed(callback, UiUtils.getString(R.string.something_wrong_msg))
    }

    /** The bag's rows were worked out: show them and look for similar items of the out-of-stock ones. */
    private fun cartDataCallBack() {
        // Rows come from the view model's filtered data through setFilteredCartData.
        hideLoaders()
        setFilteredCartData()
        loadOOSSimilarItems()
    }

    private fun updateCartPageSavings() {
        // After removal the coupon state is reset and the cart reloaded to show the new prices.
        val callback = cartViewModel.removeCouponObservable.value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) {
            val message = UiUtils.getString(R.string.coupon_removed)
            showToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message))
            cartCouponSVM.resetAll()
            loadCartData()
        } else {
            failed(callback, UiUtils.getString(R.string.coupon_removal_alert))
        }
    }

    private fun deleteBagItemCallBack() {
        // A missing cart gets a new cart id, a missing entry reloads the cart, and other errors
        // show the delete alert.
        val callback = cartViewModel.deleteProductFromCartObservable.value ?: return
        WishListCache.setWishListState(true)
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) {
            handleDeleteProductSuccess()
        } else when {
            checkIfCartError(callback.error) -> getNewCartId()
            checkIfCartEntryNotFound(callback.error) -> loadCartData()
            else -> failed(callback, UiUtils.getString(R.string.cart_delete_alert))
        }
    }

    private fun updateQtyCallBack() {
        onCartEntryUpdated(cartViewModel.updateItemCountForProductObservable.value)
    }

    private fun productUpdateCallBack() {
        onCartEntryUpdated(cartViewModel.cartEntryUpdateSelectedProductObservable.value)
    }

    /**
     * On failure the server message, if any, is shown and the cart reloaded so the row shows its
     * real quantity.
     */
    private fun onCartEntryUpdated(callback: DataCallback<UpdateCartEntry>?) {
        if (callback == null) return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS && callback.data != null) {
            setOnUpdateCartSuccess(callback.data!!)
        } else if (callback.status == DataCallback.FAILURE) {
            val message = callback.error?.errorMessage?.message
            if (message != null) showToast(message, String.format(UiUtils.getString(R.string.acc_error_message), message))
            loadCartData()
        }
    }

    private fun moveToClosetDeleteCallBack() {
        val callback = cartViewModel.moveToClosetDeleteObservable.value ?: return
        WishListCache.setWishListState(true)
        hideLoaders()
        val message = StringBuilder()
        // The delete text goes into the builder first and the closet text replaces it. The cart is
        // reloaded after both outcomes.
        if (callback.status == DataCallback.SUCCESS && callback.data != null) {
            onDeleteItemFromCartSuccess(message)
            onAddToClosetSuccess(callback.data!!, message)
            showToast(message.toString(), String.format(UiUtils.getString(R.string.acc_alert_message), message.toString()))
        } else {
            failed(callback, UiUtils.getString(R.string.cart_add_to_closet_error))
        }
        loadCartData()
    }

    /** The similar item the user picked takes the out-of-stock entry's place. */
    private fun cartSimilarOosSwap(entry: CartEntry?) {
        // Only the row at the adapter's similarOOSPosition is redrawn.
        cartViewModel.cartEntryOOSSimilar = entry
        cartListAdapter?.notifyItemDataChange(cartListAdapter?.similarOOSPosition)
    }

    private fun updateOOSProducts() {
        cartListAdapter?.notifyItemDataChange(cartListAdapter?.similarOOSPosition)
    }

    private fun showWishListCallBack() {
        val callback = cartViewModel.showWishListEmptyCartObservable.value
        hideLoaders()
        // Keeps the existing wishlist when the answer is not a ProductsList.
        val products = callback?.data as? ProductsList
        if (products != null) cartClosetSvm?.closetProductList = products
        emptyCartViewDelegate?.setData(products ?: getProductList(), requireActivity().application)
    }

    private fun moveToWishListErrorCallBack(callback: DataCallback<Any?>?) {
        hideLoaders()
        failed(callback, UiUtils.getString(R.string.cart_add_to_closet_error))
    }

    private fun moveToWishListCallBack(callback: DataCallback<SaveForLaterResponse>?) {
        if (callback == null) return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS && callback.data != null) {
            onAddToClosetSuccess(callback.data!!, StringBuilder())
        } else {
            failed(callback, UiUtils.getString(R.string.cart_add_to_closet_error))
        }
    }

    /** Opens the coupon page with the products' images, by product code (on a tap: not when the bag's view comes back and the last map is delivered again). */
    private fun updateImagesCallBack(images: HashMap<String, String>?) {
        // isResumed keeps a redelivered map from opening the page when the view comes back.
        if (images != null && isResumed) startCouponActivity(images)
    }

    /**
     * Empty options open no sheet.
     */
    private fun updateSizeOption(options: List<ProductOptionItem>?) {
        hideLoaders()
        if (!options.isNullOrEmpty()) showCartEntryUpdateDialog(options)
    }

    private fun modifyQuickViewCallBack() {
        val callback = cartViewModel.modifyDataQVObservable.value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) loadCartData()
        else failed(callback, UiUtils.getString(R.string.something_wrong_msg))
    }

    /** Whether a cart update waits for the screen to come back. */
    private fun cartDataUpdate(pending: Boolean?) {
        // Only true counts; null or false clears the pending update.
        cartUpdatePending = pending == true
    }

    private fun cartProductDeleteCallBack() {
        hideLoaders()
        loadCartData()
    }

    /**
     * The stored bag count goes up by one before the reload so badges update without waiting.
     */
    private fun naviagteToCart() {
        val callback = closetViewModel.getAddToCartObservable().value ?: return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS) {
            appPreferences.cartCount = appPreferences.cartCount + 1
            val message = UiUtils.getString(R.string.add_to_bag_msg_refresh)
            showToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message))
            loadCartData()
        } else {
            failed(callback, UiUtils.getString(R.string.something_wrong_msg))
        }
    }

    /**
     * On success the fetched product replaces selectedProduct and the strip is redrawn.
     */
    private fun updateProductSize(callback: DataCallback<Product>?) {
        if (callback == null) return
        hideLoaders()
        if (callback.status == DataCallback.SUCCESS && callback.data != null) {
            closetViewModel.selectedProduct = callback.data!!
            cartListAdapter?.notifyDataSetChangedwishList()
        }
    }

    /** The wishlist page arrived: the strip shows those of its products that are not in the bag. */
    private fun updateClosetProduct(callback: DataCallback<ProductsList>?) {
        // Needs the fragment added. checkClosetWithCartProducts marks the answer's own list in
        // place, so the products passed to the adapter carry the in-bag flags.
        if (callback == null || !isAdded) return
        hideLoaders()
        if (callback.status != DataCallback.SUCCESS) return
        val checked = checkClosetWithCartProducts(callback.data) ?: return
        cartClosetSvm?.closetProductList = checked
        val products = callback.data?.products
        if (!products.isNullOrEmpty()) {
            cartListAdapter?.updateList(products.toMutableList())
            cartListAdapter?.notifyDataSetChangedwishList()
        }
    }

    /** A CMS banner for the bag arrived: it goes on top of the list. */
    private fun updateBanner(banner: Component?) {
        // Stored even when empty, so refreshAdapterView sees the latest banner. Insertion follows
        // the same rule as refreshAdapterView, and a list of one row or less gets none.
        component = banner
        if (banner?.banners.isNullOrEmpty()) return
        if (cartItems.size > 1 && cartItems[0] is UiCartComponent && (cartItems[0] as UiCartComponent).type == 1) {
            cartItems[0] = banner!!
        } else if (cartItems.size > 1 && cartItems[0] !is Component) {
            cartItems.add(0, banner!!)
        }
        cartListAdapter?.notifyDataSetChanged()
    }

    /** The assured-gifts strip opens the gifts page. */
    private fun showAssuredGiftBottomSheet() {
        onClickKnowMore()
    }

    /** The assured gifts of the bag arrived: the strip says what the bag gets, and the list shows them. */
    private fun updateAssuredGiftView(assuredGift: CartAssuredGiftModel?) {
        // Without gifts nothing changes. The strip text depends on hasGift and the eligible
        // amount, and the rows are rebuilt so the list shows the gifts.
        if (assuredGift?.gifts == null) return
        AjioSingletonObjects.hasAssuredGift = assuredGift.hasGift == true
        isAssuredGiftVisible = true
        countTextView?.text = if (AjioSingletonObjects.hasAssuredGift) {
            "You’re Getting Free Gifts ${CartUtils.getEligibleGiftAmount(assuredGift.gifts)}!"
        } else {
            "Get Free Gifts with this order"
        }
        assuredGiftView?.visible()
        cartListUIComponent.let { refreshAdapterView(it.getUiComponentList(isWishlistOnCartEnabled)) }
    }

    /** The deal-of-the-day sheet opens at its full height. */
    private fun setupRatio(dialog: BottomSheetDialog) {
        // skipCollapsed makes a drag down close the sheet instead of collapsing it.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
    }

    /**
     * Empty URLs open nothing; others open in the web view activity marked as external.
     */
    override fun redirectToWebPage(url: String?) {
        if (!url.isNullOrEmpty()) {
            CustomWebViewActivity.start(context, url, CustomWebViewSource.EXTERNAL)
        }
    }

    /** The return-pickup sheet's "proceed": on to checkout. */
    private fun layoutClicked() {
        // The rule about return pickup lives in the sheet; this only proceeds.
        proceedToCheckout()
    }
}

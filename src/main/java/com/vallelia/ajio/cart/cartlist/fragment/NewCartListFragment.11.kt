package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.OffersAdapterRefresh
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CartCouponSVM
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartOOSConfig
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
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
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * Bag screen. It acts as the click and callback target for the cart list, offers sheet and
 * toolbar, and delegates cart state to the view models set up in onCreate.
 */
@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener,
    AjioSavingsDoneClickListener,
    View.OnClickListener, FragmentTitlesInterface,
    IStackFragment, WishlistCartCallback, CartItemsCallback, OnNavigationClickListener,
    ClosetItemClickListener, CartInfoProvider, OnProductClickListener, SimilarPopListener,
    CartInternalWalletListener, BannerClickListner {

    private lateinit var cartViewModel: NewCartViewModel
    private lateinit var closetViewModel: NewClosetViewModel
    private lateinit var cartSVM: CartSVM
    private lateinit var cartClosetSvm: CartClosetSVM
    private lateinit var cartCouponSVM: CartCouponSVM
    private var quantityUpdateSvm: CartQuantityUpdateSVM? = null
    private var sizeUpdateSvm: CartSizeUpdateSVM? = null
    private var rvpInfoViewModel: RvpInfoViewModel? = null
    private lateinit var shippingViewModel: ShippingViewModel

    private lateinit var cartRv: RecyclerView
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private var toolbar: Toolbar? = null
    private var cartListAdapter: CartListAdapter? = null
    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private var toolbarViewMerger: CustomToolbarViewMerger? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var loadMoreScrollListener: LoadMoreScrollListener? = null
    private lateinit var tabListener: TabListener
    private lateinit var loginListener: LoginListener
    private var afterCartLuxEnabled = false
    /**
     * Set only when checkout is tapped by a user who is not online, just before the login dialog
     * opens.
     */
    private var cartReloadPending = false

    /**
     * Stays 0 until onCreate reads it from ConfigUtils.
     */
    private var bagUpdateInterval = 0L


    private val eCommerceEvents: NewEEcommerceEventsRevamp =
        AnalyticsManager.instance.newEEcommerceEventsRevamp
    private val customEvents: NewCustomEventsRevamp =
        AnalyticsManager.instance.newCustomEventsRevamp

    private var checkoutSourceName: String? = null
    private var checkoutSourceId: String? = null

    // pages the closet items shown in the cart
    inner class LoadMoreScrollListener : RecyclerViewScrollListener() {
        override fun isLastPage(): Boolean {
            return closetViewModel.isLastPage()
        }

        override fun onLoadMore() {
            closetViewModel.loadMore()
        }

        /**
         * Left empty so scrolling only triggers paging and never changes the view.
         */
        override fun updateViewOnScrollChanged(
            visibleItemCount: Int,
            totalItemCount: Int,
            firstVisibleItem: Int
        ) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupForAccessibility(childFragmentManager)
        afterCartLuxEnabled = LuxeUtil.isAfterCartLuxEnabled()


        // Scoped to this fragment, so these models are cleared with it and not shared with
        // siblings.
        cartViewModel = ViewModelProvider(this).get(
            NewCartViewModel::class.java
        )
        closetViewModel = ViewModelProvider(this).get(
            NewClosetViewModel::class.java
        )

        // Fragment-wide state is shared through the parent. Without a parent fragment, the
        // lateinit models here stay unset and any read of them throws.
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
            // Scoped to the activity and null if the fragment is not attached to one.
            rvpInfoViewModel = activity?.let { it1 ->
                ViewModelProvider(it1).get(RvpInfoViewModel::class.java)
            }
        }

        // Left null when after-cart luxe is enabled, so every use must be null-safe.
        if (!LuxeUtil.isAfterCartLuxEnabled()) {
            toolbarViewMerger = CustomToolbarViewMerger(this)
        }
        // Read once at creation. Every checkout analytics event below passes these same values.
        checkoutSourceName = eCommerceEvents.prevScreen
        checkoutSourceId = eCommerceEvents.prevScreenType

        loadMoreScrollListener = LoadMoreScrollListener()
        bagUpdateInterval = ConfigUtils.cartLoadEventXSecond
        shippingViewModel = ViewModelProvider(this).get(ShippingViewModel::class.java)
        cartViewModel.initializeConvenienceFeeConfig()
        cartViewModel.initializeCartExRetConfig()


    }

    private fun onClickProceedToCheckout() {
        if (!isUserOnline()) {
            // Checkout does not continue after login from here; the user has to tap proceed again.
            cartReloadPending = true
            loginListener.showLoginDialog(
                "source - cart",
                6
            )
        } else {
            // The sheet is needed when any product is out of stock, any product needs updating, or
            // the cart value limit is exceeded.
            val mustShowOOSSheet: Boolean =
                if (cartViewModel.oosInventoryProduct.isEmpty() && cartViewModel.productsToBeUpdated.isEmpty()
                    && !cartViewModel.cartValueLimitExceeded
                ) {
                    false
                } else {
                    true
                }

            // When the config disables this, checkout goes ahead even with out-of-stock items.
            if (mustShowOOSSheet && CartOOSConfig.isProceedEnabled()) {
                showBottomSheetForOOSItems()
                return
            }

            // The nudge blocks checkout only if it was already shown once, the profile forces it,
            // and RVP is enabled.
            if (cartViewModel.isRVPSheetAlreadyShown
                && cartViewModel.cart?.PROFILE_HEALTH?.actionContent?.force_nudge == true
                && ConfigUtils.isRVPEnabled()){
                onKnowMoreRvpClick("ProceedPayment")
                return
            }

            proceedToCheckout()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fragment_cart_list_tv_proceed -> onClickProceedToCheckout()
            R.id.fragment_cart_list_layout_detail -> {
                // The count stays 0 for a null or empty entry list. Then the analytics are
                // skipped, but the scroll still runs.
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
                // Smooth scrolling is asynchronous, so the view holder may not be bound yet. The
                // delay gives it time; if the holder is still missing, no focus event is sent.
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
                // The loader is shown before the removal request starts.
                showLoader()
                cartViewModel.removeCoupon(voucherCode)
            }
    }

    override fun onClickKnowMore() {
        // Without a total, nothing is stored and no navigation happens. For example, a total of
        // 1499.0 is stored as 1499.0f.
        cartViewModel.cart?.totalPriceWithTax?.value?.let {
            appPreferences.cartAmount = it.toFloat()
            DeepLinkResolver.getInstance().setPageLink(activity, "/assured-gifts", false)
        }
    }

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
            // A new dialog is built on every tap and replaces the previous reference.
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
            // Expanded on show so the whole offers list is visible instead of only the peek
            // height.
            bottomSheetDialog?.setOnShowListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val d = it as BottomSheetDialog
                    val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    // This throws if the dialog has no design_bottom_sheet container.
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
     * A null product is ignored with no event and no loader.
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
        // getQuickView takes no position, so the position has to be stored before the call.
        cartViewModel.positionQuickView = position
        showLoader()
        cartViewModel.getQuickView()
    }

    override fun onCloseClick(viewType: Int) {
        when (viewType) {
            // Types 3, 4 and 5 drop their whole entry list. Type 11 only records the dismissal.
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
        // Runs for every view type, including values not listed above.
        processPendingCartUpdate()
    }

}

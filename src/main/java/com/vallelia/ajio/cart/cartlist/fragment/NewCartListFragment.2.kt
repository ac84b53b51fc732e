package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.getkeepsafe.taptargetview.TapTargetView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.cartlist.AjioSingletonObjects
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.cart.cartlist.wallet.CartInternalWalletUtils
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.CoachMarkUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Stack
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener,
    AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface, IStackFragment,
    WishlistCartCallback, CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener,
    CartInfoProvider, OnProductClickListener, SimilarPopListener, CartInternalWalletListener,
    BannerClickListner {

    private val cartItemLimit = 0

    private lateinit var cartSVM: CartSVM

    private lateinit var cartClosetSvm: CartClosetSVM
    private lateinit var eCommerceEvents: NewEEcommerceEventsRevamp
    private lateinit var customEvents: NewCustomEventsRevamp
    private var cartGAEventsUtil: CartGAEventsUtil? = null

    private lateinit var cartViewModel: NewCartViewModel

    private lateinit var shimmerLayout: ShimmerFrameLayout

    private lateinit var bagTitleView: AjioTextView

    private lateinit var cartRecyclerView: RecyclerView

    private var activityFragmentListener: ActivityFragmentListener? = null
    var toolbarViewMerger: CustomToolbarViewMerger? = null
    var closetMenuItem: MenuItem? = null

    private var isRemoveItemOveride = false

    // Estimated delivery text reported with the EDD activation event
    private var eddEstimateData: String? = null

    /**
     * While either stack is non-empty, a successful cart load moves entries to the closet.
     */
    private val closetStack = Stack<Any>()
    private val closetEntryStack = Stack<Any>()
    private var eddResult: EddResult? = null
    private var addressList: ArrayList<Any>? = null

    @JvmField
    internal var component: Component? = null
    var assuredGiftView: LinearLayout? = null

    // Permission
    private val permissionManager: PermissionManager = PermissionManager.from(this).init()
        .request(Permission.Notification)
        .rationaleTrigger(PermissionTrigger.CART)

    companion object {
        @JvmStatic
        fun newInstance(): NewCartListFragment {
            return NewCartListFragment()
        }
    }

    private fun fireEDDActivationEvent() {
        // No event is fired until a default delivery address is known.
        if (CartEddConfigInitializer.defaultDeliveryAddress != null) {
            val defaultAddressSelected = CartUtils.getDefaultAddressSelected(
                CartEddConfigInitializer.defaultDeliveryAddress, addressList
            )
            // Reset to an empty string so an estimate from an earlier call is not reported when
            // items are out of stock or undeliverable.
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

    private fun getNewCartId() {
        cartViewModel.getNewCartId()
    }

    private fun getNewGuId() {
        cartViewModel.getNewGuId()
    }

    /**
     * Unlike the signed-in path, this hides no loaders, skips wallets, assured gifts and delivery
     * estimates, and sets up coupon observation first.
     */
    private fun handleAnonymousCartSuccess(cart: Cart?) {
        observeCouponSelection(cart)
        trackLoggedInStatus()
        updateCart2(cart)
        // An empty or missing entry list goes straight to the cart filter with no pending update.
        if (!cartViewModel.cart?.entries.isNullOrEmpty()) {
            processPendingCartUpdate()
        } else {
            applyCartFilter(false, null)
        }
        prefetchJuspay()
        loadBagupdateEvent()
        sendBagLoadEvents()
    }

    private fun handleCartSuccess(cart: Cart?) {
        trackLoggedInStatus()
        updateCart2(cart)
        if (AppUtils.isCartAPIInternalWalletEnabled()) {
            val internalWallets = cartViewModel.cart?.internalWallets
            if (internalWallets != null && internalWallets.size > 0) {
                val currentCart = cartViewModel.cart
                // When OTP validation is required, the previous wallet selection is kept rather
                // than rebuilt from the response.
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
                cartViewModel.cart?.netPrice?.value?.toFloat()?.let { netPayable ->
                    cartViewModel.cart?.setNetPayable(netPayable)
                }
            }
            // Runs whenever the wallet flag is on, even when the cart has no internal wallets.
            CartInternalWalletUtils.updateOrderSummaryForInternalWallets(
                cartViewModel.internalWalletSelectedViews, cartViewModel.cart
            )
        }

        // While either closet stack holds items, the entries are moved to the closet instead of
        // running the pending update, and the loaders are not hidden in this method.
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
        if (!cart?.entries.isNullOrEmpty()) {
            // Addresses are fetched only when the list exists and is empty; a null list goes
            // straight to the delivery estimate check.
            if (addressList?.size == 0) {
                fetchAddressesIfNeeded()
            } else {
                checkDeliveryEdd()
            }
        }

        // Reset on every successful cart load, before the assured gift check runs again.
        AjioSingletonObjects.hasAssuredGift = false
        // The total is truncated, not rounded: "1299.90" gives 1299; a missing total gives 0.
        val cartTotal = cartViewModel.cart?.totalPriceWithTax?.value
            ?.let { Utility.parseFloatValue(it).toInt() } ?: 0
        val minimumOrderValue = AppUtils.minimumOrderValueAssuredGifts()
        // The gift is requested only when the feature is on, the truncated total reaches the
        // minimum order value, and the bag has entries.
        if (AjioSingletonObjects.cartAssuredGift() && cartTotal >= minimumOrderValue) {
            val totalValue = cartViewModel.cart?.totalPriceWithTax?.value
            if (totalValue != null && !cartViewModel.cart?.entries.isNullOrEmpty()) {
                appPreferences.setCartAmount(totalValue.toFloat())
                assuredGiftView?.setOnClickListener { showAssuredGiftBottomSheet() }
                cartViewModel.getAssuredGiftData("bag screen", totalValue)
                cartViewModel.cartAssuredGiftLD.observe(viewLifecycleOwner) { assuredGift ->
                    updateAssuredGiftView(assuredGift)
                }
            }
        }

        loadWishList2()
        prefetchJuspay()
        // Earn points are requested only for an online user.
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

        val eventMap = HashMap<String, Any>()
        val totalPriceValue = cartViewModel.cart?.totalPrice?.value
        eventMap["order_total"] = if (totalPriceValue.isNullOrEmpty()) {
            0.0
        } else {
            cartViewModel.cart!!.totalPrice!!.value!!.toDouble()
        }
        // The coupon and promo flags test only for null, so an empty list still reports "Y".
        eventMap["coupon_applied"] = if (cartViewModel.cart?.appliedVouchers == null) "N" else "Y"
        eventMap["promo_applied"] = if (cartViewModel.cart?.appliedProductPromotions != null) "Y" else "N"
        putCartItemsInMap(eventMap)
        AnalyticsManager.getInstance().ct.viewCart(AnalyticsData.Builder().eventMap(eventMap).build())

        // Accessibility description of the toolbar with the number of products in the bag
        val contentDescription: String? = if (cartViewModel.cart == null) {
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
        // Focus is sent 300 ms after the description and navigation icon are set, so the focus
        // event follows those toolbar changes.
        Handler(Looper.getMainLooper()).postDelayed({
            toolbarViewMerger?.toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 300L)
    }

    private fun displayWishlistCoachMarkForRevamp() {
        // The coach mark appears only when the view model allows it, and tapping its target just
        // dismisses it.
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

}

package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CartCouponSVM
import com.vallelia.ajio.cart.cartlist.util.CartOOSConfig
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.util.EmptyCartViewDelegate
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NewCartListFragment : Fragment(), OnCartClickListener, AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {

    var emptyCartViewDelegate: EmptyCartViewDelegate? = null
    var activityFragmentListener: ActivityFragmentListener? = null
    var loginListener: LoginListener? = null
    var plpListener: PLPListener? = null
    lateinit var priceTv: AjioTextView
    lateinit var proceedToShipping: AjioTextView
    var shimmerLayout: ShimmerFrameLayout? = null
    var emptyView: View? = null
    var bottomBtnLayout: View? = null
    var cartListAdapter: CartListAdapter? = null
    lateinit var cartViewModel: NewCartViewModel
    var cartUpdatePending = false
    var component: Component? = null
    val eCommerceEvents = NewEEcommerceEventsRevamp()
    var isStackFragment = false
    var cartClosetSvm: CartClosetSVM? = null
    var cartCouponSVM: CartCouponSVM? = null
    var toolbarViewMerger: CustomToolbarViewMerger? = null
    var toolbar: Toolbar? = null
    val refreshedItems = ArrayList<Any>()
    var dividerShown = false
    val cartItems: ArrayList<Any> = ArrayList()
    var cartMerged = false

    fun refreshAdapterView(productList: List<Any>) {
        Timber.d("refreshAdapterView() called")
        refreshedItems.apply {
            clear()
            addAll(productList)
        }

        // cartItems starts as a copy of productList; only this copy gets the banner component, and
        // refreshedItems keeps the list exactly as passed in.
        cartItems.apply {
            clear()
            addAll(productList)
            // Keep the banner component at the top of the list
            if (!component?.banners.isNullOrEmpty()) {
                // Needs more than one item, so a list of zero or one item never gets a banner. A
                // leading UiCartComponent of type 1 is replaced in place (3 items stay 3);
                // otherwise the banner is inserted unless a Component already leads (3 items
                // become 4).
                if (size > 1 && get(0) is UiCartComponent) {
                    if ((get(0) as UiCartComponent).type == 1) {
                        set(0, component!!)
                    }
                } else if (size > 1 && get(0) !is Component) {
                    add(0, component!!)
                }
            }
        }

        // Only ever set to true here, so once a list of five or more products has been shown the
        // flag stays on.
        if (productList.size > 4) {
            dividerShown = true
        }

        cartListAdapter?.notifyDataSetChanged()
        toolbarViewMerger?.toolbar?.contentDescription = UiUtils.getString(R.string.acc_page_header_cart_empty)
        toolbar?.contentDescription = UiUtils.getString(R.string.acc_page_header_cart_empty)
        when {
            // Returns early, so savings, the coupon dialog, the proceed-button styling and the
            // empty-cart wishlist load below never run for a null cart.
            cartViewModel.cart == null -> {
                emptyView?.visibility = View.VISIBLE
                // The lambda reads toolbar when it runs 300 ms later, so a toolbar cleared in the
                // meantime is skipped.
                Handler(Looper.getMainLooper()).postDelayed({ toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, 300)
                hideBottomButton()
                return
            }

            // Elvis binds tighter than the comparison, so null entries count as 0. The branch is
            // taken for more than four products or at least one entry.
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
        // Both flags are cleared before the dialog is built, so it shows at most once per merge,
        // even if later refreshes meet the same state.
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
                // couponCode is read here, before resetAll runs below.
                if (!cartCouponSVM?.couponCode.isNullOrEmpty()) {
                    tvCoupon.text = String.format(
                            UiUtils.getString(R.string.looks_like_you_have_already_made),
                            cartCouponSVM?.couponCode
                    )
                }
                cartCouponSVM?.resetAll()
                // Takes the same path as tapping the proceed button itself.
                btnNo.setOnClickListener {
                    dialog.dismiss()
                    onClick(proceedToShipping)
                }
                btnYes.setOnClickListener { dialog.dismiss() }
                cancelBtn.setOnClickListener { dialog.dismiss() }
                dialog.show()
                // Looked up after show(), once the dialog has its content set; the transparent
                // background lets the inflated layout's own background show.
                val bottomSheet = dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
        // Forces the bottom bar visible and the empty view gone, overriding the empty-cart branch
        // above. Proceed stays clickable only when online, all cart items are in stock, the OOS
        // config allows it and the value limit is not exceeded.
        if (cartViewModel.oosInventoryProduct.isNotEmpty() || cartViewModel.productsToBeUpdated.isNotEmpty() || cartViewModel.cartValueLimitExceeded) {
            bottomBtnLayout?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
            if (isUserOnline() && CartUtils.isProductInStock(cartItems) && CartOOSConfig.isProceedEnabled() && !cartViewModel.cartValueLimitExceeded) {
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
            // With no out-of-stock, pending-update or limit issue, proceed is always enabled.
            proceedToShipping.isClickable = true
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                proceedToShipping.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_121212))
                proceedToShipping.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
            } else {
                proceedToShipping.setBackgroundResource(R.drawable.revamp_secondary_button_bg)
                proceedToShipping.setTextColor(UiUtils.getColor(R.color.accent_color_11))
            }
        }

        // Checked after the block above, which may have hidden the empty view again.
        if (emptyView?.visibility == View.VISIBLE) {
            // Fetches wishlist products behind a loader only when online and none are held yet;
            // otherwise the existing list is reused.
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
     * Without a pending update, the current list is filtered again instead.
     */
    fun processPendingCartUpdate() {
        if (cartUpdatePending) {
            // The flag is cleared before processing, so a call made during processCart does not
            // process the cart a second time. The events are sent after the cart is processed.
            cartUpdatePending = false
            cartViewModel.processCart()
            cartViewModel.sendOosEvents()
            cartViewModel.sendRTBAndCriteoEvents()
        } else {
            applyCartFilter(true, null)
        }
    }
}

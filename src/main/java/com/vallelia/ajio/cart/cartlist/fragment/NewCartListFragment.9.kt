package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import com.drarorel.ril.core.utils.AjioDateUtil
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.cartlist.AjioSingletonObjects
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartListUIComponent
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener,
    View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback,
    OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener, SimilarPopListener,
    CartInternalWalletListener, BannerClickListner {

    private var closetViewModel: NewClosetViewModel? = null

    private var cartListUIComponent: CartListUIComponent? = null

    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private lateinit var cartViewModel: NewCartViewModel
    private var cartClosetSvm: CartClosetSVM? = null
    private lateinit var cartShimmerView: ShimmerFrameLayout

    private val permissionManager = PermissionManager.from(this).init()
        .request(Permission.Notification).rationaleTrigger(PermissionTrigger.CART)

    private val newEEcommerceEventsRevamp = NewEEcommerceEventsRevamp()

    private var component: Component? = null

    private lateinit var activityFragmentListener: ActivityFragmentListener

    private var plpListener: PLPListener? = null

    private var toolbar: Toolbar? = null

    private var assuredGiftView: LinearLayout? = null

    private var isAssuredGiftVisible: Boolean = false

    private var cartListAdapter: CartListAdapter? = null

    private val cartItems = ArrayList<Any>()

    private val closetEntryStack = Stack<CartEntry>()

    private val closetStack = Stack<CartEntry>()

    private var addressList: ArrayList<CartDeliveryAddress>? = null

    /**
     * -1 means no closet item has been expanded yet.
     */
    private var previousItemPosition: Int = -1

    private var bagChangeFlag: Boolean = false

    /**
     * Seconds between bag update ticks. Zero or less means no timer is started, and the flag stays
     * set.
     */
    private var bagUpdateInterval: Long = 0L

    private var eddResult: EddResult? = null

    private var emptyView: View? = null

    /**
     * The bag update and begin checkout events fire on every call, even when the EDD master flag
     * is off.
     */
    fun updateEddDelivery() {
        if (CartEddConfigInitializer.isEddMasterFlagEnabled()) {
            // With the not-deliverable flag on, dates and the serviceability filter are applied
            // only when EDD results have product details. Otherwise the cart is left as is.
            if (CartEddConfigInitializer.isEddShowNotDeliverableEnabled()) {
                if (eddResult != null && eddResult!!.productDetails != null && eddResult!!.productDetails.isNotEmpty()) {
                    applyEddDatesToCart()
                    applyCartFilter(false, CartUtils.filterNonServiceability(eddResult))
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
     * Each product detail's dates are written to every cart entry with the same product code.
     * Entries without a matching detail keep their earlier dates.
     */
    fun applyEddDatesToCart() {
        if (CartEddConfigInitializer.isEddItemEnabled()) {
            eddResult?.productDetails?.let { productDetailsList ->
                var minEdd = Long.MAX_VALUE
                var maxEdd = Long.MIN_VALUE
                for (productDetail in productDetailsList) {
                    // An empty lower bound becomes -1 so the start date can fall back to the upper
                    // bound below.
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

                    // When the lower bound is missing, the range collapses to a single day, for
                    // example start and end both equal to eddUpper.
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

    fun updateDefaultDeliveryAddress() {
        CartEddConfigInitializer.defaultDeliveryAddress = cartViewModel.cart?.deliveryAddress
        // If the cart's address is not among the user's addresses, the default address replaces it
        // both in the shared config and on the cart.
        if (!CartUtils.checkCartAddressWithAddressList(CartEddConfigInitializer.defaultDeliveryAddress, addressList)) {
            val defaultAddress = getDefaultAddress()
            CartEddConfigInitializer.defaultDeliveryAddress = defaultAddress
            cartViewModel.cart?.deliveryAddress = defaultAddress
        }
    }

    fun loadBagupdateEvent() {
        bagChangeFlag = true
        // Only one timer is ever created. Later calls just set the flag again.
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

    fun loadCartData(isShimmerVisible: Boolean) {
        assuredGiftView?.gone()
        AjioSingletonObjects.hasAssuredGift = false
        isAssuredGiftVisible = false
        cartViewModel.cartAssuredGiftData = null
        hideBottomButton()
        assuredGiftView?.gone()
        if (::cartViewModel.isInitialized) {
            Timber.d("load cart data")
            if (!isShimmerVisible) {
                showLoader()
            }
            // A signed-in user with a GUID has a guest cart to merge, or needs a cart ID first.
            // Without a GUID, the user's own cart is loaded.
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
                // This checks activity for null first, because requireActivity() throws when the
                // fragment is detached.
                if (activity != null && !requireActivity().isFinishing) {
                    // A guest without a GUID must get one before any cart can be fetched.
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

    override fun loadHalfPDP(cartEntry: CartEntry, productCode: String?, selectedSize: String?) {
        // The sheet is shown on the parent's child fragment manager, so both fragments must be
        // added. Otherwise requireParentFragment() would throw.
        if (parentFragment != null && parentFragment!!.isAdded && isAdded) {
            try {
                // The entry is kept on the view model so the sheet's result can refer back to it.
                cartViewModel.cartEntryOOSSimilar = cartEntry
                val pdpbsf = CartPDPBSF()
                val bundle = Bundle()
                bundle.putString("PRODUCT_CODE", productCode)
                bundle.putString("SELECTED_SIZE", selectedSize)
                pdpbsf.arguments = bundle
                // Request code 1004 routes the sheet's result back to this fragment.
                pdpbsf.setTargetFragment(this, 1004)
                pdpbsf.show(requireParentFragment().childFragmentManager, CartPDPBSF.TAG)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun loadWishListForCart(showUI: Boolean) {
        // The wishlist state is marked before loading the wishlist.
        WishListCache.setWishListState(true)
        loadWishList2()
    }

    fun loginSuccess() {
        if (isUserOnline()) {
            emptyView?.visibility = View.GONE
            // The list is emptied after login so the signed-in user's cart can repopulate it.
            cartItems.clear()
            cartListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The stack tops are only peeked, not popped, so the entries stay on both stacks after this
     * call.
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
            // When both stacks have a top entry, the move and the delete go out as one combined
            // request.
            if(closetEntry != null && deleteEntry != null){
                cartViewModel.moveToClosetAndDelete(closetEntry, deleteEntry)
            }else if(closetEntry != null){
                cartViewModel.moveToCloset(closetEntry)
            }
        }
    }
    fun hideLoaders() {
        activityFragmentListener.stopLoader()
        UiUtils.stopShimmer(cartShimmerView)
    }

    var bagUpdateTimer: Timer? = null

    override fun notifyPrevItemChange(position: Int) {
        // This collapses the size layout of the previously expanded closet item. Tapping the same
        // position again leaves it open.
        if (previousItemPosition > -1 && previousItemPosition < cartClosetSvm?.closetProductList?.products?.size!! && previousItemPosition != position){
            cartClosetSvm?.closetProductList?.products?.get(previousItemPosition)?.showSizeLayout = false
            cartListAdapter?.notifyCartWishList(position)
        }
        previousItemPosition = position
    }
}

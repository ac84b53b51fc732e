package com.vallelia.ajio.cart.cartlist.fragment

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartListUIComponent
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.ProductDetail
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NewCartListFragment : BaseListFragment(),

    OnCartClickListener,
    AjioSavingsDoneClickListener,
    View.OnClickListener,
    FragmentTitlesInterface,
    IStackFragment,
    WishlistCartCallback,
    CartItemsCallback,
    OnNavigationClickListener,
    ClosetItemClickListener,
    CartInfoProvider,
    OnProductClickListener, SimilarPopListener,
    CartInternalWalletListener, BannerClickListner {

    // VIEWMODELS
    private lateinit var cartViewModel: NewCartViewModel
    private var cartSVM : CartSVM? = null
    private lateinit var closetViewModel : NewClosetViewModel
    private var cartClosetSvm: CartClosetSVM? = null

    // UTILS/HELPER
    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private var cartListUIComponent: CartListUIComponent? = null
    private var cartListAdapter: CartListAdapter? = null

    private var changeAddressSource: String? = null
    private var isLoading = false
    private var cartReloadPending = false
    private var headerText: AjioTextView? = null
    private var bottomBtnLayout: View? = null
    private var titleView: TextView? = null
    private var eddResult: EddResult? = null
    private var checkoutStep1EventCalled = false

    private fun sendBeginCheckoutEvent() {
        // A null cart or an empty entry list leaves the flag unset, so a later call with items can
        // still send the event.
        cartViewModel.cart ?: return
        if (cartViewModel.cart?.entries?.isEmpty() == false && !checkoutStep1EventCalled) {
            // The flag is set before any event goes out, so begin_checkout is sent at most once
            // per fragment instance, and only for a cart that has entries.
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

    private fun loadWishList2() {
        // The wishlist loads only while online and loading. Otherwise this returns without showing
        // the UI.
        if (cartViewModel.isUserOnline() && isLoading) {
            cartViewModel.setShowUI(true)
        } else {
            return
        }
        // The cache is used only when it is unchanged, non-null and the wishlist-on-cart feature
        // is on. Otherwise the first page (offset 0, size 10) is fetched.
        if (!WishListCache.hasWishListChanged() && WishListCache.wishList != null && isWishlistOnCartEnabled()) {
            cartViewModel.setProductsList(WishListCache.wishList)
            cartClosetSvm?.setClosetProductList(cartViewModel.productsList)
            closetViewModel.updateModel(cartViewModel.productsList)
            cartViewModel.productsList?.products?.let {
                // The list is cleared first so cached products replace the adapter contents
                // instead of being appended.
                cartListAdapter?.clearList()
                cartListAdapter?.updateList(it)
            }

            Timber.d("loadWishList() called with cache data")
            // This requires cartListUIComponent to be set, because the !! throws if it is null.
            refreshAdapterView2(cartListUIComponent?.getUiComponentList(isWishlistOnCartEnabled())!!)
        } else {
            Timber.d("loadWishList() called for pagination")
            cartViewModel.showWishList(0, 10)
        }
    }

    private fun sendBagLoadEvents() {
        if (cartViewModel.cart?.entries != null && cartReloadPending) {
            // The pending flag is cleared first, so these two events go once per pending reload. A
            // non-null but empty entry list still counts.
            cartReloadPending = false
            cartGAEventsUtil?.sendBagLoadEventForCartItemAge()
            cartGAEventsUtil?.pushOpenScreenEvent()
        }
    }

    private fun sendScreenBreakupEvent() {
        val cart = cartViewModel.cart
        val isCartEmpty = cart?.entries.isNullOrEmpty()
        // A null or empty cart sends no breakup event.
        if (isCartEmpty) return
        // This is reset on every call. It holds the EDD estimate only when no item is out of stock
        // or undeliverable.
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

}

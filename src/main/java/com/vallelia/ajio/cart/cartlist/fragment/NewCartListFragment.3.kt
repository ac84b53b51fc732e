package com.vallelia.ajio.cart.cartlist.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartClosetSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import timber.log.Timber

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener, AjioSavingsDoneClickListener,
        View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback,
        CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider,
        OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {
    private val cartItems: ArrayList<Any> = ArrayList(0)
    private var toolbar: Toolbar? = null
    private lateinit var cartViewModel: NewCartViewModel
    private lateinit var closetViewModel: NewClosetViewModel
    private var cartClosetSvm: CartClosetSVM? = null
    private lateinit var cartClosetListener: CartClosetListener
    private var cartListAdapter: CartListAdapter? = null
    private var cartMerged = false
    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private var isLoading = false
    private var component: Component? = null
    private var hasPendingCartUpdate = false
    private var activityFragmentListener: ActivityFragmentListener? = null

    // Products restored into the cart by the last cart merge
    private var restoredProducts: ArrayList<String>? = null

    companion object {

        @JvmStatic
        fun newInstance(): NewCartListFragment =
                NewCartListFragment()
    }

    private fun handleDeleteProductSuccess() {
        hideProgressView()
        cartViewModel.deleteItemFromCartDao(cartViewModel.deleteEntry.product.code)
        cartViewModel.sendCartItemRemovedEvent(cartViewModel.deleteEntry)
        Timber.d("CartItemRemovedEvent GA sent")
        if (cartViewModel.cart != null) {
            // The event is pushed only when a cart is loaded, because it reads the applied
            // vouchers and promotions.
            FirebaseEvents.getInstance().pushCartEvent(
                    "item_delete",
                    cartViewModel.deleteEntry,
                    cartViewModel.cart?.appliedVouchers,
                    cartViewModel.cart?.appliedProductPromotions
            )
            Timber.d("CartItemRemovedEvent FirebaseEvents sent")
        }
        // The progress view is shown again because the cart is reloaded next. hasPendingCartUpdate
        // is set before that reload starts.
        showProgressView()
        hasPendingCartUpdate = true
        cartViewModel.cartEntryDeleteSuccess(cartClosetSvm?.closetProductList, true)
    }

    private fun handleDisplayEarnPointCallback() {
        // Nothing is done unless at least one amount is positive. The guard is a double negation,
        // so a NaN amount counts as not positive.
        if (!(cartViewModel.cartEarnPointData.eligibleEarnAmount > 0.0) &&
                !(cartViewModel.cartEarnPointData.additionalPurchaseAmount > 0.0f)) {
            return
        }
        val entries = cartViewModel.cart?.entries
        if (!entries.isNullOrEmpty() && cartItems.isNotEmpty()) {
            // The earn-points row (type 12) sits right after the row of type 6
            var earnPointIndex = -1
            var anchorIndex = -1
            // The scan stops at the first type-12 row, so anchorIndex ends up as the last type-6
            // row before it. For row types [6, 3, 6, 5] the anchor is 2 and the new row goes in at
            // 3.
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
            // If the row already exists it is redrawn in place, so repeated callbacks never add a
            // second one.
            if (earnPointIndex > -1) {
                cartListAdapter?.notifyItemChanged(earnPointIndex)
                return
            }
            // With no type-6 row, no earn-points row is added.
            if (anchorIndex > -1) {
                val insertIndex = anchorIndex + 1
                cartItems.add(insertIndex, UiCartComponent(12, null, null))
                cartListAdapter?.notifyItemInserted(insertIndex)
            }
        }
    }

    private fun handleMergeCartSuccess(cart: Cart?) {
        cartViewModel.setCart(cart)
        // The previous list is replaced only when the merged cart carries one. A cart with no
        // restored products keeps the old list.
        cart?.restoredProducts?.let { restoredProducts = it }
        cartMerged = true
        // The GUID is cleared before the reload, so the reload does not use the pre-merge cart.
        CartSessionData.removeCartGUID()
        loadCartData()
        toolbar?.accessibilityFocus()
    }

    private fun loadOOSSimilarItems() {
        // Similar items load only if the product is not luxe OOS, the feature is on, OOS inventory
        // exists and the not-deliverable EDD display is off.
        if (!isLuxeOOSProduct() && CartRepo.isOOSimilarEnabled()) {
            if (cartViewModel.oosInventoryProduct.isNotEmpty() &&
                    !CartEddConfigInitializer.isEddShowNotDeliverableEnabled()) {
                cartViewModel.loadOOSSimilar()
            }
        }
    }

    private fun onAddToClosetSuccess(response: SaveForLaterResponse, builder: StringBuilder) {
        val statusCode = response.statusCode
        var message = ""
        // Status 0 means added and 3 means already in the closet. Any other status, or a null
        // status, produces the error text. The builder is the output: its contents are replaced in
        // every branch.
        if (statusCode != null && statusCode == 0) {
            val messageDescription = response.status?.messageDescription
            if (messageDescription.isNullOrEmpty()) {
                message = UiUtils.getString(R.string.cart_add_to_closet_success_refresh)
            } else {
                response.status?.messageDescription?.let { message = it }
            }
            builder.replace(0, builder.length, message)
            // The closet entry is saved locally only when the base product and base price value
            // are both present.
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
            // Only status 3 pushes a Firebase wishlist event, and only when a cart is loaded.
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

    private fun onDeleteItemFromCartSuccess(builder: StringBuilder) {
        builder.replace(0, builder.length, UiUtils.getString(R.string.cart_item_removed_success_refresh))
        // This path passes false to cartEntryDeleteSuccess and pushes no Firebase event, unlike
        // handleDeleteProductSuccess.
        cartViewModel.deleteItemFromCartDao(cartViewModel.deleteEntry.product?.code)
        cartViewModel.sendCartItemRemovedEvent(cartViewModel.deleteEntry)
        Timber.d("closet delete ga event sent")
        cartViewModel.cartEntryDeleteSuccess(cartClosetSvm?.closetProductList, false)
    }

    private fun processSizeVariant(product: Product?) {
        // A null product does nothing and shows no progress view.
        if (product != null) {
            showProgressView()
            cartViewModel.calculateSizeVariant(product)
        }
    }

    private fun removeProductFromList() {
        // The adapter and its wishlist must be non-null. A null fails the cast before any check
        // runs.
        val products = cartListAdapter?.wishListAdapterProductList as ArrayList<Product>
        val removeFromClosetProduct = closetViewModel.wishlistDelegate.removeFromClosetProduct
        if (removeFromClosetProduct != null) {
            try {
                val iterator = products.iterator()
                while (iterator.hasNext()) {
                    val product = iterator.next()
                    // A product matches if its code equals the removed product's colour group, or
                    // if it shares that colour group. When the removed product has no colour
                    // group, every product that also lacks one matches.
                    if (product.code == removeFromClosetProduct.fnlColorVariantData?.colorGroup ||
                            product.fnlColorVariantData?.colorGroup ==
                            removeFromClosetProduct.fnlColorVariantData?.colorGroup) {
                        iterator.remove()
                    }
                }
                // This is skipped when a ConcurrentModificationException is caught, so any
                // removals already made are not redrawn.
                cartListAdapter?.notifyDataSetChangedwishList()
            } catch (e: ConcurrentModificationException) {
                // The list changed while being iterated; leave it as it is
            }
        }
    }

}

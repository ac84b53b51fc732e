package com.vallelia.ajio.cart.cartlist.fragment

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.adapter.CartListAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CartCouponSVM
import com.vallelia.ajio.cart.cartlist.util.CartListSizeUpdateBottomSheetRefresh
import com.vallelia.ajio.cart.cartlist.util.CartListUIComponent
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.CartSizeUpdateSVM
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.closet.fragment.SimilarItemsErrorBottomSheetFragment
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.fragments.NewSTLPopFragment
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener

import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener,
    AjioSavingsDoneClickListener, View.OnClickListener,
    FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback,
    OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider,
    OnProductClickListener, SimilarPopListener, CartInternalWalletListener,BannerClickListner {


    private lateinit var closetViewModel: NewClosetViewModel
    private var stlPopFragment: NewSTLPopFragment? = null
    private var cartListUIComponent: CartListUIComponent? = null
    private var ajioTextView: AjioTextView? = null
    private var homeListener: HomeListener? = null
    private var emptyView: View? = null
    private var toolbar: Toolbar? = null
    private var titleTextView: TextView? = null
    private var selection1Value: String? = null
    private var selection2Value: String? = null
    private var cartSizeUpdateSVM: CartSizeUpdateSVM? = null
    private var cartListAdapter: CartListAdapter? = null
    private var closetMenuItem: MenuItem? = null
    private var selectedProduct: ProductOptionVariant? = null
    private var outOfStockProduct: Product? = null

    private var cartCouponSVM: CartCouponSVM? = null
    private lateinit var activityFragmentListener: ActivityFragmentListener
    private lateinit var toolbarListener: ToolbarListener
    private lateinit var cartClosetListener: CartClosetListener
    private var productDetailListener: ProductDetailListener?=null

    private lateinit var cartViewModel: NewCartViewModel

    private var checkoutSourceName: String? = null
    private var checkoutSourceId: String? = null

    private fun setFilteredCartData() {
        if (closetMenuItem != null && isCartTabSelected()) {
            closetMenuItem?.isEnabled = true
            closetMenuItem?.isVisible = true
        }
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isFinishing) {
            if (cartViewModel.cart != null) {
                val cart = cartViewModel.cart
                // A missing unit count is stored as zero.
                appPreferences.setCartCount(cart?.totalUnitCount ?: 0)
                cartClosetListener.updateCartWishCount()
                // The toolbar is only restyled while the cart tab is showing and no child screen
                // is on top, so another screen's title is not overwritten.
                if (!isChildFragmentShown() && isCartTabSelected()) {
                    toolbarListener.getToolbar()?.setTitle(getBagTitle())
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
        // Throws if the UI component has not been set before this runs.
        updateCartList(list!!)
    }

    private fun setOnUpdateCartSuccess(entry: UpdateCartEntry) {
        // For lowStock or outOfStock, the update is sent again with the quantity held on the view
        // model, so the entry carries that quantity rather than the one it came back with.
        if (entry.statusCode.equals("lowStock", ignoreCase = true) ||
            entry.statusCode.equals("outOfStock", ignoreCase = true)
        ) {
            entry.entry.quantityToBeUpdated = cartViewModel.quantityToBeUpdated
            showProgress()
            cartViewModel.updateCart(entry)
        } else if (entry.statusCode.equals("maxOrderQuantityExceeded", ignoreCase = true)) {
            // The cart is reloaded before the failure is announced, so the list shows the cart as
            // the server now holds it.
            loadCartData()
            val message = "Failed to update quantity of ${entry.entry.product.name}."
            val accessibilityMessage = String.format(UiUtils.getString(R.string.acc_error_message), message)
            announceMessage(message, accessibilityMessage)
        } else {
            loadCartData()
            val message = UiUtils.getString(R.string.bag_updated_refresh)
            val accessibilityMessage = String.format(UiUtils.getString(R.string.acc_alert_message), message)
            announceMessage(message, accessibilityMessage)
        }
    }

    private fun setQuickViewData(product: QuickViewProduct, position: Int) {
        showProgress()
        cartViewModel.modifyDataQV(product, position)
    }

    private fun setSizeInfoOldApi(product: Product) {
        var wishlistProduct: Product? = null
        var stockAvailable = false
        // A wishlist item matches when its code equals the product's base product, ignoring case.
        // The matched item takes this product's option variants. Stock is read only when there is
        // exactly one variant; otherwise it stays false and a direct add is refused.
        if (!cartListAdapter?.wishListAdapterProductList.isNullOrEmpty()) {
            val wishListProducts = cartListAdapter?.wishListAdapterProductList
            for (item in wishListProducts!!) {
                val code = item.code
                if (code != null && code.equals(product.baseProduct, ignoreCase = true)) {
                    wishlistProduct = item
                    item.productOptionVariants = product.productOptionVariants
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
                        // A blank value, or the literal text "null" in any case, counts as no
                        // selection. The continue skips the selection2 check once selection1 is
                        // taken from this qualifier.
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
            // The direct add needs a selection1 value and no selection2 value. If that single
            // option is out of stock, a toast is shown and the size list is not refreshed.
            if (selection2Value.isNullOrBlank() && !selection1Value.isNullOrBlank()) {
                if (stockAvailable) {
                    addToBag(wishlistProduct, variantOptions[0])
                    return
                }
                UiUtils.showToastMessage(UiUtils.getString(R.string.selected_product_out_of_stock), 0)
                return
            }
        }
        // An FnlSizeVariant base option wins over the wishlist item's own variant options. The
        // first one with non-null options is used, and the method returns.
        val baseOptions = product.baseOptions
        if (baseOptions != null) {
            for (option in baseOptions) {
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
        // Fallback when no size base option exists, which also covers a wishlist item with several
        // options.
        if (variantOptions != null) {
            closetViewModel.selectedProduct.variantOptions = variantOptions
            cartListAdapter?.notifyDataSetChangedwishList()
        }
    }

    private fun showCartEntryUpdateDialog(list: List<ProductOptionItem>) {
        // The sheet goes onto the parent's child fragment manager, so both this fragment and its
        // parent must be attached. requireParentFragment throws otherwise.
        if (parentFragment?.isAdded == true && isAdded) {
            try {
                val svm = cartSizeUpdateSVM
                if (svm != null) {
                    svm.sizeProductOptionList = list
                    svm.cartEntry = cartViewModel.closetEntry
                    svm.selectedProductOptionVariant = selectedProduct
                    val sizeUpdateSheet = CartListSizeUpdateBottomSheetRefresh()
                    sizeUpdateSheet.setPreviousScreenData(checkoutSourceName, checkoutSourceId)
                    // Request code 1002 tags the result the sheet sends back to this fragment.
                    sizeUpdateSheet.setTargetFragment(this, 1002)
                    sizeUpdateSheet.show(requireParentFragment().childFragmentManager, "Size Update Dialog")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun showErrorDialog(isError: Boolean) {
        // No sheet is shown when no out-of-stock product has been recorded.
        if (outOfStockProduct != null) {
            val errorSheet = SimilarItemsErrorBottomSheetFragment(outOfStockProduct!!, isError)
            errorSheet.show(requireActivity().supportFragmentManager, errorSheet.tag)
        }
    }

    private fun showNotification(message: String, accessibilityMessage: String) {
        // Guards requireContext, which throws once the fragment is detached.
        if (context != null) {
            activityFragmentListener.showToastNotification(requireContext(), message, 1, accessibilityMessage)
        }
    }

    private fun showQuickViewFragment() {
        if (parentFragment is CartFragment) {
            (parentFragment as CartFragment).setFragment(3)
        }
    }

    private fun showSTLPopupFragment(list: List<Product>) {
        stlPopFragment = NewSTLPopFragment()
        // The list must actually be an ArrayList, or this cast throws.
        similarSharedVM.similarProducts = list as ArrayList<Product>
        // A null product or name becomes the text "null" here.
        similarSharedVM.productName = outOfStockProduct?.name.toString()
        similarSharedVM.parentProduct = outOfStockProduct
        // The colour variant's brand is preferred. If both brands are null, the shared value keeps
        // whatever it held before.
        if (outOfStockProduct?.fnlColorVariantData?.brandName != null) {
            similarSharedVM.productBrandName = outOfStockProduct?.fnlColorVariantData?.brandName
        } else if (outOfStockProduct?.brandName != null) {
            similarSharedVM.productBrandName = outOfStockProduct?.brandName
        }
        stlPopFragment?.show(childFragmentManager, "STL Fragment")
    }

    private fun startCouponActivity(map: HashMap<String, String>) {
        // The coupon state is cleared first so that only the new image map carries over to the
        // coupon screen.
        cartCouponSVM?.resetAll()
        cartCouponSVM?.imgMap = map
        cartClosetListener.getCartFragmentCallBack()?.onButtonClick(4)
    }

    fun fetchCart() {
        // Without a cart id, a new one is requested instead of fetching cart data. The fee flags
        // come from the current config.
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
}

package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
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
import com.vallelia.ajio.cart.cartlist.util.CartListUIComponent
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.closet.fragment.NewClosetFragment
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BulkDeleteObserverCallback
import unnamed.NewCartCallbackHandler
import unnamed.ObserverWrapper
import unnamed.pushButtonTap

@AndroidEntryPoint
class NewCartListFragment : BaseFragment(), OnCartClickListener, AjioSavingsDoneClickListener,
    View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback,
    CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider,
    OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner {
    lateinit var closetViewModel: NewClosetViewModel
    private var cartListUIComponent: CartListUIComponent? = null
    lateinit var cartViewModel: NewCartViewModel
    private var cartGAEventsUtil: CartGAEventsUtil? = null
    private var removeAllBottomSheet: RemoveAllCartBottomSheetFragment? = null
    private var titleView: TextView? = null
    private var pageTitle: String? = null
    private var pageType: String? = null
    private lateinit var activityFragmentListener: ActivityFragmentListener
    var addressList: ArrayList<CartDeliveryAddress>? = null
    var addressCount = 0

    /**
     * This method returns cart, or null while the view model is not yet set
     */
    val cart: Cart?
        get() {
            return if (::cartViewModel.isInitialized) cartViewModel.cart else null
        }

    private var cartListAdapter: CartListAdapter? = null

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
        // Returns 0 when no component of the given type is found, which cannot be told apart from
        // a match at the first position.
        return position
    }

    /**
     * get the default delivery address from the address list.
     *
     * @return CartDeliveryAddress
     */
    fun getDefaultAddress(): CartDeliveryAddress? {
        if (addressList != null) {
            for (address in addressList!!.indices) {
                if (addressList!![address].isDefaultAddress) {
                    return addressList!![address]
                }
            }
        }
        return null
    }

    override fun getDeliveryAddress(): CartDeliveryAddress? {
        // A default address held by CartEddConfigInitializer takes precedence over the address
        // stored on the cart.
        if (CartEddConfigInitializer.defaultDeliveryAddress != null) {
            return CartEddConfigInitializer.defaultDeliveryAddress
        } else return cartViewModel.cart?.deliveryAddress
    }

    override fun getNetPayable(): Float {
        var netPayable = 0f
        // The wallet net payable is used only when the wallet flag is on, the value is
        // non-negative and OTP validation is not required; otherwise the tax-inclusive total is
        // used, and 0 when neither is available.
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

    override fun getSizesOfProduct(product: Product?) {
        if (product != null) {
            closetViewModel.selectedProduct = product
            // Size variants are populated on productClone; the matching wishlist entry then takes
            // over the clone's productOptionVariants.
            val productClone = product.clone()
            SizeUtil.populateSizeVariants(productClone)
            var variantProductFromClosetList: Product? = null
            var isStockAvailable = false
            if (!cartListAdapter?.wishListAdapterProductList.isNullOrEmpty()) {
                for (model in cartListAdapter?.wishListAdapterProductList!!) {
                    if (model.code != null && model.code.equals(productClone.code, ignoreCase = true)) {
                        variantProductFromClosetList = model
                        model.productOptionVariants = productClone.productOptionVariants
                        break
                    }
                }
                // The stock flag is read only when there is exactly one variant; with several,
                // isStockAvailable stays false.
                if (variantProductFromClosetList != null && productClone.productOptionVariants.size == 1) {
                    isStockAvailable = productClone.productOptionVariants[0].isStockAvailable
                }
            }
            // selection1 sets pageTitle and selection2 sets pageType; blank values and the literal
            // text "null" are ignored.
            if (!productClone.baseOptions.isNullOrEmpty() && !productClone.baseOptions[0]?.options.isNullOrEmpty() && productClone.baseOptions[0]?.options?.get(0)?.attributes != null) {
                for (attribute in productClone.baseOptions[0].options[0].attributes) {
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
            // pageTitle and pageType are fields, so a value from an earlier call stays when this
            // product has no matching attribute. Adding straight to the bag needs one variant
            // option and a title without a type; any other case refreshes the wishlist so that a
            // size can be picked.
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

    override fun goToWishList() {
        val fragment = NewClosetFragment.newInstance()
        fragment?.run {
            val bundle = Bundle()
            // FROM_CART tells NewClosetFragment that it was opened from the bag screen.
            bundle.putBoolean("FROM_CART", true)
            fragment.arguments = bundle

            // This allows us to navigate using NewClosetFragment
            activityFragmentListener!!.addChildFragment(activityFragmentListener!!.parentFragment, fragment, true, "")
            pushButtonTap(AnalyticsManager.Companion, "Closet Button", "View All", "bag screen")
        }
    }

    /**
     * Adds the address to the address list when it is not there yet and updates the address count.
     */
    fun addDeliveryAddress(address: CartDeliveryAddress?) {
        // When addressList is null nothing is added and addressCount keeps its previous value.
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
        if (isOOSProductExist) {
            cartGAEventsUtil?.sendOOSEvent("remove all", cartData, CartUtils.getCartSkusIds(oosInventoryProduct))
        }
        val cartGuid = cartViewModel.cart?.guid
        // Without a cart guid no delete request is sent and the progress bar is not shown.
        if (cartGuid != null) {
            removeAllBottomSheet?.showProgressBar()
            cartViewModel.getBulkDelete("bag screen", cartGuid, source)
            // The observer is registered each time a bulk delete is requested.
            cartViewModel.cartBulkDeleteLD.observe(viewLifecycleOwner, ObserverWrapper(5, BulkDeleteObserverCallback(
                this,
                isOOSProductExist
            )))
        }
    }

    override fun includeWalletPoints(walletPoints: String?, isApplied: Boolean) {
        // A null or empty wallet id neither toggles a selection nor triggers a price
        // recalculation.
        if (walletPoints.isNullOrEmpty()) {
            return
        }
        if (isApplied) {
            cartViewModel.internalWalletSelectedViews.add(walletPoints)
        } else {
            cartViewModel.internalWalletSelectedViews.remove(walletPoints)
        }
        activityFragmentListener.startLoader()
        // The price is recalculated from the whole current selection set, not only from the wallet
        // that was toggled.
        cartViewModel.calculatePrice(cartViewModel.internalWalletSelectedViews, cartViewModel.cart)
        cartViewModel.priceValidationObservable.observe(viewLifecycleOwner, ObserverWrapper(5, NewCartCallbackHandler(this)))
    }

    override fun isCartCouponApplied(): Boolean {
        // A coupon counts as applied only when the first voucher has a code and either the voucher
        // amount is above 0 or a free gift applies.
        return (cartViewModel.cart?.appliedVouchers != null
                && !cartViewModel.cart?.appliedVouchers.isNullOrEmpty()
                && !cartViewModel.cart?.appliedVouchers?.get(0)?.voucherCode.isNullOrEmpty()
                && (cartViewModel.cart?.voucherAmount != null && (cartViewModel.cart?.voucherAmount?.value?.toFloat()?: 0F) > 0
                || cartViewModel.cart?.isFreeGiftApplicable == true))
    }
}

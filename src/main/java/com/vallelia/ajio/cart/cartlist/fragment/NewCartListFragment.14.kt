package com.vallelia.ajio.cart.cartlist.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.cart.cartlist.CartEddConfigInitializer
import com.vallelia.ajio.cart.cartlist.CartItemsCallback
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.WishlistCartCallback
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.cart.cartlist.listener.CartInternalWalletListener
import com.vallelia.ajio.cart.cartlist.util.CartGAEventsUtil
import com.vallelia.ajio.cart.cartlist.util.CartListUIComponent
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.cart.cartlist.viewholder.IStackFragment
import com.vallelia.ajio.cart.cartlist.viewmodel.NewCartViewModel
import com.vallelia.ajio.cart.shipping.viewmodel.ShippingViewModel
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioSavingsDoneClickListener
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Cart.isFeeCharged
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NewCartListFragment : Hilt_NewCartListFragment(), OnCartClickListener,
    AjioSavingsDoneClickListener, View.OnClickListener, FragmentTitlesInterface, IStackFragment, WishlistCartCallback, CartItemsCallback, OnNavigationClickListener, ClosetItemClickListener, CartInfoProvider, OnProductClickListener, SimilarPopListener, CartInternalWalletListener, BannerClickListner{

    lateinit var closetViewModel: NewClosetViewModel
    lateinit var cartViewModel: NewCartViewModel
    lateinit var cartListUIComponent: CartListUIComponent
    var cartGAEventsUtil: CartGAEventsUtil? = null
    lateinit var shippingViewModel: ShippingViewModel
    var homeListener: HomeListener? = null
    var fragmentView: View? = null
    var toolbar: Toolbar? = null
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var toolbarListener: ToolbarListener
    var productDetailListener: ProductDetailListener? = null
    val requestCode: Int
    val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp
    val newCustomEventsRevamp: NewCustomEventsRevamp
    val cartItems: ArrayList<CartEntry>
    var addressList: ArrayList<CartDeliveryAddress>? = null
    var addressDependentItems: ArrayList<CartEntry>? = null
    /**
     * Each fee is passed as an amount and net amount pair. Any missing tier or value arrives as
     * null, and the charged flags come from each tier's cohort.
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
                isReverseTier = false,
                isDeliveryCharged = convenienceFee.delivery?.cohort.isFeeCharged(),
                isRVPCharged = convenienceFee.rvp?.cohort.isFeeCharged(),
                isCODCharged = convenienceFee.cod?.cohort.isFeeCharged()
            )
        sheet.show(requireActivity().supportFragmentManager, ConvenienceFeeInfoBottomSheet.TAG)
    }



    /**
     * Every exit path ends in sendBeginCheckoutEvent, except when EDD flags are on and the cart
     * has no entries. Offline users skip the address and EDD steps.
     */
    fun checkDeliveryEdd() {
        if (!cartViewModel.isUserOnline()) {
            sendBeginCheckoutEvent()
            return
        }
        val eddConfigInitializer = CartEddConfigInitializer

        // Step 1: Ensure defaultDeliveryAddress is synced with the saved address list
        if(eddConfigInitializer.defaultDeliveryAddress != null) {
            val isAddressMatched = CartUtils.checkCartAddressWithAddressList(
                eddConfigInitializer.defaultDeliveryAddress,
                addressList)
            // The default address counts only if it is still in the saved list; otherwise it is
            // replaced before EDD uses the cart's postal code.
            if (!isAddressMatched) {
                updateDefaultDeliveryAddress()
            } else {
                cartViewModel.cart?.deliveryAddress =
                    eddConfigInitializer.defaultDeliveryAddress
            }
        } else {
            updateDefaultDeliveryAddress()
        }

        if (eddConfigInitializer.isEddMasterFlagEnabled() || eddConfigInitializer.isEnabledActivationEvent()
        ) {
            val entries = cartViewModel.cart?.entries
            if (!entries.isNullOrEmpty()) {
                val cartId = cartViewModel.cart?.code
                val postalCode = cartViewModel.cart?.deliveryAddress?.postalCode
                if (!postalCode.isNullOrEmpty() && !cartId.isNullOrEmpty()) {
                    val currentCartEntries = cartViewModel.cart?.entries
                    if (currentCartEntries != null) {
                        // Only the entry count is compared. The same non-zero count reuses the
                        // stored EDD; any other count stores the new entries and refetches.
                        if (!addressDependentItems.isNullOrEmpty() && addressDependentItems?.size == currentCartEntries.size) {
                            updateEddDelivery()
                        } else {
                            // Cart has changed, and delivery address is already available. Call EDD API
                            addressDependentItems = currentCartEntries
                            showLoader()
                            shippingViewModel.getShippingEdd("bag screen", postalCode, cartId)
                        }
                    }

                    // When the EDD result arrives, the loader stops, EDD or the bag update is
                    // applied, and the begin checkout event is sent.
                    shippingViewModel.shippingEddObservable.observe(viewLifecycleOwner) { isEddListupdated: Boolean ->
                        activityFragmentListener.stopLoader()
                        if (isEddListupdated) {
                            updateEddDelivery()
                        } else {
                            loadBagupdateEvent()
                        }
                        sendBeginCheckoutEvent()
                    }
                } else { // Fail safe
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

    override fun popData() {
        // The bag toolbar is restored only when the cart list, not the closet, is on top.
        if(!isClosetOnTop() && isCartListOnTop()) {
            toolbarListener.toolbar?.title = bagTitle
            toolbarListener.showUpButton(true, 3, R.drawable.ic_close, bagTitle)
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

    var isSwipeEnabled = false

    override fun pushShowXLeftInventoryEvent(
        screenName: String,
        eventName: String,
        category: String,
        action: String
    ) {
        // This is a one-shot flag: the event fires once, then waits until isSwipeEnabled is set
        // again.
        if(!isSwipeEnabled) return
        cartGAEventsUtil?.triggerShowXLeftInventoryEvent(screenName, cartItems)
        isSwipeEnabled = false
    }

    fun applyCartFilter(isChecked: Boolean, xpaCommunicationProductCodes: ArrayList<String>) {
        showLoader()
        cartViewModel.filterCartData(isChecked, xpaCommunicationProductCodes)
    }

    /**
     * map must be non-null whenever some entry has a product, or the first write throws. Keys are
     * numbered from 1 over product entries only. For example, entries [A, no product, B] give
     * "Item 1_*" for A and "Item 2_*" for B.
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
                    // The first variant's was-price wins over the product's own. A missing value
                    // becomes 0.0.
                    val variantWasPriceData = product.variantOptions?.get(0)?.wasPriceData
                    if (variantWasPriceData != null) {
                        map["Item " + count + "_MRP"] =
                            (variantWasPriceData.value ?: "0").toDouble()

                    } else if (product.wasPriceData != null)
                        map["Item " + count + "_MRP"] =
                            (product.wasPriceData?.value ?: "0").toDouble()


                    val category =
                        product.fnlProductData?.planningCategory ?: ""
                    // "Category" is unnumbered, so each product overwrites it and the last
                    // product's category remains.
                    map["Category"] = category

                    if (product.fnlProductData?.productGroups != null) {
                        map["Item " + count + "_Vertical"] =
                            product.fnlProductData?.productGroups

                    } else {
                        map["Item " + count + "_Vertical"] = ""

                    }

                    // The Brick key is written only when colour variant data exists; other keys
                    // always get a value or "".
                    if (product.fnlColorVariantData != null) {
                        val brick: String? = product.fnlColorVariantData.brickName
                        map["Item " + count + "_Brick"] = brick ?: ""

                    }
                    // A null gallery list writes null, a non-empty one writes the first image URL,
                    // and an empty one writes "".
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

    override fun removeFromCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean) {
        // A blank item code returns before the loader starts, so there is no loader to stop.
        if (itemCode.isNullOrEmpty()) {
            return
        }
        activityFragmentListener.startLoader()
        // The product is handed to the delegate before removal so it is available when the result
        // comes back.
        closetViewModel.wishlistDelegate.setRemoveFromClosetProduct(product)
        closetViewModel.removeProductFromCloset(itemCode,sourceGA)
    }

    /**
     *  Fetches addresses when the cart has items but the loaded address list is empty
     */
    fun fetchAddressesIfNeeded() {
        // Only a loaded but empty list triggers a fetch; a null list is left alone.
        if(!cartViewModel.cart?.entries.isNullOrEmpty() && (addressList != null && addressList?.size==0)){
            showLoader()
            cartViewModel.getAddresses()
        }
    }


}

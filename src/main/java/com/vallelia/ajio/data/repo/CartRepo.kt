/*
 * The cart screens call these methods, which return nothing; results reach them only through the
 * LiveData passed in. getNewCartId also stores the new cart id in CartSessionData before its
 * observer is told. The COD check reads the shipping estimate and turns it into a CODAvailable.
 * removeCartId and removeGuID only clear the ids the service keeps, so the next getNewCartId or
 * getNewGuId call makes a fresh one.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.services.data.Cart.CODAvailable
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductDetail
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.services.query.QueryAddress
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryCartWithBundle
import com.vallelia.ajio.services.query.QueryCod
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryGiftWrap
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ConfigUtils

/**
 * The cart's calls to the commerce service, each posting its result (or the service error) to
 * the LiveData the view model hands in, under the request id the service tags it with. The
 * companion holds the cart helpers the cart screens call without a repository.
 */
class CartRepo : BaseRepo {

    /**
     * A new helper is built from the builder on every call, not cached, so each request uses
     * whatever the builder gives at that moment.
     */
    private fun service(): ContentServiceHelper =
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)

    /** Posts on the thread the service answers on, which is the main thread. */
    private fun <T> receiver(observable: MutableLiveData<DataCallback<T>>): ResponseReceiver<T> {
        // One receiver serves every plain call: success wraps response.data, and failure passes
        // the service's DataError on unchanged.
        return object : ResponseReceiver<T> {
            override fun onResponse(response: Response<T>) {
                // Setting value rather than postValue works only on the main thread, so this
                // relies on the service answering there.
                observable.value = DataCallback.onSuccess(response.data)
            }

            override fun onError(response: Response<DataError>) {
                observable.value = DataCallback.onFailed(response.data)
            }
        }
    }

    fun getCartData(observable: MutableLiveData<DataCallback<Cart>>) {
        service().getCarts(receiver(observable), "GetCartList", false, null)
    }

    fun mergeCarts(observable: MutableLiveData<DataCallback<Cart>>) {
        service().mergeCarts(receiver(observable), "MergeCartList", false, null)
    }

    fun getNewCartId(observable: MutableLiveData<DataCallback<CartIdDetails>>) {
        val answer = receiver(observable)
        // With "by answer", onError goes straight to the plain receiver. Only onResponse is
        // overridden, so the cart id is saved before the observer hears of success. A response
        // with no data stores a null id.
        service().getNewCartId(object : ResponseReceiver<CartIdDetails> by answer {
            override fun onResponse(response: Response<CartIdDetails>) {
                com.vallelia.ajio.cart.cartlist.util.CartSessionData.setCartID(response.data?.code)
                answer.onResponse(response)
            }
        }, "NewCartId", null)
    }

    fun getNewGuId(observable: MutableLiveData<DataCallback<CartIdDetails>>) {
        service().getNewGuId(receiver(observable), "NewGuId", null)
    }

    fun getQuickView(observable: MutableLiveData<DataCallback<QuickViewProduct>>) {
        service().getQuickView(receiver(observable), "GteQuickView", false, null)
    }

    fun removeCoupon(querySingleData: QuerySingleData, observable: MutableLiveData<DataCallback<NoModel>>) {
        service().removeCoupon(receiver(observable), querySingleData, "RemoveCoupon", false, null)
    }

    fun addGiftWrap(queryGiftWrap: QueryGiftWrap, observable: MutableLiveData<DataCallback<NoModel>>) {
        service().addGiftWrap(receiver(observable), queryGiftWrap, "AddGiftWrap", false, null)
    }

    fun removeGiftWrap(observable: MutableLiveData<DataCallback<NoModel>>) {
        service().removeGiftWrap(receiver(observable), "RemoveGiftWrap", false, null)
    }

    fun getProductSize(queryProductDetails: QueryProductDetails, observable: MutableLiveData<DataCallback<Product>>) {
        service().getProductSize(receiver(observable), queryProductDetails, "CartProductsSizeVariantAuth", true, null)
    }

    fun getOrderDetails(querySingleData: QuerySingleData, observable: MutableLiveData<DataCallback<CartOrder>>) {
        service().getOrderDetails(receiver(observable), querySingleData, "OrderDetails", null)
    }

    fun addToCart(queryCart: QueryCart, observable: MutableLiveData<DataCallback<ProductStockLevelStatus>>) {
        service().addToCart(receiver(observable), queryCart, "AddtoCart", null)
    }

    fun addToCartWithBundle(queryCartWithBundle: QueryCartWithBundle, observable: MutableLiveData<DataCallback<NoModel>>) {
        service().addToCartWithBundle(receiver(observable), queryCartWithBundle, "addToCartWithBundle", null)
    }

    fun updateItemCountForProduct(queryCart: QueryCart, observable: MutableLiveData<DataCallback<UpdateCartEntry>>) {
        service().updateItemCountForProduct(receiver(observable), queryCart, "UpdateCartEntry", false, null)
    }

    fun deleteProductFromCart(querySingleData: QuerySingleData, observable: MutableLiveData<DataCallback<NoModel>>) {
        service().deleteProductFromCart(receiver(observable), querySingleData, "RemoveCartEntry", false, null)
    }

    /**
     * Whether cash on delivery serves the pincode ([QueryCod.cod]) for the bag, as the bag's
     * delivery estimate tells: COD when every product of it is COD eligible.
     */
    fun getCODAvailbilityCheck(queryCod: QueryCod, observable: MutableLiveData<DataCallback<CODAvailable>>) {
        // Builds the estimate query from the stored cart id and the pincode held in queryCod.cod.
        val query = QueryCodWithProductCode().apply {
            cartId = UserInformation.getInstance(AJIOApplication.getContext()).cartId
            pincode = queryCod.cod
        }
        val answer = object : ResponseReceiver<EddResult> {
            override fun onResponse(response: Response<EddResult>) {
                val products = response.data?.productDetails.orEmpty()
                val codAvailable = CODAvailable()
                codAvailable.setPinCode(queryCod.cod)
                // An empty product list gives false. For example, with three products of which one
                // is not COD eligible, the result is false.
                codAvailable.setCodAvailable(products.isNotEmpty() && products.all { it.isCodEligible })
                // Forward service counts only when the flag is exactly true; a missing response or
                // a null flag gives false.
                codAvailable.setHasFwdService(response.data?.isServicability == true)
                observable.value = DataCallback.onSuccess(codAvailable)
            }

            override fun onError(response: Response<DataError>) {
                observable.value = DataCallback.onFailed(response.data)
            }
        }
        // Only an IllegalArgumentException thrown while the request is being set up is turned into
        // a failed value here. Any other exception still reaches the caller.
        try {
            service().getShippingEdd(answer, query, "CODAvailability", true, null)
        } catch (e: IllegalArgumentException) {
            // No bag or no pincode yet.
            observable.value = DataCallback.onFailure(e)
        }
    }

    fun updateAddress(queryAddress: QueryAddress, observable: MutableLiveData<DataCallback<NoModel>>) {
        service().updateAddress(receiver(observable), queryAddress, "UpdateAddress", null)
    }

    /** Forgets the stored cart id, so the next add creates a new cart. */
    fun removeCartId() {
        service().removeCartID()
    }

    /** Forgets the stored anonymous cart guid. */
    fun removeGuID() {
        service().removeGuID()
    }

    /** A removed bag item goes to analytics as a remove-from-cart of its whole quantity. */
    fun sendCartItemRemovedEvent(deletedCartEntry: CartEntry) {
        // An entry with no product sends nothing. A null quantity is sent as 0.
        val product = deletedCartEntry.product ?: return
        GAEcommerceEvents.pushAddRemoveCartItem(
            product, product.code, product.name, deletedCartEntry.quantity ?: 0,
            deletedCartEntry.basePrice?.value, product.brandName, false, "bag screen",
            product.fnlProductData?.planningCategory
        )
    }

    companion object {

        /** Whether out-of-stock bag items offer similar products (remote config). */
        @JvmStatic
        fun isOOSimilarEnabled(): Boolean = ConfigUtils.isSimilarProductsForBagEnabled()

        /**
         * Marks the cart's entries that the delivery estimate found not serviceable, with the
         * reason, so the checkout analytics report them.
         */
        @JvmStatic
        fun updateNSProductsForGA(cart: Cart?, notServiceableProducts: List<ProductDetail>?) {
            // Returns at once when the cart has no entries list or there is nothing to mark.
            if (cart?.entries == null || notServiceableProducts.isNullOrEmpty()) return
            for (productDetail in notServiceableProducts) {
                // Every entry whose product code matches is marked, so two entries of the same
                // product are both flagged. Entries are changed in place on the cart that was
                // passed in.
                cart.entries.filter { it?.product?.code == productDetail.productCode }.forEach { entry ->
                    entry.isServicability = false
                    entry.reasonForNotServiceability = productDetail.reasonForNotServiceability
                }
            }
        }
    }
}

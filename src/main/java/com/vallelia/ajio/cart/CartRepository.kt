/*
 * Turns the bag's content-service calls, which answer through ResponseReceiver callbacks, into
 * cold flows, plus one RxJava Single for the bag and wishlist counts. Each flow method passes a
 * receiver to request, which turns the first answer or error into one DataCallback and then
 * closes. Collecting a flow once therefore makes one service call and yields one value. The label
 * each call gives the service is also the id attached to its failure. loadOOSSimilarCart chains
 * getSimilarProducts calls one after another and folds them into one Boolean, and
 * getCartWishListCount also writes the count into cartStore.
 */
package com.vallelia.ajio.cart

import android.content.Context
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * The bag's calls as flows: each call emits one DataCallback (the answer or the server's error)
 * and completes. The request name goes where the service expects its request label, as CartRepo does.
 */
class CartRepository(private val context: Context) {

    /** Where the bag count and amount are kept between screens. */
    val cartStore: AppPreferences = AppPreferences(context)

    /**
     * Read once, at construction; checkValidUserID asks it on every call whether the user is
     * signed in.
     */
    private val userInformation: UserInformation = UserInformation.getInstance(context)

    /**
     * A helper is asked from the builder on every call; none is kept in this class.
     */
    private fun service(): ContentServiceHelper =
        ContentServiceHelperBuilder.getInstance(context).build(true)

    /**
     * Each collection runs call again with a new receiver, so a flow from here can be collected
     * more than once and every collection makes a new request; the flow ends after the first
     * answer.
     */
    private fun <T> request(requestId: String, call: (ResponseReceiver<T>) -> Unit): Flow<DataCallback<T>> =
        callbackFlow {
            call(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>) {
                    // response.data is passed on as it is, null included, so a success callback
                    // can still carry no data.
                    trySend(DataCallback.onSuccess(response.data))
                    // Closing after the one value ends the flow, which is what lets collect in
                    // loadOOSSimilarCart return and move on to the next entry.
                    close()
                }

                override fun onError(response: Response<DataError>) {
                    // requestId goes along with the server's error so the caller can tell which
                    // call failed.
                    trySend(DataCallback.onFailed<T>(response.data, requestId))
                    close()
                }
            })
            // callbackFlow needs awaitClose to suspend until the receiver calls close; nothing is
            // released when the collector cancels.
            awaitClose { }
        }

    /** A signed-in user needs a cart id, a guest a cart guid, before the bag can be asked for. */
    fun checkValidUserID(): Boolean =
        if (userInformation.isUserOnline) CartSessionData.isCartIDPresent() else CartSessionData.isGUIDPresent()

    /** The bag and wishlist counts; a successful answer is also kept in cartStore. */
    fun getCartWishListCount(): Single<CartCount> = Single.create { emitter ->
        service().getWishListCount(object : ResponseReceiver<CartCount> {
            override fun onResponse(response: Response<CartCount>) {
                val count = response.data
                // An answer without data fails the Single rather than emitting, because RxJava's
                // Single does not accept a null value.
                if (count == null) {
                    // tryOnError drops the error quietly if the subscriber has already disposed,
                    // instead of passing it to RxJava's global error handler.
                    emitter.tryOnError(IllegalStateException("BackGround_CartWishListCount: empty answer"))
                    return
                }
                // The count is stored before the subscriber is told, so any screen that reads
                // cartStore afterwards sees the same number.
                cartStore.setCartCount(count.cartCount)
                emitter.onSuccess(count)
            }

            override fun onError(response: Response<DataError>) {
                // Falls back to the request label when the error carries no data.
                emitter.tryOnError(IllegalStateException(response.data?.toString() ?: "BackGround_CartWishListCount"))
            }
        }, "BackGround_CartWishListCount", false, null)
    }

    /**
     * Both the failure id and the service label are GetCartList, the same pair getCartSPC uses, so
     * a failure from either call reads the same.
     */
    fun getCartData(source: String): Flow<DataCallback<Cart>> =
        request("GetCartList") { service().getCarts(it, "GetCartList", false, null) }

    /** The bag for the payment page; the flags are decided by the server for this cart. */
    fun getCartSPC(
        cartId: String,
        replaceCoupon: Boolean,
        getAllCoupons: Boolean,
        reshuffleCoupons: Boolean,
        removeProductFromCart: Boolean,
        resetCvvCode: Boolean
    ): Flow<DataCallback<Cart>> =
        request("GetCartList") { service().getCarts(it, "GetCartList", false, null) }

    fun mergeCarts(source: String): Flow<DataCallback<Cart>> =
        request("MergeCartList") { service().mergeCarts(it, "MergeCartList", false, null) }

    fun getNewCartId(source: String): Flow<DataCallback<CartIdDetails>> =
        request("NewCartId") { service().getNewCartId(it, "NewCartId", null) }

    fun getNewGuId(source: String): Flow<DataCallback<CartIdDetails>> =
        request("NewGUIId") { service().getNewGuId(it, "NewGUIId", null) }

    fun getQuickView(source: String): Flow<DataCallback<QuickViewProduct>> =
        request("GteQuickView") { service().getQuickView(it, "GteQuickView", false, null) }

    fun updateItemCountForProduct(queryCart: QueryCart, source: String): Flow<DataCallback<UpdateCartEntry>> =
        request("UpdateCartEntry") { service().updateItemCountForProduct(it, queryCart, "UpdateCartEntry", false, null) }

    fun deleteProductFromCart(querySingleData: QuerySingleData, source: String): Flow<DataCallback<NoModel>> =
        request("RemoveCartEntry") { service().deleteProductFromCart(it, querySingleData, "RemoveCartEntry", false, null) }

    fun removeCoupon(querySingleData: QuerySingleData, source: String): Flow<DataCallback<NoModel>> =
        request("RemoveCoupon") { service().removeCoupon(it, querySingleData, "RemoveCoupon", false, null) }

    fun moveToCloset(queryCart: QueryCart, source: String, screen: String): Flow<DataCallback<SaveForLaterResponse>> =
        request("AddtoCloset") { service().addToCloset(it, queryCart, "AddtoCloset", null) }

    fun getProductSize(queryProductDetails: QueryProductDetails, source: String): Flow<DataCallback<Product>> =
        request("CartProductsSizeVariantAuth") {
            service().getProductSize(it, queryProductDetails, "CartProductsSizeVariantAuth", true, null)
        }

    fun getEarnPoint(source: String): Flow<DataCallback<EarnPoint>> =
        request("AJIOEarnPoint") { service().getEarnPoints(it, "AJIOEarnPoint", "", false) }

    fun getAddresses(source: String): Flow<DataCallback<CartDeliveryAddressInfo>> =
        request("GetAddresses") { service().getAddresses(it, "GetAddresses", null) }

    /**
     * page and pageSize reach the service unchanged; paging through the wishlist is left to the
     * caller.
     */
    fun showWishList(page: Int, pageSize: Int, source: String): Flow<DataCallback<ProductsList>> =
        request("ShowWishList") { service().showWishList(it, "ShowWishList", page, pageSize, null) }

    fun getSimilarProducts(productCode: String, source: String): Flow<DataCallback<SimilarProducts>> =
        request("SimilarProductList_2") {
            // The product code goes both into the query and as a separate argument to the service.
            val query = QueryProductDetails()
            query.productCode = productCode
            service().getSimilarProducts(it, query, "SimilarProductList_2", productCode, false, null)
        }

    /** Emits whether any out-of-stock bag item has similar products to offer. */
    fun loadOOSSimilarCart(source: String, oosProducts: ArrayList<CartEntry>?): Flow<Boolean> = flow {
        // Stays false for a null or empty list and when every lookup fails, so false covers failed
        // calls as well as products with nothing similar.
        var anyPresent = false
        for (entry in oosProducts.orEmpty()) {
            // The base product code is preferred over the entry's own code; an entry with neither
            // is skipped and makes no call.
            val code = entry.product?.baseProduct ?: entry.product?.code ?: continue
            // collect returns after the single value because request closes its flow, so the calls
            // run one at a time, in list order.
            getSimilarProducts(code, source).collect { result ->
                if (result.status == DataCallback.SUCCESS && !result.data?.similarProducts.isNullOrEmpty()) {
                    anyPresent = true
                }
            }
            // Stops at the first hit: with three entries where only the second has similar
            // products, two calls are made and true is emitted.
            if (anyPresent) break
        }
        // Exactly one value is emitted, after the loop.
        emit(anyPresent)
    }
}

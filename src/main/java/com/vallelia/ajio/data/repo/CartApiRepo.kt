package com.vallelia.ajio.data.repo

import android.content.Context
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Cart.PanCardVerificationRequest
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.network.api.CartApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryCartWithBundle
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The cart calls of the commerce service for the view models that take their results as an Rx
 * Single or from a coroutine: each answers a DataCallback, success or the service's error.
 * Failures that never reached the service (thrown) become an error DataCallback through
 * handleApiException.
 */
class CartApiRepo @JvmOverloads constructor(context: Context? = null) : BaseRepo {

    private val appContext: Context? = context?.applicationContext

    private fun service(): ContentServiceHelper =
        ContentServiceHelperBuilder.getInstance(appContext ?: AJIOApplication.getContext()).build(true)

    private fun <T> single(call: (ResponseReceiver<T>) -> Unit): Single<DataCallback<T>> {
        return Single.create { emitter ->
            call(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>) {
                    emitter.onSuccess(DataCallback.onSuccess(response.data))
                }

                override fun onError(response: Response<DataError>) {
                    emitter.onSuccess(DataCallback.onFailed(response.data))
                }
            })
        }
    }

    private suspend fun <T> await(call: (ResponseReceiver<T>) -> Unit): DataCallback<T> {
        return suspendCancellableCoroutine { continuation ->
            call(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>) {
                    if (continuation.isActive) continuation.resume(DataCallback.onSuccess(response.data))
                }

                override fun onError(response: Response<DataError>) {
                    if (continuation.isActive) continuation.resume(DataCallback.onFailed(response.data))
                }
            })
        }
    }

    /** A new cart; the service stores its id. */
    val newCartId: Single<DataCallback<CartIdDetails>>
        get() = single { service().getNewCartId(it, "NewCartId", null) }

    /** A new anonymous cart guid; the service stores it. */
    val newGuId: Single<DataCallback<CartIdDetails>>
        get() = single { service().getNewGuId(it, "NewGUIId", null) }

    fun addToCart(queryCart: QueryCart): Single<DataCallback<ProductStockLevelStatus>> =
        single { service().addToCart(it, queryCart, "AddtoCart", null) }

    /**
     * addToCart as a Flow for coroutine callers: one DataCallback, under [requestId] when given
     * ("AddtoCart" otherwise). The screen name only tells which screen asked.
     */
    fun addToCart(queryCart: QueryCart, requestId: String? = null, screenName: String? = null): Flow<DataCallback<ProductStockLevelStatus>> =
        flow { emit(await<ProductStockLevelStatus> { service().addToCart(it, queryCart, requestId ?: "AddtoCart", null) }) }

    fun addToCartWithBundle(queryCartWithBundle: QueryCartWithBundle): Single<DataCallback<NoModel>> =
        single { service().addToCartWithBundle(it, queryCartWithBundle, "addToCartWithBundle", null) }

    fun deleteProductFromCart(querySingleData: QuerySingleData): Single<DataCallback<NoModel>> =
        single { service().deleteProductFromCart(it, querySingleData, "RemoveCartEntry", false, null) }

    suspend fun getNewCartId(): DataCallback<CartIdDetails> =
        await { service().getNewCartId(it, "NewCartId", null) }

    suspend fun getNewGuId(): DataCallback<CartIdDetails> =
        await { service().getNewGuId(it, "NewGUIId", null) }

    /**
     * Adds each product once, one after the other; a product the service refuses does not stop
     * the rest. Answers the results in the order of the codes.
     */
    suspend fun addToCart(productCodes: List<String>): List<DataCallback<ProductStockLevelStatus>> {
        return productCodes.map { code ->
            val queryCart = QueryCart().apply {
                productCode = code
                quantity = 1
            }
            await { service().addToCart(it, queryCart, "AddtoCart", null) }
        }
    }

    fun <T> handleApiException(throwable: Throwable, requestId: String): DataCallback<T> {
        return DataCallback.onError(throwable)
    }

    /** getNewCartId as a Flow for coroutine callers; the screen name only tells which screen asked. */
    fun getNewCartId(screenName: String?): Flow<DataCallback<CartIdDetails>> = flow { emit(getNewCartId()) }

    private val cartApi: CartApi by lazy { ApiServices.create(CartApi::class.java) }

    private fun bearer(): String =
        "Bearer " + UserInformation.getInstance(appContext ?: AJIOApplication.getContext()).secureAccessToken

    /**
     * The assured gifts an order of [orderValue] earns in the cart [cartId]; the service is asked
     * by order value (remote config "url_cart_assured_gift_gamification").
     */
    fun getAssuredGift(cartId: String, orderValue: String): Flow<DataCallback<CartAssuredGiftModel>> =
        apiCall(RequestID.ASSURED_GIFT_REQUEST) {
            val url = String.format(
                FirebaseRemoteConfig.getInstance().getString("url_cart_assured_gift_gamification"), orderValue
            )
            cartApi.getAssuredGift(url, bearer(), RequestID.ASSURED_GIFT_REQUEST)
        }

    /** Sends the PAN the cart asks for to be checked (remote config "url_my_account_pancard_verification"). */
    fun checkForPanCardVerification(panCardVerificationRequest: PanCardVerificationRequest): Flow<DataCallback<Unit>> =
        apiCall(RequestID.PANCARD_VERFICATION_API) {
            cartApi.checkForPanCardVerification(
                FirebaseRemoteConfig.getInstance().getString("url_my_account_pancard_verification"),
                bearer(), RequestID.PANCARD_VERFICATION_API, panCardVerificationRequest
            )
        }
}

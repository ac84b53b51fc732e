package com.vallelia.ajio.cart.shipping.repo

import android.content.Context
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.google.gson.JsonObject
import com.vallelia.ajio.services.data.Payment.PlaceOrder
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.exception.BaseException
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryDeliveryAddress
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import io.reactivex.Single

/**
 * The shipping and checkout page's calls as Singles: each gives the service's answer, or fails
 * with the server's error data (a BaseException). The screen name goes where the service expects its request label.
 */
class ShippingRepo(private val context: Context) {

    private fun service(): ContentServiceHelper =
        ContentServiceHelperBuilder.getInstance(context).build(true)

    private fun <T : Any> single(call: (ResponseReceiver<T>) -> Unit): Single<T> = Single.create { emitter ->
        call(object : ResponseReceiver<T> {
            override fun onResponse(response: Response<T>) {
                val data = response.data
                if (data != null) emitter.onSuccess(data)
                else emitter.tryOnError(IllegalStateException("empty answer"))
            }

            override fun onError(response: Response<DataError>) {
                emitter.tryOnError(BaseException(response.data))
            }
        })
    }

    /** Sets the delivery address on the bag; the answer carries the payment page's data. */
    fun checkoutCart(
        screenName: String,
        deliveryAddress: QueryDeliveryAddress,
        isNewCodRvpFlowEnabled: Boolean?,
        isRvpEnabled: Boolean?,
        isCodEnabled: Boolean?
    ): Single<JsonObject> = single { service().checkoutCart(it, deliveryAddress, screenName, null) }

    fun getShippingEdd(screenName: String, query: QueryCodWithProductCode): Single<EddResult> =
        single { service().getShippingEdd(it, query, screenName, false, null) }

    fun getPEToken(screenName: String): Single<JsonObject> =
        single { service().getPEToken(it, screenName, null) }

    /** Places the order for the current bag; request is the payment's transaction. */
    fun placeOrder(screenName: String, request: String, adId: String): Single<PlaceOrder> =
        single { service().placeOrder(it, request, adId, screenName, null) }
}

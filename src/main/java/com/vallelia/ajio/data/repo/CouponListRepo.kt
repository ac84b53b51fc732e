/*
 * Turns the callback-based content service into RxJava Singles for the offers page. Each property
 * getter builds a new Single, and each subscription builds a service helper and starts its own
 * request under the shared REQUEST_ID. A non-null answer is emitted as is, and every other outcome
 * ends the Single with an IllegalStateException.
 */
package com.vallelia.ajio.data.repo

import android.app.Application
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Offers.OffersList
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import io.reactivex.Single

/**
 * The offers page's two lists as Singles: the bank offers and the coupon (voucher) offers. Each
 * gives the service's answer or fails with the server's error.
 */
class CouponListRepo(private val application: Application) {

    private fun service(): ContentServiceHelper =
        ContentServiceHelperBuilder.getInstance(application).build(true)

    /**
     * The call starts on subscribe, not here. tryOnError drops an error that arrives after
     * disposal instead of sending it to the global error handler.
     */
    private fun <T : Any> single(call: (ResponseReceiver<T>) -> Unit): Single<T> = Single.create { emitter ->
        call(object : ResponseReceiver<T> {
            override fun onResponse(response: Response<T>) {
                val data = response.data
                // RxJava forbids emitting null, so an answer without data becomes an error.
                if (data != null) emitter.onSuccess(data)
                else emitter.tryOnError(IllegalStateException("empty answer"))
            }

            override fun onError(response: Response<DataError>) {
                // The message is the error data's text form, or null when the error carries no
                // data.
                emitter.tryOnError(IllegalStateException(response.data?.toString()))
            }
        })
    }

    /** The bank offers. */
    val offerBankList: Single<BankOffer>
        get() = single { service().getOfferBankList(it, REQUEST_ID, false, null) }

    /** The coupon offers. */
    val offerCouponList: Single<OffersList>
        get() = single { service().getOfferCouponList(it, REQUEST_ID, false, null) }

    companion object {
        /**
         * The bank list and the coupon list are both requested under this one id.
         */
        private const val REQUEST_ID = "CouponList"
    }
}

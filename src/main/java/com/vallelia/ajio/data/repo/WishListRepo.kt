/*
 * Serves the wishlist screens through two request paths: the content service helper's callback
 * calls, turned into Singles by fromReceiver, and a Retrofit interface for the size chart whose
 * replies are mapped through ApiErrorRepo. It also pushes the analytics events for a product
 * removed from the closet and forwards thrown errors to ApiErrorRepo, with a static entry point
 * for Java callers. The Retrofit interface is created lazily once, while a service helper is built
 * afresh for each callback call.
 */
package com.vallelia.ajio.data.repo

import android.app.Application
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.services.data.Closet.WishListSizeChartRequestBody
import com.vallelia.ajio.services.data.Closet.WishlistSizeChartResponse
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.services.helper.UrlHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The wishlist (closet) calls in their Rx form: each Single emits the answer as a DataCallback (a
 * failed answer becomes a DataCallback error); a thrown call reaches the subscriber's error
 * consumer, which hands it to handleApiException.
 */
class WishListRepo(private val application: Application) : BaseRepo {

    /** The wishlist's size-chart service. */
    internal interface WishListApi {
        @POST
        fun getSizeChart(
            @Url url: String,
            @Header("RequestId") requestId: String,
            @Body body: WishListSizeChartRequestBody
        ): Single<retrofit2.Response<WishlistSizeChartResponse>>
    }

    private val wishListApi: WishListApi by lazy { ApiServices.create(WishListApi::class.java) }

    private fun service() = ContentServiceHelperBuilder.getInstance(application).build(true)

    /**
     * Both the reply and the error reply are emitted as successes, so this Single fails only if
     * start itself throws. A reply with null data still becomes DataCallback.onSuccess(null). The
     * request starts when subscribed, and only the result moves to the main thread.
     */
    private fun <T> fromReceiver(start: (ResponseReceiver<T>) -> Unit): Single<DataCallback<T>> =
        Single.create<DataCallback<T>> { emitter ->
            start(object : ResponseReceiver<T> {
                override fun onResponse(response: Response<T>?) {
                    emitter.onSuccess(DataCallback.onSuccess(response?.data))
                }

                override fun onError(response: Response<DataError>?) {
                    emitter.onSuccess(DataCallback.onFailed(response?.data))
                }
            })
        }.observeOn(AndroidSchedulers.mainThread())

    /** A page of the wishlist; a background refresh is logged under its own request id. */
    @JvmOverloads
    fun getWishList(currentPage: Int, pageSize: Int, isBackground: Boolean = false): Single<DataCallback<ProductsList>> =
        fromReceiver { receiver ->
            service().showWishList(receiver, if (isBackground) "BackGround_ShowWishList" else "ShowWishList",
                currentPage, pageSize, null)
        }

    fun getProductSize(queryProductDetails: QueryProductDetails): Single<DataCallback<Product>> =
        fromReceiver { receiver ->
            service().getProductSize(receiver, queryProductDetails, "CartProductsSizeVariantAuth", true, null)
        }

    fun getSizeChartForProduct(requestBody: WishListSizeChartRequestBody): Single<DataCallback<WishlistSizeChartResponse>> {
        val url = UrlHelper.getInstance().getApiUrl("closet", "wishlist_size_chart")
        return wishListApi.getSizeChart(url, SIZE_CHART_REQUEST, requestBody)
            .map { response ->
                val body = response.body()
                // An unsuccessful status and an empty body both become an error callback built by
                // handleApiError under the size-chart request id. The call itself runs on the io
                // scheduler.
                if (response.isSuccessful && body != null) DataCallback.onSuccess(body)
                else ApiErrorRepo.handleApiError<WishlistSizeChartResponse>(response, SIZE_CHART_REQUEST)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Reports a product taken out of the closet (nothing for a null product). */
    fun removedFromClosetAnalytics(product: Product?, screenName: String) {
        if (product == null) return
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Delete From Closet", "Delete Button", screenName)
        FirebaseEvents.getInstance().pushProductEvent("delete_from_closet", product, 2)
    }

    /**
     * Forwards with ApiErrorRepo's default flags, unlike the wishlist variant below, which passes
     * false and the wishlist screen name.
     */
    fun <T> handleApiException(throwable: Throwable?, requestId: String): DataCallback<T> =
        ApiErrorRepo.handleApiException(throwable, requestId)

    /** As handleApiException, logged as an error of the wishlist screen. */
    fun <T> handleApiExceptionForWishList(throwable: Throwable?, requestId: String): DataCallback<T> =
        ApiErrorRepo.handleApiException(throwable, requestId, false, "wishlist")

    companion object {
        private const val SIZE_CHART_REQUEST = "wishlistSizeChart"

        // @JvmStatic lets Java call this without going through the companion. The error is always
        // mapped under the ShowWishList request id, whatever id the failed call used.
        @JvmStatic
        fun handleWishListError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, "ShowWishList")
    }
}

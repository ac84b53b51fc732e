/*
 * Issues the product page's network requests through the content service helper and hands each
 * result back as a DataCallback success or failure. Most methods build the helper from the
 * application context, start one request tagged with a fixed id string, and set the outcome into
 * the caller's MutableLiveData from the matching callback. The two suspend functions return that
 * outcome directly instead, resuming a cancellable coroutine from whichever callback comes first.
 * Product details responses have their potentialPromotions filtered through removeExpiredOffer
 * before they are delivered. cancelRequests cancels only the tags listed in requestIds, and the
 * recently viewed, size recommendation, wishlist count and RTB tags are not among them.
 */
package com.vallelia.ajio.data.repo

import android.text.TextUtils
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Capsule.Capsule
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import com.vallelia.ajio.utility.preferences.AppPreferences
import java.text.ParseException
import unnamed.DateUtils
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PDPRepo : BaseRepo {

    /**
     * Built when the repo is constructed; its only use here is supplying the ad id for
     * sendRTBRequest.
     */
    val appPreferences = AppPreferences(AJIOApplication.getContext())

    /**
     * Tags that cancelRequests cancels; each must match the tag string a request method passes to
     * the helper, or that request is left running.
     */
    val requestIds = arrayOf("AddtoCart", "BackGround_SimilarProductList", "AddtoCloset", "ProductDetails",
            "BackGround_ProductEnsamble", "BackGround_PDPCapsule", "PdpEddCheck")

    fun addToCloset(queryCart: QueryCart, addToClosetObservable: MutableLiveData<DataCallback<SaveForLaterResponse>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).addToCloset(object : ResponseReceiver<SaveForLaterResponse> {
            override fun onError(response: Response<DataError>) {
                // Assigning value (setValue) is only allowed on the main thread in LiveData, so
                // these callbacks must be delivered there; the error payload travels inside the
                // failure.
                addToClosetObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<SaveForLaterResponse>) {
                addToClosetObservable.value = DataCallback.onSuccess(response.data)
            }
        }, queryCart, "AddtoCloset", null)
    }

    fun cancelRequests() {
        // Cancels tag by tag in array order, fetching the helper again for each one.
        for (reqId in requestIds) {
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).cancel(reqId)
        }
    }

    fun getEnsamble(query: QueryProductDetails, isDeviceMobile: Boolean, ensambleObservable: MutableLiveData<DataCallback<Encapsule>>) {
        // isDeviceMobile is forwarded unchanged; this repo does not read it.
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getEnsamble(object : ResponseReceiver<Encapsule> {
            override fun onError(response: Response<DataError>) {
                ensambleObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<Encapsule>) {
                ensambleObservable.value = DataCallback.onSuccess(response.data)
            }
        }, query, "BackGround_ProductEnsamble", true, isDeviceMobile, null)
    }

    fun getPDPCapsule(query: QueryProductDetails, pdpCapsuleObservable: MutableLiveData<DataCallback<Capsule>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getPDPCapsule(object : ResponseReceiver<Capsule> {
            override fun onError(response: Response<DataError>) {
                pdpCapsuleObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<Capsule>) {
                pdpCapsuleObservable.value = DataCallback.onSuccess(response.data)
            }
        }, query, "BackGround_PDPCapsule", true, null)
    }

    fun getProductDetails(query: QueryProductDetails, productDetailsObservable: MutableLiveData<DataCallback<Product>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getProductDetails(object : ResponseReceiver<Product> {
            override fun onError(response: Response<DataError>) {
                productDetailsObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<Product>) {
                val temp = response.data
                // The elvis binds before the comparison, so this reads (size ?: 0) > 0: it holds
                // only for a non-null, non-empty list.
                if (temp.potentialPromotions != null && temp.potentialPromotions?.size ?: 0 > 0) {
                    // A copy is passed because removeExpiredOffer clears and refills the list it
                    // receives; the filtered copy then replaces the field.
                    temp.potentialPromotions = removeExpiredOffer(ArrayList(temp.potentialPromotions!!))
                }
                // The product is posted whether or not any promotions were removed.
                productDetailsObservable.value = DataCallback.onSuccess(temp)
            }
        }, query, "ProductDetails", true, null)
    }

    fun getProductEdd(query: QueryCodWithProductCode, pdpProductEddObservable: MutableLiveData<DataCallback<EddResult>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getProductEdd(object : ResponseReceiver<EddResult> {
            override fun onError(response: Response<DataError>) {
                pdpProductEddObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<EddResult>) {
                // EDD results are passed through without any filtering.
                pdpProductEddObservable.value = DataCallback.onSuccess(response.data)
            }
        }, query, "PdpEddCheck", false, null)
    }

    fun getRecentlyViewedProducts(productCodes: String?, recentlyViewedProductsObservable: MutableLiveData<DataCallback<RecentlyViewedProducts>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getRecentlyViewedProducts(object : ResponseReceiver<RecentlyViewedProducts> {
            override fun onError(response: Response<DataError>) {
                recentlyViewedProductsObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<RecentlyViewedProducts>) {
                recentlyViewedProductsObservable.value = DataCallback.onSuccess(response.data)
            }
        }, productCodes, "BackGround_RecentlyViewedProductList", true, null)

    }

    fun getRecommendedUserSize(objProductUserSizeRecomData: ProductUserSizeRecomData
                               , productUserSizeRecomObservable: MutableLiveData<DataCallback<ProductUserSizeRecomResponse>>) {
        // Unlike the other calls, the boolean comes before the tag and no trailing null is passed.
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getProductUserRecomSize(object : ResponseReceiver<ProductUserSizeRecomResponse> {
            override fun onError(response: Response<DataError>) {
                productUserSizeRecomObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<ProductUserSizeRecomResponse>) {
                productUserSizeRecomObservable.value = DataCallback.onSuccess(response.data)
            }

        }, objProductUserSizeRecomData, true, "BackGround_GetProductUserSizeRecom")

    }

    /**
     * pagination is forwarded as given; callers that omit it get the default.
     */
    fun getSimilarProducts(query: QueryProductDetails, similarProductsObservable: MutableLiveData<DataCallback<SimilarProducts>>, pagination: String? = "") {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getSimilarProducts(object : ResponseReceiver<SimilarProducts> {
            override fun onError(response: Response<DataError>) {
                similarProductsObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<SimilarProducts>) {
                similarProductsObservable.value = DataCallback.onSuccess(response.data)
            }

        }, query, pagination, "BackGround_SimilarProductList", true, null)
    }

    fun getWishListCount(wishlistCountObservable: MutableLiveData<DataCallback<CartCount>>) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).getWishListCount(object : ResponseReceiver<CartCount> {
            override fun onError(response: Response<DataError>) {
                wishlistCountObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<CartCount>) {
                // The count is delivered as a CartCount, the same model the cart count uses.
                wishlistCountObservable.value = DataCallback.onSuccess(response.data)
            }
        }, "BackGround_CartWishListCount", false, null)
    }


    // Keeps promotions without an end date or whose end date is still ahead; if a date can't be parsed the list is returned unchanged.
    fun removeExpiredOffer(potentialPromotions: ArrayList<ProductPromotion>): ArrayList<ProductPromotion>? {
        // Collects the survivors separately so the input list is only changed once every date has
        // parsed.
        val tempIds = ArrayList<ProductPromotion>()
        for (id in potentialPromotions) {
            // A promotion with a null or empty endDate is treated as open-ended and kept.
            if (!TextUtils.isEmpty(id.endDate)) {
                // The pattern is handed to DateUtils.parseDateToMillis as given, so endDate
                // strings have to match it exactly, including the trailing offset text.
                val formatter = "yyyy-MM-dd'T'HH:mm:ss+0530"
                val timeInMillies: Long
                try {
                    timeInMillies = DateUtils.parseDateToMillis(id.endDate, formatter)
                    // A strict comparison, so a promotion whose end time equals the current time
                    // is dropped. Example: with now at 1000 ms, an endDate of 2000 is kept and one
                    // of 500 is removed.
                    if (System.currentTimeMillis() < timeInMillies) {
                        tempIds.add(id)
                    }
                } catch (e: ParseException) {
                    // One bad date aborts the whole filter: the original list comes back whole,
                    // including promotions already judged expired, and tempIds is discarded.
                    return potentialPromotions
                }

            } else {
                // Example: for [no date, past, future] the result is [no date, future], keeping
                // the input order.
                tempIds.add(id)
            }
        }
        // Clears and refills the list it was given, in place, and returns that same instance, so
        // callers that want to keep their own list have to pass a copy.
        potentialPromotions.clear()
        potentialPromotions.addAll(tempIds)
        return potentialPromotions
    }

    fun sendRTBRequest(Url: String, rtbRequestObservable: MutableLiveData<DataCallback<NoModel>>) {
        // The ad id is read from preferences at call time and sent along with the caller's Url
        // under its own tag.
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).sendRTBRequest(object : ResponseReceiver<NoModel> {
            override fun onError(response: Response<DataError>) {
                rtbRequestObservable.value = DataCallback.onFailed(response.data)
            }

            override fun onResponse(response: Response<NoModel>) {
                rtbRequestObservable.value = DataCallback.onSuccess(response.data)
            }
        }, "BackGround_RTB_Request", Url, appPreferences.getAdId())
    }

    /**
     * getProductEdd answered as one result instead of on an observable (the product page loads the
     * COD/delivery check and the product details side by side). A call that could not be made
     * answers a failure.
     */
    suspend fun fetchProductEdd(query: QueryCodWithProductCode): DataCallback<EddResult> =
        suspendCancellableCoroutine { continuation ->
            val started = ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
                .getProductEdd(object : ResponseReceiver<EddResult> {
                    // The isActive guard keeps a late or second callback from resuming the
                    // continuation twice, which would throw; once the coroutine is cancelled, the
                    // result is simply ignored.
                    override fun onError(response: Response<DataError>) {
                        if (continuation.isActive) continuation.resume(DataCallback.onFailed(response.data))
                    }

                    override fun onResponse(response: Response<EddResult>) {
                        // Shares the "PdpEddCheck" tag with getProductEdd, so cancelRequests
                        // reaches this request as well.
                        if (continuation.isActive) continuation.resume(DataCallback.onSuccess(response.data))
                    }
                }, query, "PdpEddCheck", false, null)
            // getProductEdd reports whether it started the request; when it did not, no callback
            // will come, so the coroutine is resumed here with a failure that carries no error
            // data.
            if (!started && continuation.isActive) continuation.resume(DataCallback.onFailed(null))
        }

    /** getProductDetails answered as one result (expired offers dropped as there). */
    suspend fun fetchProductDetails(query: QueryProductDetails): DataCallback<Product> =
        suspendCancellableCoroutine { continuation ->
            val started = ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
                .getProductDetails(object : ResponseReceiver<Product> {
                    // No invokeOnCancellation is registered, so cancelling the caller's coroutine
                    // does not stop the network request; its answer is just dropped.
                    override fun onError(response: Response<DataError>) {
                        if (continuation.isActive) continuation.resume(DataCallback.onFailed(response.data))
                    }

                    override fun onResponse(response: Response<Product>) {
                        val product = response.data
                        // A null product skips the filter and is still delivered as a success
                        // carrying null.
                        if (product != null && !product.potentialPromotions.isNullOrEmpty()) {
                            // Copied first for the same reason as in getProductDetails, since
                            // removeExpiredOffer mutates its argument.
                            product.potentialPromotions = removeExpiredOffer(ArrayList(product.potentialPromotions!!))
                        }
                        if (continuation.isActive) continuation.resume(DataCallback.onSuccess(product))
                    }
                }, query, "ProductDetails", true, null)
            // Mirrors fetchProductEdd: a request that was never started resolves at once as a
            // failure with null data.
            if (!started && continuation.isActive) continuation.resume(DataCallback.onFailed(null))
        }
}

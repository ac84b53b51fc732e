package com.vallelia.ajio.data.repo

import android.app.Application
import com.vallelia.ajio.services.data.Cart.CouponList
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.query.QuerySingleData
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The cart's coupon calls (CouponViewModel's repository): applying a voucher to the cart and the
 * cart's sorted coupon lists. Each call is one flow emitting a DataCallback; a failed answer or a
 * thrown call becomes a DataCallback error. As with the commerce client, a call needs the user id
 * and the cart id (the cart of a logged-in user, the guest cart otherwise): without them there is
 * no request and no flow (null).
 */
class CouponRepo(private val application: Application) : BaseRepo {

    internal interface CouponApi {

        @POST
        suspend fun applyCoupon(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Header("RequestId") requestId: String,
            @Query("voucherId") voucherId: String?
        ): Response<ResponseBody>

        @GET
        suspend fun getSortedListsOfCoupons(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Header("RequestId") requestId: String,
            @Query("employeeOfferRestriction") employeeOfferRestriction: Boolean?
        ): Response<CouponList>
    }

    private val couponApi: CouponApi by lazy { ApiServices.create(CouponApi::class.java) }

    private val userInformation: UserInformation
        get() = UserInformation.getInstance(application)

    /** The cart url of [key] for the current user and cart, or null when either id is missing. */
    private fun cartUrl(key: String): String? {
        val user = userInformation
        val userId = user.userId
        val cartId = user.getAbsoluteCartId(user.isUserOnline)
        if (userId.isNullOrEmpty() || cartId.isNullOrEmpty()) return null
        return UrlHelper.getInstance().getApiUrl("cart", key, userId, cartId)
    }

    /** Applies the voucher whose code [querySingleData] holds to the cart. */
    fun applyCoupon(querySingleData: QuerySingleData): Flow<DataCallback<ResponseBody>>? {
        val url = cartUrl("apply_coupon") ?: return null
        return apiCall(RequestID.APPLY_COUPON) {
            couponApi.applyCoupon(url, userInformation.authToken, RequestID.APPLY_COUPON, querySingleData.data)
        }
    }

    /**
     * The cart's coupons, sorted by the service into its lists; with the employee offer
     * restriction on, the service is told so (the flag is sent only when on).
     */
    fun getSortedListsOfCoupons(isEmployeeOfferRestriction: Boolean): Flow<DataCallback<CouponList>>? {
        val url = cartUrl("coupon_list") ?: return null
        return apiCall(RequestID.SORTED_LIST_OF_COUPON) {
            couponApi.getSortedListsOfCoupons(
                url, userInformation.authToken, RequestID.SORTED_LIST_OF_COUPON,
                if (isEmployeeOfferRestriction) true else null
            )
        }
    }
}

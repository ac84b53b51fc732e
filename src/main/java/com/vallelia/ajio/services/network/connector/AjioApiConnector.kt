package com.vallelia.ajio.services.network.connector

import com.vallelia.ajio.services.network.AjioOkHttpClient
import com.vallelia.ajio.services.network.api.AjioCashApi
import com.vallelia.ajio.services.network.api.BannerAdsServiceApi
import com.vallelia.ajio.services.network.api.CustomerReviewsApi
import com.vallelia.ajio.services.network.api.FleekApi
import com.vallelia.ajio.services.network.api.HomeApi
import com.vallelia.ajio.services.network.api.NavigationTypeApi
import com.vallelia.ajio.services.network.api.OrderDetailApi
import com.vallelia.ajio.services.network.api.OrderListApi
import com.vallelia.ajio.services.network.api.PaymentApi
import com.vallelia.ajio.services.network.api.PlpApi
import com.vallelia.ajio.services.network.api.ReferralApi
import com.vallelia.ajio.services.network.api.RtoAPI
import com.vallelia.ajio.services.network.api.SearchApi
import com.vallelia.ajio.services.network.api.UserApi
import com.vallelia.ajio.ratings.repo.RatingsApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Makes the Retrofit clients of the app's own services. They share one Retrofit instance, built on
 * first use over the app's OkHttp client (AjioOkHttpClient must be built before); every call names
 * its full url, so the base url only completes relative paths. Plain strings go and come as they
 * are (a request body already written as JSON); everything else through Gson.
 */
object AjioApiConnector {

    private var retrofit: Retrofit? = null

    private fun getRetrofit(): Retrofit {
        retrofit?.let { return it }
        return Retrofit.Builder()
            .baseUrl("https://www.storefront.example/")
            .client(AjioOkHttpClient.okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }

    private fun <T> create(api: Class<T>): T = getRetrofit().create(api)

    @get:JvmName("searchApiValue")
    val searchApi: SearchApi by lazy { create(SearchApi::class.java) }

    @get:JvmName("plpApiValue")
    val plpApi: PlpApi by lazy { create(PlpApi::class.java) }

    @JvmStatic
    fun getSearchApi(): SearchApi = searchApi

    @JvmStatic
    fun getPlpApi(): PlpApi = plpApi

    @JvmStatic
    fun getOrderDetailApi(): OrderDetailApi = create(OrderDetailApi::class.java)

    @JvmStatic
    fun getOrderListApi(): OrderListApi = create(OrderListApi::class.java)

    @JvmStatic
    fun getAjioCashApi(): AjioCashApi = create(AjioCashApi::class.java)

    /** The product reviews client of the PDP. */
    @JvmStatic
    fun gePDPReviewsApi(): CustomerReviewsApi = create(CustomerReviewsApi::class.java)

    @JvmStatic
    fun getHomeApi(): HomeApi = create(HomeApi::class.java)

    @JvmStatic
    fun getNavigationTypeApi(): NavigationTypeApi = create(NavigationTypeApi::class.java)

    @JvmStatic
    fun getReferralApi(): ReferralApi = create(ReferralApi::class.java)

    @JvmStatic
    fun getFleekApi(): FleekApi = create(FleekApi::class.java)

    @JvmStatic
    fun getUserApi(): UserApi = create(UserApi::class.java)

    @JvmStatic
    fun getBannerAdsApi(): BannerAdsServiceApi = create(BannerAdsServiceApi::class.java)

    @JvmStatic
    fun getPaymentApi(): PaymentApi = create(PaymentApi::class.java)

    /** The RTO (return to origin) feedback service, for the singleton component's RTO module. */
    @JvmStatic
    fun getRtoApi(): RtoAPI = create(RtoAPI::class.java)

    @JvmStatic
    fun getRatingsApi(): RatingsApi = create(RatingsApi::class.java)
}

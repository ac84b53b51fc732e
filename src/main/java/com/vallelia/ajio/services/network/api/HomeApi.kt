package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.options.CuratedWidget
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The home page service: a page's content, the home categories and the recently viewed products. */
interface HomeApi {

    @GET
    fun getHomeContent(
        @Url url: String,
        @Header("RequestId") requestId: String
    ): Single<Response<HomeContentData>>

    @GET
    fun getHomeCategory(
        @Url url: String,
        @Header("RequestId") requestId: String
    ): Single<Response<HomeCategory>>

    @GET
    fun getRecentlyViewed(@Url url: String): Single<Response<RecentlyViewedProducts>>

    /** A curated widget's items, for the widget's feed, level, store and category. */
    @GET
    fun getCuratedWidget(
        @Url url: String,
        @QueryMap query: Map<String, String>,
        @Header("RequestId") requestId: String
    ): Single<Response<CuratedWidget>>
}

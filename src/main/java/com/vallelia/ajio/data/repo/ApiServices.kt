package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.helper.UrlHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit services of the repositories written here (UserRepo, RtbRepo, AddressRepo): one
 * Retrofit on the app's base url, Gson bodies and Rx calls; full urls (@Url) go where they say.
 */
internal object ApiServices {

    private val retrofit: Retrofit by lazy {
        val base = UrlHelper.getBaseUrl().ifEmpty { "https://localhost/" }
        Retrofit.Builder()
            .baseUrl(if (base.endsWith("/")) base else "$base/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}

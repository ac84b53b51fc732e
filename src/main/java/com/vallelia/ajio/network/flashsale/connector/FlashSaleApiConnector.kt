/*
 * Builds one Retrofit instance over the shared flash sale OkHttpClient, using RxJava2 call
 * adapters and a lenient Jackson converter. Each getter creates the matching API interface from
 * that instance. Because the client is read when this object is initialized,
 * FSOkHttpClient.Builder.build must already have run.
 */
package com.vallelia.ajio.network.flashsale.connector

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.vallelia.ajio.network.flashsale.api.FlashSaleAddressApi
import com.vallelia.ajio.network.flashsale.api.FlashSaleApi
import com.vallelia.ajio.network.flashsale.api.FlashSaleAuthApi
import com.vallelia.ajio.network.flashsale.api.FlashSaleHomeApi
import com.vallelia.ajio.network.flashsale.api.FlashSaleInvetoryApi
import com.vallelia.ajio.network.flashsale.api.FlashSaleOrderApi
import com.vallelia.ajio.network.flashsale.api.FlashSaleTimeInfoApi
import com.vallelia.ajio.network.flashsale.client.FSOkHttpClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

object FlashSaleApiConnector {

    /**
     * Stays null until the first getRetrofit call, then caches the built instance.
     */
    private var retrofit: Retrofit? = null

    /**
     * This is evaluated once, on first access to this object. If FSOkHttpClient has not been built
     * yet, that first access fails.
     */
    private val okHttpClient: OkHttpClient = FSOkHttpClient.okHttpClient

    /**
     * The converter and adapter factories are created once and reused by the single Retrofit
     * instance.
     */
    private val jacksonConverterFactory = JacksonConverterFactory.create(jacksonObjectMapper())
    private val rxCallAdapterFactory = RxJava2CallAdapterFactory.create()

    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            return Retrofit.Builder()
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .addConverterFactory(jacksonConverterFactory)
                    .baseUrl("https://www.storefront.example")
                    .client(okHttpClient)
                    .build()
                    .also { retrofit = it }
        }
        // By this point retrofit is non-null, so the cast always succeeds.
        return retrofit as Retrofit
    }

    /**
     * JSON fields that the response models do not declare are skipped instead of causing a parse
     * failure.
     */
    fun jacksonObjectMapper(): ObjectMapper {
        val objectMapper = ObjectMapper()
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        //Do not fail when @JsonIgnoreProperties is present in Response Models
        objectMapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false)

        return objectMapper

    }

    /**
     * Each call creates a new proxy, but every proxy shares the one cached Retrofit instance and
     * its client.
     */
    fun getFlashSaleApi(): FlashSaleApi =
            getRetrofit().create(FlashSaleApi::class.java)

    fun getFlashSaleAuthApi(): FlashSaleAuthApi =
            getRetrofit().create(FlashSaleAuthApi::class.java)

    fun getFlashSaleHomeApi(): FlashSaleHomeApi =
            getRetrofit().create(FlashSaleHomeApi::class.java)

    fun getFlashSaleInventoryApi(): FlashSaleInvetoryApi =
            getRetrofit().create(FlashSaleInvetoryApi::class.java)

    fun getFlashSaleAddressApi(): FlashSaleAddressApi =
            getRetrofit().create(FlashSaleAddressApi::class.java)

    fun getFlashSaleOrderApi(): FlashSaleOrderApi =
            getRetrofit().create(FlashSaleOrderApi::class.java)

    fun getFlashSaleTimeInfoApi(): FlashSaleTimeInfoApi =
            getRetrofit().create(FlashSaleTimeInfoApi::class.java)
}

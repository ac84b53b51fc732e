/*
 * Implements the repository by passing url, headers and params unchanged to BannerAdsServiceApi.
 * NetworkModule builds a new instance for each injection.
 */
package com.vallelia.ajio.jiobannerads

import com.google.gson.JsonObject
import com.vallelia.ajio.services.network.api.BannerAdsServiceApi
import retrofit2.Response
import javax.inject.Inject

/**
 * Asks the banner ads service directly; nothing is cached.
 */
class BannerAdsRepositoryImpl @Inject constructor(
    private val bannerAdsService: BannerAdsServiceApi
) : BannerAdsRepository {

    /**
     * Exceptions from the service propagate from here, and BannerAdUseCase catches them.
     */
    override suspend fun getBannerAds(
        url: String,
        headers: Map<String, String>,
        params: Map<String, String>
    ): Response<JsonObject> = bannerAdsService.getBannerAds(url, headers, params)
}

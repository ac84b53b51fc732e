package com.vallelia.ajio.jiobannerads.domain

import com.google.gson.JsonObject
import com.vallelia.ajio.jiobannerads.BannerAdsRepository
import javax.inject.Inject

/**
 * Fetches a page's banner ads. A failed call, an error status or an empty body all give null.
 */
class BannerAdUseCase @Inject constructor(private val bannerAdsRepository: BannerAdsRepository) {

    suspend fun getBannerAds(
        url: String,
        headers: Map<String, String> = emptyMap(),
        params: Map<String, String> = emptyMap()
    ): JsonObject? {
        if (url.isEmpty()) return null
        return try {
            val response = bannerAdsRepository.getBannerAds(url, headers, params)
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            null
        }
    }
}

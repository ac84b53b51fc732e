/*
 * Declares the one suspend call behind BannerAdUseCase, returning the raw Retrofit response so the
 * caller judges status and body.
 */
package com.vallelia.ajio.jiobannerads

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Source of the banner ads payloads.
 */
interface BannerAdsRepository {
    suspend fun getBannerAds(
        url: String,
        headers: Map<String, String>,
        params: Map<String, String>
    ): Response<JsonObject>
}

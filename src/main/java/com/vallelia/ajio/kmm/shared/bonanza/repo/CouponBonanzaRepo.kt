/*
 * Sends the coupon bonanza requests through a lazily built OkHttp client on the IO dispatcher and
 * wraps each outcome in a BaseResponse. Both public calls share one post path, so they differ only
 * by the url the caller passes. The client version is read from Platform at call time, so a
 * version set with setClientVersion goes with every request made after it.
 */
package com.vallelia.ajio.kmm.shared.bonanza.repo

import com.google.gson.Gson
import com.vallelia.ajio.kmm.shared.Platform
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfo
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfoRequest
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The shared client's coupon bonanza calls: the coupons on offer, those unlocked and the coin
 * balance, and the purchase of coupons. Each posts the request (without its token, which goes in
 * the Authorization header) to the url and reads a [CouponBonanzaInfo].
 */
object CouponBonanzaRepo {

    private val client by lazy { OkHttpClient() }
    private val gson = Gson()

    suspend fun fetchCouponBonanzaDetails(
        requestId: String, url: String, request: CouponBonanzaInfoRequest
    ): BaseResponse<CouponBonanzaInfo> = post(requestId, url, request)

    suspend fun purchaseCoupons(
        requestId: String, url: String, request: CouponBonanzaInfoRequest
    ): BaseResponse<CouponBonanzaInfo> = post(requestId, url, request)

    private suspend fun post(
        requestId: String, url: String, request: CouponBonanzaInfoRequest
    ): BaseResponse<CouponBonanzaInfo> = withContext(Dispatchers.IO) {
        try {
            val body = gson.toJsonTree(request.copy(authorization = null)).asJsonObject
            val builder = Request.Builder().url(url)
                .post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
                .header("RequestId", requestId)
            // A null or empty token adds no Authorization header at all.
            request.authorization?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
            Platform.clientVersion?.let { builder.header("client_version", it) }
            // use closes the response even when reading or parsing the body throws.
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string()
                // A successful status with an empty body still counts as a failure and carries
                // that status code.
                if (!response.isSuccessful || text.isNullOrEmpty()) {
                    BaseResponse.onFailed(response.code)
                } else {
                    BaseResponse.onSuccess(gson.fromJson(text, CouponBonanzaInfo::class.java))
                }
            }
        } catch (e: Exception) {
            // Network, serialization and Gson parse errors end here with no status code.
            BaseResponse.onFailed(null, e)
        }
    }
}

package com.vallelia.ajio.analytics

import com.google.gson.Gson

object AnalyticsUtil {

    /** Reads the "enable_my_rewards_status" config JSON; null when it is empty or not JSON. */
    @JvmStatic
    fun mapperToMyRewardsOption(json: String?): MyRewardsOption? {
        if (json.isNullOrBlank()) return null
        return try {
            Gson().fromJson(json, MyRewardsOption::class.java)
        } catch (e: Exception) {
            null
        }
    }
}

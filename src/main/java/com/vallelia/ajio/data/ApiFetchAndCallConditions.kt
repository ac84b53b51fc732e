package com.vallelia.ajio.data

/**
 * What a repository does with a cached reply (preference) and the live data when it loads: call
 * the API only, set the live data and store the reply, set the live data from the cache and call
 * the API, or only store the reply.
 */
enum class ApiFetchAndCallConditions {
    CallApiOnly,
    SetLiveDataAndPreference,
    SetLiveDataAndCallApi,
    SetPreferenceOnly
}

/*
 * Delegates home-screen loading to the shared HomeRepo. getHomeData forwards the screen info, URL,
 * request and optional extra body parameters and headers unchanged, then returns the repository's
 * BaseResponse to the caller as is.
 */
package com.vallelia.ajio.home

import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.repo.HomeRepo

/**
 * UI side wrapper around [HomeRepo] for loading home data.
 */
class HomeResponseUiSideWrapper {

    suspend fun getHomeData(
        screenInfo: ScreenInfo,
        url: String,
        homeReq: HomeReq,
        extraBodyParams: Map<String, String>? = null,
        extraHeaders: Map<String, String>? = null
    ): BaseResponse<HomeData> {
        // The extra maps are passed through as given, including null when the caller omits them.
        val response =
            HomeRepo.getHomeData(
                screenInfo,
                url,
                homeReq,
                extraBodyParams,
                extraHeaders
            )
        homeReq.isRecentlyViewedEnabled()
        return response
    }
}

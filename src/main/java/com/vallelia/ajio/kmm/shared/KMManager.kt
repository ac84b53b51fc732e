package com.vallelia.ajio.kmm.shared

import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.repo.HomeRepo

/**
 * The entry to the shared (multiplatform) module from the app: [getNativeModules] gives the calls
 * the native screens make into it.
 */
object KMManager {

    private val nativeModules = NativeModules()

    @JvmStatic
    fun getNativeModules(): NativeModules = nativeModules

    /** The shared module's calls for the native screens. */
    class NativeModules {

        /** A category (store) landing page: the CMS page at [url], laid out for [screenInfo]. */
        suspend fun getCategoryData(
            screenInfo: ScreenInfo,
            url: String,
            homeReq: HomeReq,
            extraBodyParams: Map<String, String>? = null,
            extraHeaders: Map<String, String>? = null
        ): BaseResponse<HomeData> = HomeRepo.getHomeData(screenInfo, url, homeReq, extraBodyParams, extraHeaders)
    }
}

/*
 * Loads CMS home data for the early access banner and exposes the result as state.
 * fetchCMSBannerData starts a HomeDataLoader in viewModelScope and hands it this view model.
 * responseState begins at API_LOADING and becomes API_EXCEPTION if the coroutine throws. cmsDataSF
 * and mutableWidgetData expose that same state under other types and names. canCallCMSBanner
 * decides whether the banner should be requested at all.
 */
package com.vallelia.ajio.earlyaccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.util.CommonFlow
import com.vallelia.ajio.kmm.shared.util.asCommonFlow
import com.vallelia.ajio.utility.SaleUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsHelper
import unnamed.HomeDataLoader

class EarlyAccessViewModel : ViewModel() {

    /**
     * Collectors see API_LOADING until a response or an exception replaces it.
     */
    val responseState: MutableStateFlow<BaseResponse<HomeData>> =
        MutableStateFlow(BaseResponse(ResponseStatusType.API_LOADING))

    /**
     * Wraps responseState for callers that take a CommonFlow rather than a StateFlow.
     */
    val cmsDataSF: CommonFlow<BaseResponse<HomeData>> = responseState.asCommonFlow()
    var cmsBanner: List<BannerData>? = null

    /** The home screen collects the widget data under this name: the same flow as responseState. */
    val mutableWidgetData: MutableStateFlow<BaseResponse<HomeData>>
        get() = responseState

    /**
     * True only if early access is allowed and the early access sale is enabled, with neither sale
     * running and isLuxe false. For example, isLuxe true always gives false.
     */
    fun canCallCMSBanner(isLuxe: Boolean) =
        AnalyticsHelper.isEarlyAccessAllowed(AJIOApplication) &&
                SaleUtil.isEarlyAccessSaleEnabled() &&
                !SaleUtil.isDuringSale() &&
                !SaleUtil.isDuringEarlyAccessSale() && !isLuxe

    fun fetchCMSBannerData(
        screenInfo: ScreenInfo,
        url: String,
        homeReq: HomeReq,
        extraBodyParams: Map<String, String>? = null,
        extraHeaders: Map<String, String>? = null
    ) {
        // Catches any exception the launched coroutine does not handle and publishes it with the
        // throwable as API_EXCEPTION, so collectors leave the loading state.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            println("kmm exception")
            println(throwable)
            responseState.value = BaseResponse(ResponseStatusType.API_EXCEPTION, null, null, throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            // Null maps become empty maps. Headers go before body params here, the reverse of this
            // method's parameter order. The job is cancelled when the view model is cleared.
            HomeDataLoader(
                screenInfo,
                url,
                homeReq,
                extraHeaders ?: emptyMap(),
                extraBodyParams ?: emptyMap(),
                this@EarlyAccessViewModel
            )
        }
    }
}

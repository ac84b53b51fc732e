/*
 * Fetches a CMS page over OkHttp on the IO dispatcher and converts it for the home screen.
 * getHomeData builds the JSON body from HomeReq through requestBody, posts it with the client
 * version and any extra headers, parses the reply into CMSData and passes it to transform.
 * transform walks the page's slots in order and hands each component to rowOf, which maps its
 * banners through bannerOf and picks its view type with viewTypeOf. Failures come back as
 * BaseResponse.onFailed rather than as exceptions.
 */
package com.vallelia.ajio.kmm.shared.repo

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vallelia.ajio.kmm.shared.Platform
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.Banner
import com.vallelia.ajio.kmm.shared.model.home.CMSData
import com.vallelia.ajio.kmm.shared.model.home.Component
import com.vallelia.ajio.kmm.shared.model.home.HomeDataUtil
import com.vallelia.ajio.kmm.shared.model.home.HomeViewTypes
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.home.transform.SubComponentT
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The shared CMS client's home pages: posts the page request ([HomeReq] and the extra body
 * params) to the page url, reads the CMS page and turns each slot's component into a row of the
 * home screen, with banner, hotspot and sub image sizes in pixels for the given screen.
 */
object HomeRepo {

    /**
     * Built on first use and reused by every later page call.
     */
    private val client by lazy { OkHttpClient() }
    private val gson = Gson()

    suspend fun getHomeData(
        screenInfo: ScreenInfo,
        url: String,
        homeReq: HomeReq,
        extraBodyParams: Map<String, String>? = null,
        extraHeaders: Map<String, String>? = null
    ): BaseResponse<HomeData> = withContext(Dispatchers.IO) {
        try {
            val body = requestBody(homeReq, extraBodyParams)
            val builder = Request.Builder().url(url)
                .post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
            // client_version is read from Platform on each call, so a version set later applies to
            // the next request.
            Platform.clientVersion?.let { builder.header("client_version", it) }
            // header replaces any earlier value of the same name, so an extra header named
            // client_version overrides the one set above.
            extraHeaders?.forEach { (name, value) -> builder.header(name, value) }
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string()
                // A successful status with an empty body is still treated as a failure and
                // reported with its status code.
                if (!response.isSuccessful || text.isNullOrEmpty()) {
                    BaseResponse.onFailed(response.code)
                } else {
                    val cmsData = gson.fromJson(text, CMSData::class.java)
                    // The status code is stored on the parsed page, and both the CMSData and its
                    // transformed HomeData go to onSuccess.
                    cmsData.httpStatusCode = response.code
                    BaseResponse.onSuccess(cmsData, transform(url, cmsData, screenInfo))
                }
            }
        } catch (e: Exception) {
            // Network errors, Gson parse errors and errors thrown while transforming all end here
            // with no status code.
            BaseResponse.onFailed(null, e)
        }
    }

    private fun requestBody(homeReq: HomeReq, extraBodyParams: Map<String, String>?): JsonObject {
        val body = JsonObject()
        body.addProperty("pageUrl", homeReq.getPageUrl())
        body.addProperty("pageId", homeReq.getPageID())
        body.addProperty("customerType", homeReq.getCustomerType())
        body.addProperty("shouldRetireRcsWallet", homeReq.getShouldRetireRcsWallet())
        body.addProperty("city", homeReq.getCity())
        body.addProperty("state", homeReq.getState())
        body.addProperty("zone", homeReq.getZone())
        body.addProperty("pincode", homeReq.getPincode())
        body.addProperty("stlEnabled", homeReq.isSTLEnabled())
        body.addProperty("recentlyViewedEnabled", homeReq.isRecentlyViewedEnabled())
        body.addProperty("loggedIn", homeReq.getLoggedIn())
        body.addProperty("store", homeReq.getStore())
        body.addProperty("videoEnableOnCMS", homeReq.isVideoEnableOnCMS())
        body.addProperty("videoEnableOnSTL", homeReq.isVideoEnableOnSTL())
        body.addProperty("productWidgetEnabled", homeReq.isProductWidgetEnabled())
        body.addProperty("apiVersion", homeReq.getApiVersion())
        body.addProperty("timeStamp", homeReq.getTimeStamp())
        body.addProperty("userType", homeReq.getUserType())
        // Extra params are added after the fixed keys, so one with the same name replaces that
        // key's value.
        extraBodyParams?.forEach { (name, value) -> body.addProperty(name, value) }
        return body
    }

    /**
     * Null slots, slots without a component and a missing page are skipped, so an empty page gives
     * a HomeData with no rows.
     */
    private fun transform(url: String, cmsData: CMSData, screenInfo: ScreenInfo): HomeData {
        val rows = ArrayList<HomeRowData?>()
        // If more than one slot holds a floating widget, the last one wins.
        var floatingWidget: HomeRowData? = null
        cmsData.data?.page?.slots?.forEach { slot ->
            slot?.component?.let {
                // The floating widget is no list row: it floats over the list.
                if (it.type?.replace("_", "")?.lowercase() == "floatingwidget") floatingWidget = rowOf(it, screenInfo)
                else rows.add(rowOf(it, screenInfo))
            }
        }
        val page = cmsData.data?.page
        return HomeData(url, rows, page?.pageName, page?.pageTitle, floatingWidget)
    }

    private fun rowOf(component: Component, screenInfo: ScreenInfo): HomeRowData {
        val banners = ArrayList<BannerData>()
        component.banners?.forEach { banner -> banner?.let { banners.add(bannerOf(it, screenInfo)) } }
        // bottomPadding is parsed as a number and truncated, so "12.5" becomes 12, while a
        // non-numeric value gives null.
        val row = HomeRowData(
            banners,
            component.heading,
            component.bottomPadding?.toDoubleOrNull()?.toInt(),
            viewTypeOf(component.type)
        )
        row.subHeading = component.subHeading
        row.bgColor = component.bgColor
        row.carouselTimer = component.carouselTimer
        // componentName keeps the raw CMS type, underscores and case included, while type holds
        // the matched view type.
        row.componentName = component.type
        // A null isDynamicPage counts as false.
        row.isDynamicPage = component.isDynamicPage == true
        return row
    }

    /** ROW_TYPE_X for a component of type "x" (case and underscores aside); a carousel otherwise. */
    private fun viewTypeOf(type: String?): HomeViewTypes {
        // For example, "luxe_bottom_links" and "LuxeBottomLinks" both become "luxebottomlinks" and
        // match ROW_TYPE_LUXE_BOTTOM_LINKS.
        val key = type?.replace("_", "")?.lowercase() ?: return HomeViewTypes.ROW_TYPE_CAROUSEL
        return HomeViewTypes.values().firstOrNull {
            it.name.removePrefix("ROW_TYPE_").replace("_", "").lowercase() == key
        } ?: HomeViewTypes.ROW_TYPE_CAROUSEL
    }

    private fun bannerOf(banner: Banner, screenInfo: ScreenInfo): BannerData {
        // A null fixed width lays the banner across the full screen width. For a 1080 pixel screen
        // and a CMS size of 360 x 200, the banner is 1080 x 600.
        val dimen = HomeDataUtil.getViewDimen(banner.width, banner.height, screenInfo, null)
        // Hotspots and sub images are built against the banner's pixel dimen just computed, and
        // null entries are dropped first.
        val hotspots = banner.hotspots?.filterNotNull()?.mapTo(ArrayList()) {
            HotSpotT.Builder().build(it, dimen, null)
        }
        val subComponents = banner.subComponents?.filterNotNull()?.mapTo(ArrayList()) {
            SubComponentT.Builder().build(it, dimen)
        }
        // showTimer turns a missing value into false, and the other fields are copied as they are.
        return BannerData(
            uuid = banner.uuid,
            bannerUrl = banner.bannerUrl,
            altText = banner.altText,
            bannerType = banner.bannerType,
            width = dimen.width,
            height = dimen.height,
            hotspots = hotspots,
            subComponents = subComponents,
            dynamicPageMetadata = banner.dynamicPageMetadata,
            ctaSettings = banner.ctaSettings,
            audioSettings = banner.audioSettings,
            showTimer = banner.showTimer == true,
            timerEndTime = banner.timerEndTime,
            timerLabel = banner.timerLabel,
            productCount = banner.productCount,
            isAdBanner = banner.isAdBanner,
            feedLogic = banner.feedLogic,
            widgetLevel = banner.widgetLevel,
            noOfproducts = banner.noOfproducts,
            showDefault = banner.showDefault,
            productIds = banner.productIds,
            enableAdsOnPlp = banner.enableAdsOnPlp
        )
    }
}

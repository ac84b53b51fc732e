package com.vallelia.ajio.kmm.shared.model.request

/**
 * The body of a CMS page request: the page (by url or id), who asks (customer type, logged in or
 * not, user type, store), where from (city, state, zone, pincode), which optional parts the app
 * can show (shop the look, recently viewed, product widgets, videos), the api version and, in
 * preview, the time to preview at. The screens fill it through its setters.
 */
class HomeReq(
    private var pageUrl: String? = null,
    private var pageId: String? = null,
    private var customerType: String? = null,
    private var shouldRetireRcsWallet: Boolean = false
) {
    private var city: String? = null
    private var state: String? = null
    private var zone: String? = null
    private var pincode: String? = null
    private var sTLEnabled: Boolean = false
    private var recentlyViewedEnabled: Boolean = false
    private var loggedIn: String? = null
    private var store: String? = null
    private var videoEnableOnCMS: Boolean = false
    private var videoEnableOnSTL: Boolean = false
    private var productWidgetEnabled: Boolean = false
    private var apiVersion: String? = null
    private var timeStamp: String? = null
    private var userType: String? = null

    fun getPageUrl(): String? = pageUrl

    fun setPageUrl(value: String?) {
        pageUrl = value
    }

    fun getPageID(): String? = pageId

    fun setPageID(value: String?) {
        pageId = value
    }

    fun getCustomerType(): String? = customerType

    fun setCustomerType(value: String?) {
        customerType = value
    }

    fun getShouldRetireRcsWallet(): Boolean = shouldRetireRcsWallet

    fun getCity(): String? = city

    fun setCity(value: String?) {
        city = value
    }

    fun getState(): String? = state

    fun setState(value: String?) {
        state = value
    }

    fun getZone(): String? = zone

    fun setZone(value: String?) {
        zone = value
    }

    fun getPincode(): String? = pincode

    fun setPincode(value: String?) {
        pincode = value
    }

    fun isSTLEnabled(): Boolean = sTLEnabled

    fun setSTLEnabled(value: Boolean) {
        sTLEnabled = value
    }

    fun isRecentlyViewedEnabled(): Boolean = recentlyViewedEnabled

    fun setRecentlyViewedEnabled(value: Boolean) {
        recentlyViewedEnabled = value
    }

    fun getLoggedIn(): String? = loggedIn

    fun setLoggedIn(value: String?) {
        loggedIn = value
    }

    fun getStore(): String? = store

    fun setStore(value: String?) {
        store = value
    }

    fun isVideoEnableOnCMS(): Boolean = videoEnableOnCMS

    fun setVideoEnableOnCMS(value: Boolean) {
        videoEnableOnCMS = value
    }

    fun isVideoEnableOnSTL(): Boolean = videoEnableOnSTL

    fun setVideoEnableOnSTL(value: Boolean) {
        videoEnableOnSTL = value
    }

    fun isProductWidgetEnabled(): Boolean = productWidgetEnabled

    fun setProductWidgetEnabled(value: Boolean) {
        productWidgetEnabled = value
    }

    fun getApiVersion(): String? = apiVersion

    fun setApiVersion(value: String?) {
        apiVersion = value
    }

    fun getTimeStamp(): String? = timeStamp

    fun setTimeStamp(value: String?) {
        timeStamp = value
    }

    fun getUserType(): String? = userType

    fun setUserType(value: String?) {
        userType = value
    }
}

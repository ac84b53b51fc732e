package com.vallelia.ajio.analytics

import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.services.data.user.UserProfileData

/**
 * The CleverTap events ([AnalyticsManager.ct]): each names a CleverTap event and pushes the
 * event map of the [AnalyticsData] it is given.
 */
class CleverTapEvents {

    private val cleverTap: CleverTapAPI?
        get() = CleverTapAPI.getDefaultInstance(AJIOApplication.getContext())

    /** The CleverTap id this install is known by, once CleverTap has one. */
    val attributionId: String?
        get() = cleverTap?.cleverTapID

    private fun push(eventName: String, data: AnalyticsData?) {
        val map = HashMap<String, Any?>()
        data?.eventMap?.let { map.putAll(it) }
        cleverTap?.pushEvent(eventName, map)
    }

    fun loginComplete(data: AnalyticsData?) = push("Login Complete", data)
    fun userLogin(data: AnalyticsData?) = push("User Login", data)

    /** The signed-in user's profile, as CleverTap's user login: identity, name, email and phone. */
    fun userLogin(profile: UserProfileData?) {
        if (profile == null) return
        val map = HashMap<String, Any?>()
        map["Identity"] = profile.identity
        map["Name"] = profile.name
        map["Email"] = profile.emailAddress
        map["Phone"] = profile.mobileNumber
        cleverTap?.onUserLogin(map)
    }
    fun search(data: AnalyticsData?) = push("Search", data)
    fun addedToCart(data: AnalyticsData?) = push("Added To Cart", data)
    fun addedToCloset(data: AnalyticsData?) = push("Added To Closet", data)
    fun viewCart(data: AnalyticsData?) = push("View Cart", data)
    fun pdpViewed(data: AnalyticsData?) = push("PDP Viewed", data)
    fun plpViewed(data: AnalyticsData?) = push("PLP Viewed", data)
    fun pageViewed(data: AnalyticsData?) = push("Page Viewed", data)
    fun productSort(data: AnalyticsData?) = push("Product Sort", data)
    fun filterApplied(data: AnalyticsData?) = push("Filter Applied", data)
    fun categoryAutoSet(data: AnalyticsData?) = push("Category Auto Set", data)
    fun categorySelected(data: AnalyticsData?) = push("Category Selected", data)
    fun categoryChanged(data: AnalyticsData?) = push("Category Changed", data)
    fun sendNotificationPermissionEvent(data: AnalyticsData?) = push("Notification Permission", data)
    fun lineOfBuisness(data: AnalyticsData?) = push("Line Of Business", data)

    @JvmOverloads
    fun pushCategorySelectionData(data: AnalyticsData? = null) = push("Category Selection", data)
    /** The category the user picked: its name, page id and screen type. */
    fun pushCategorySelectionData(data: com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail) =
        push("Category Selection", AnalyticsData(eventMap = mapOf(
            "Category Name" to data.nativeCategoryName,
            "Category Id" to data.nativeCategoryPageId,
            "Page Id" to data.pageId)))

    /** Puts the user's location fields on their CleverTap profile. */
    fun pushLocaleData(locationData: LocationData?) {
        if (locationData == null) return
        val gson = Gson()
        @Suppress("UNCHECKED_CAST")
        val map = gson.fromJson(gson.toJson(locationData), Map::class.java) as Map<String, Any?>
        cleverTap?.pushProfile(map)
    }

    fun checkoutInitiated(data: AnalyticsData?) = push("Checkout Initiated", data)

    /** Sends a charged (order) event with its items. */
    @Suppress("UNCHECKED_CAST")
    fun pushEvent(params: Map<String, Any?>, items: ArrayList<*>) {
        cleverTap?.pushChargedEvent(HashMap(params) as HashMap<String, Any>, items as ArrayList<HashMap<String, Any>>)
    }
}

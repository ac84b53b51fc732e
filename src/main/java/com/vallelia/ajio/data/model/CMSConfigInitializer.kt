package com.vallelia.ajio.data.model

import android.content.Context
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import org.json.JSONObject
import java.util.ArrayList

/**
 * The CMS settings of the remote config ("CMSConfig", one JSON object): which home parts come from
 * the CMS (bottom bar, side bar, per store), the Luxe home and category switches, the preview urls
 * for testers, the stores the settings dialog offers and the recently viewed limits. Values keep
 * their defaults until [initFromConfig] runs, and where the JSON lacks them.
 */
object CMSConfigInitializer {

    private var cmsConfig: JSONObject = JSONObject()

    /** The fewest recently viewed products a row shows. */
    @JvmStatic
    var rvMin: Int = 0
        private set

    /** The most recently viewed product ids kept. */
    @JvmStatic
    var rvMax: Int = 10
        private set

    @JvmStatic
    fun initFromConfig(context: Context) {
        val json = ConfigManager.getInstance(context).configProvider.getString(ConfigConstants.FIREBASE_CMS_SET_UP)
        cmsConfig = try {
            if (json.isNullOrEmpty()) JSONObject() else JSONObject(json)
        } catch (e: Exception) {
            JSONObject()
        }
        rvMin = cmsConfig.optInt("rvMin", 0)
        rvMax = cmsConfig.optInt("rvMax", 10)
    }

    @JvmStatic
    fun getCMSBottomEnabled(): Boolean = cmsConfig.optBoolean("cmsBottomEnabled", false)

    @JvmStatic
    fun getCMSBottomLuxeEnabled(): Boolean = cmsConfig.optBoolean("cmsBottomLuxeEnabled", false)

    @JvmStatic
    fun getCMSBottomEnabledForStreet(): Boolean = cmsConfig.optBoolean("cmsBottomStreetEnabled", false)

    @JvmStatic
    fun getCMSSideBarEnabled(): Boolean = cmsConfig.optBoolean("cmsSideBarEnabled", false)

    @JvmStatic
    fun getCMSSideBarLuxeEnabled(): Boolean = cmsConfig.optBoolean("cmsSideBarLuxeEnabled", false)

    @JvmStatic
    fun isLuxeTopCategoryEnabled(): Boolean = cmsConfig.optBoolean("luxeTopCategoryEnabled", false)

    @JvmStatic
    fun isLuxeBrandEnabled(): Boolean = cmsConfig.optBoolean("luxeBrandEnabled", false)

    @JvmStatic
    fun isEnableHomeClusterParam(): Boolean = cmsConfig.optBoolean("enableHomeClusterParam", false)

    @JvmStatic
    fun isStoreMetadataEnabled(): Boolean = cmsConfig.optBoolean("storeMetadataEnabled", false)

    @JvmStatic
    fun isProductWidgetEnabled(): Boolean = cmsConfig.optBoolean("productWidgetEnabled", false)

    @JvmStatic
    fun isVideoEnableOnCMS(): Boolean = cmsConfig.optBoolean("videoEnableOnCMS", false)

    @JvmStatic
    fun isVideoEnableOnSTL(): Boolean = cmsConfig.optBoolean("videoEnableOnSTL", false)

    @JvmStatic
    fun getLuxeDefaultHomePageUrl(): String = cmsConfig.optString("luxeDefaultHomePageUrl", "")

    @JvmStatic
    fun getPreviewUrlForHome(): String = cmsConfig.optString("previewUrlForHome", "")

    @JvmStatic
    fun getPreviewUrlForNav(): String = cmsConfig.optString("previewUrlForNav", "")

    /** Seconds an ad slot waits in preview mode. */
    @JvmStatic
    fun getPreviewAdBufferTime(): Int = cmsConfig.optInt("previewAdBufferTime", 0)

    /** The stores ("stores": [{"name", "id"}]) the CMS settings dialog offers; null when none. */
    @JvmStatic
    fun getCMSStores(): ArrayList<CMSStore>? {
        val stores = cmsConfig.optJSONArray("stores") ?: return null
        val list = ArrayList<CMSStore>()
        for (i in 0 until stores.length()) {
            val store = stores.optJSONObject(i) ?: continue
            list.add(CMSStore(store.optString("name"), store.optString("id")))
        }
        return list
    }
}

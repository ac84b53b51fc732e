package com.vallelia.ajio.earlyaccess

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.vallelia.ajio.earlyaccess.entity.EarlyAccessBannerData
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.AppUtils
import java.net.URLEncoder

/**
 * The early access sale: its settings (remote config "early_access_config"), the user's cohort
 * ids as the search calls send them, and the banners of the home page's first row, kept for the
 * early access screens.
 */
object EarlyAccessUtil {

    private var cmsBannerData: List<*>? = null

    /** The early access settings; null when unset or not readable. */
    @JvmStatic
    fun getEarlyAccessConfig1(): EarlyAccessBannerData? = try {
        Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("early_access_config"), EarlyAccessBannerData::class.java)
    } catch (e: Exception) {
        null
    }

    /** Whether the early access sale is switched on in the settings. */
    val isEarlyAccessEnableFromConfig: Boolean
        get() = getEarlyAccessConfig1()?.enableEarlyAccess == true

    /** The user's cohort ids (UTF-8 URL-encoded); null when there are none. */
    val encodedCohortIds: String?
        get() {
            val context = AppUtils.appContext() ?: return null
            val ids = UserInformation.getInstance(context).cohortLinkData
            return if (ids.isNullOrEmpty()) null else URLEncoder.encode(ids, "UTF-8")
        }

    /** Keeps the banners of the home page's first row. */
    @JvmStatic
    fun setCmsBannerData(banners: List<*>?) {
        cmsBannerData = banners
    }

    /** The banners kept from the home page's first row; null until the home page has loaded. */
    @JvmStatic
    fun getCmsBannerData(): List<*>? = cmsBannerData
}

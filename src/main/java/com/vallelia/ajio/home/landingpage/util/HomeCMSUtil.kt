package com.vallelia.ajio.home.landingpage.util

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.devsettings.CMSPreviewInfo
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.user.UserInformation

/**
 * Whether the home pages are drawn from the CMS (remote config "home_cms_enable"), the CMS
 * experiment flags sent with home requests, and the user fields of a CMS preview.
 */
object HomeCMSUtil {

    private val configProvider
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider

    /**
     * True when CMS home pages are on; [pageId] is the page about to be shown (empty or null for
     * the home base), and every page follows the one switch.
     */
    @JvmStatic
    fun isHomeCMSEnable(pageId: String?): Boolean =
        configProvider.getBoolean(ConfigConstants.FIREBASE_HOME_CMS_ENABLE)

    /** As above, asked from a screen ([context]) rather than for a page. */
    @JvmStatic
    fun isHomeCMSEnable(context: android.content.Context?): Boolean =
        configProvider.getBoolean(ConfigConstants.FIREBASE_HOME_CMS_ENABLE)

    /** The experiment flags of the remote config, "" when there are none. */
    @JvmStatic
    fun getCmsFlagsForApi(): String =
        configProvider.getString(ConfigConstants.FIREBASE_CMS_EXPERIMENT_FLAGS).orEmpty()

    /**
     * Fills the user fields that the preview settings left empty from the signed-in user, so a
     * preview asks for the page as the current user sees it.
     */
    @JvmStatic
    fun populateCMSPreviewInfo() {
        val info = CMSPreviewInfo.instance
        if (info.userStatus.isNullOrEmpty()) {
            val online = UserInformation.getInstance(AJIOApplication.getContext()).isUserOnline
            info.userStatus = if (online) "LOGGED_IN" else "NON_LOGGED_IN"
        }
    }
}

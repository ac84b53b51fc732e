package unnamed

import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.ConfigUtils

/**
 * The remote config switches of the analytics events (Segment events, search and SuperCash data,
 * revenue source), read as they are at each call.
 */
object FeatureFlags {

    /** The Ajiogram tag shown on listed products ("ajiogram_interventions", JSON). */
    data class AjiogramInterventions(val tag_text: String? = null)

    private fun flag(key: String): Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean(key)

    private fun text(key: String): String =
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString(key)

    @JvmStatic fun isSegmentEnabled(): Boolean = flag("enable_segment_events")

    @JvmStatic fun isSegmentImpressionEnabled(): Boolean = flag("enable_segment_impression_events")

    @JvmStatic fun isClosetSegmentEnabled(): Boolean = flag("enable_closet_segment_events")

    @JvmStatic fun isSearchTrackingEnabled(): Boolean = flag("enable_search_tracking")

    @JvmStatic fun isSearchRedirectEnabled(): Boolean = flag("enable_search_redirect_tracking")

    @JvmStatic fun isSuperCashEnabled(): Boolean = flag("enable_super_cash")

    @JvmStatic fun isCohortLinkEnabled(): Boolean = ConfigUtils.isCohortLinkEnabled()

    @JvmStatic fun isRevenueFromServerEnabled(): Boolean = flag("enable_revenue_from_server")

    /** Whether a return's revenue is its total price (else its refund amount). */
    @JvmStatic fun isFeatureEnabled(): Boolean = flag("enable_return_total_price_revenue")

    @JvmStatic fun getAjiogramInterventions(): AjiogramInterventions? = try {
        Gson().fromJson(text("ajiogram_interventions"), AjiogramInterventions::class.java)
    } catch (e: Exception) {
        null
    }
}

package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.pdp.PDPExtras

/** Analytics and screen extras read from a Bundle. */
object BundleHelper {

    /** The bundle's entries as the map the tap events take. */
    @JvmStatic
    fun convert(bundle: Bundle): HashMap<String, Any?> = BundleUtils.toMap(bundle)

    /** The bundle as the data of an analytics event. */
    @JvmStatic
    fun toEventData(bundle: Bundle?): AnalyticsData = AnalyticsData(bundle = bundle)

    /** The product screen's extras under "PDP_DATA", read with the typed getSerializable (API 33). */
    @JvmStatic
    fun getPdpExtras(bundle: Bundle): PDPExtras? = bundle.getSerializable("PDP_DATA", PDPExtras::class.java)
}

/*
 * Handles a home-data response for the product list screen. When the response passes the validity
 * check and has at least one row, it stores that row's banners on the host's view model, tells the
 * host to refresh, and then pushes a banner impression event. The creative map sent with the event
 * holds at most one entry, keyed from the first banner's uuid.
 */
package unnamed

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.fragment.NewProductListFragment
import com.vallelia.ajio.utility.AppUtils

class CmsBannerResponseHandler(val host: NewProductListFragment) : (BaseResponse<HomeData>) -> Unit {

    override fun invoke(baseResponse: BaseResponse<HomeData>) {
        if (AppUtils.getInstance().isValidDataBaseResponse(baseResponse)) {
            val responseData = baseResponse.data
            if (!responseData?.homeRowData.isNullOrEmpty()) {
                // Only the first row is read; any later rows are ignored.
                host.earlyAccessViewModel.cmsBanner = responseData?.homeRowData?.get(0)?.banners
                host.notifyCMSBannerData()
                val creative = HashMap<String, String>()
                val bannersCMS = host.earlyAccessViewModel.cmsBanner
                val item: BannerData? = bannersCMS?.getOrNull(0)
                // With no banners the map stays empty, but the impression event is still pushed.
                if (item != null) {
                    creative.put(AnalyticsHelper.concat("0|0|", item.uuid), item.bannerUrl.toString())
                }
                AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEEBannerImpression(
                    "view_item", creative, PLPConstants.screenName, host.previousScreen ?: "",
                    "plp screen", host.previousScreenType ?: "", "", true, false, null, false
                )
            }
        }
    }
}

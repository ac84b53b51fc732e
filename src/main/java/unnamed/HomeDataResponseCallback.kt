/*
 * Handles a home page response for the given fragment. It stops the home and luxe performance
 * traces, stores the response on the fragment and forwards valid responses to the fragment's CMS
 * handler. A pending multi-tab click is cleared once a valid response arrives whose page URL
 * matches the view model's current page ID.
 */
package unnamed

import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.utility.AppUtils

internal class HomeDataResponseCallback(
    val fragment: AjioHomeFragment
) : (BaseResponse<*>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<*>) {
        PerformanceTrace.stopHomeTrace()
        PerformanceTrace.stopLuxeHomeTrace()
        fragment.lastResponse = baseResponse
        if (fragment.ajiohomeViewModel.isMultiTabClicked) {
            // The cast throws if data is a non-null value of another type; null data gives a null
            // page URL.
            if (fragment.ajiohomeViewModel.currentPageID == (baseResponse.data as HomeData?)?.pageUrl) {
                // Setting false makes the flag non-null, so the check below lets this response
                // through.
                fragment.cmsDataFlag = false
            }
        }
        // A null flag skips CMS handling entirely; both true and false continue.
        if (fragment.cmsDataFlag != null) {
            if (AppUtils.getInstance().isValidDataBaseResponse(baseResponse)) {
                fragment.onCmsResponse(baseResponse)
                if (fragment.ajiohomeViewModel.currentPageID == (baseResponse.data as HomeData?)?.pageUrl) {
                    fragment.ajiohomeViewModel.isMultiTabClicked = false
                }
            }
        }
    }
}

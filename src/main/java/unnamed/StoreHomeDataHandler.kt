/*
 * Receives store home data for the landing page fragment. It always stores the response on the
 * fragment, but hands it to handleHomeData only when the home view exists and the response passes
 * validation.
 */
package unnamed

import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.AppUtils

class StoreHomeDataHandler(
    val fragment: StoreLandingPageFragment
): (BaseResponse) -> Unit {

    override fun invoke(baseResponse: BaseResponse) {
        fragment.baseResponse = baseResponse
        if (fragment.homeView != null && AppUtils.getInstance().isValidDataBaseResponse(baseResponse)) {
            fragment.handleHomeData(baseResponse)
        }
    }
}

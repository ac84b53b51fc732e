/*
 * Fetches home screen data from HomeRepo using the screen info, name, request, headers and params,
 * then stores the result in the view model's responseState for observers.
 */
package unnamed

import com.vallelia.ajio.earlyaccess.EarlyAccessViewModel
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.repo.HomeRepo

suspend fun HomeDataLoader(
    screenInfo: ScreenInfo,
    screenName: String,
    homeRequest: HomeReq,
    headers: Map<String, String>,
    params: Map<String, String>,
    viewModel: EarlyAccessViewModel
) {
    val result = HomeRepo.getHomeData(screenInfo, screenName, homeRequest, headers, params)
    viewModel.responseState.value = result
}

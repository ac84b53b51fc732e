/*
 * Fetches one screen's home data from the repository, publishes it to the view model's state flow,
 * then clears the top-tab fetching flag.
 */
package unnamed

import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.repo.HomeRepo

suspend fun fetchHomeData(
    screenInfo: ScreenInfo,
    pageKey: String,
    request: HomeReq,
    headers: Map<String, String>,
    params: Map<String, String>,
    viewModel: AjioHomeViewModel
) {
    val homeData = HomeRepo.getHomeData(
        screenInfo,
        pageKey,
        request,
        headers,
        params
    )
    viewModel.homeDataStateFlow.value = homeData
    // This step is skipped if getHomeData throws, which leaves the flag set and publishes nothing.
    viewModel.setTopTabFetching(false)
}

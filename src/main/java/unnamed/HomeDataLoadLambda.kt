/*
 * Suspending callable that fetches home data from HomeRepo using the captured screen, page,
 * request, headers and map, then publishes the response into the view model's homeDataState.
 */
package unnamed

import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.repo.HomeRepo
import com.vallelia.ajio.viewmodel.StoreLPViewModel

class HomeDataLoadLambda(
    private val
screenInfo: ScreenInfo,
    private val
pageName: String,
    private val
request: HomeReq,
    private val
headers: Map<String?, String?>,
    private val
map: Map<String, String>,
    private val
viewModel: StoreLPViewModel
    ) {
    suspend operator fun invoke() {
        val response = HomeRepo.getHomeData(screenInfo, pageName, request, headers, map)
        // If getHomeData throws, this assignment is skipped, the previous state stays, and the
        // exception propagates to the caller.
        viewModel.homeDataState.value = (response)
    }

}

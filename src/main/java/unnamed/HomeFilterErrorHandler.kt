/*
 * An error callback that logs the throwable and then posts a success result holding the given
 * content data and index. As a result, filter banner observers still receive data after a failure.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.model.HomeFilterData
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.services.data.Home.HomeContentData
import timber.log.Timber

class HomeFilterErrorHandler(val viewModel: AjioHomeViewModel, val contentData: HomeContentData, val index:Int) : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        viewModel.observeFilterBannerLiveData.value =
                DataCallback.onSuccess(HomeFilterData(contentData, index))
    }
}

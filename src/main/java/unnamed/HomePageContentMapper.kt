/*
 * Maps a Retrofit home content response to a DataCallback. A successful response with a body
 * becomes a success, marked fromNetwork when the raw response has a network part. Every other case
 * goes to HomeRepo.parseApiError, tagged with the source given at construction.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.repo.cms.HomeRepo
import com.vallelia.ajio.services.data.Home.HomeContentData
import retrofit2.Response

class HomePageContentMapper(val source: String) : Function1<Response<HomeContentData>, DataCallback<*>> {
    override fun invoke(response: Response<HomeContentData>): DataCallback<*> {
        return if (response.isSuccessful && response.body() != null) {
            response.body()?.also {
                if (response.raw().networkResponse != null) it.fromNetwork = true
            }?.let {
                DataCallback.onSuccess(it)
            } ?: HomeRepo.parseApiError(response, "HomePageContent", true, source)
        } else {
            HomeRepo.parseApiError(response, "HomePageContent", true, source)
        }
    }
}

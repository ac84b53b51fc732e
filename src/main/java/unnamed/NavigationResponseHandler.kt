/*
 * Turns a Retrofit response carrying CMS navigation data into a result. Success wraps the body
 * with DataCallback.onSuccess. Anything else goes to the repository's error handler with the
 * request url.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.repo.cms.NavigationTypeRepo
import com.vallelia.ajio.services.data.Home.CmsNavigationData
import retrofit2.Response

class NavigationResponseHandler(val repo: NavigationTypeRepo, val url: String) : (Response<*>) -> Any? {

    override operator fun invoke(response: Response<*>): Any? {
        // A successful response with a null body is also handled as an error.
        val navigationData: CmsNavigationData? = response.body() as CmsNavigationData?
        return if (response.isSuccessful && navigationData != null) {
            DataCallback.onSuccess(navigationData)
        } else {
            repo.handleApiError(response, url)
        }
    }
}

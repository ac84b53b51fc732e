/*
 * Routes a Retrofit response for the navigation categories. A successful response with a non-null
 * NavigationParent body goes to DataCallback.onSuccess. Anything else goes to
 * AjioHomeRepo.handleApiError with a fixed tag.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.services.data.Home.NavigationParent
import retrofit2.Response

object AllCategoriesResponseMapper : (Response<*>) -> Any? {

    override fun invoke(response: Response<*>): Any? = run {
        val body = response.body() as NavigationParent?
        response.headers()
        if (!response.isSuccessful || body == null) {
            AjioHomeRepo.handleApiError(response, "BackGround_AllCMSCategories")
        } else {
            DataCallback.onSuccess(body)
        }
    }

}

/*
 * Maps a Retrofit HomeCategory response to a DataCallback. A success caches the body as JSON in
 * the luxe category preference, and a failure goes to HomeRepo.parseApiError tagged with
 * contentType.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.repo.cms.HomeRepo
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.utils.JsonUtils
import retrofit2.Response

class HomeCategoryResponseHandler2(private val contentType: String) : (Response<HomeCategory>) -> DataCallback<HomeCategory> {
    override fun invoke(response: Response<HomeCategory>): DataCallback<HomeCategory> {
        if (response.isSuccessful) {
            val data = response.body()
            HomeRepo.appPreferences.setLuxeCategoryResponse(JsonUtils.toJson(data))
            // A null body is written to the preference first and then throws here.
            return DataCallback.onSuccess(data!!)
        } else {
            return HomeRepo.parseApiError(response, "HomeCategoryContent", true, contentType)
        }
    }
}

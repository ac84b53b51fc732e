/*
 * Turns a Retrofit response for home category content into a DataCallback. A successful body is
 * stored in AjioHomeRepo as JSON and returned as a success. A failed response goes to ApiErrorRepo
 * together with the content key.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.utils.JsonUtils
import retrofit2.Response

class HomeCategoryResponseHandler(
  private val contentKey: String,
) : (Response<HomeCategory>) -> DataCallback<*> {
  override fun invoke(response: Response<HomeCategory>): DataCallback<*> =
    if (response.isSuccessful) {
      val body = response.body()
      // The body is cached before the success callback is built.
      AjioHomeRepo.instance.setLuxeCategoryResponse(JsonUtils.toJson(body))
      DataCallback.onSuccess(body!!)
    } else {
      ApiErrorRepo.handleApiError(response, "HomeCategoryContent", true, contentKey)
    }
}

/*
 * Turns a Retrofit home content response into a DataCallback. A successful response with a
 * non-null body becomes a success. Any other response, including a success with no body, goes to
 * ApiErrorRepo with the fixed tag and this mapper's source.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Home.HomeContentData
import retrofit2.Response

internal class HomeContentResponseMapper(
    private val source: String,
) : (Response<HomeContentData>) -> DataCallback<HomeContentData> {
    override operator fun invoke(response: Response<HomeContentData>): DataCallback<HomeContentData> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            // OkHttp leaves networkResponse null when the response was served entirely from cache,
            // so only bodies that used the network are flagged as such.
            if (response.raw().networkResponse != null) {
                body.setFromNetwork(true)
            }
            DataCallback.onSuccess(body)
        } else {
            ApiErrorRepo.handleApiError(
                response,
                "HomePageContent",
                true,
                source,
            )
        }
    }
}

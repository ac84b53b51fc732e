package unnamed

import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.ApiResponse
import retrofit2.Response

/**
 * The recently viewed list's response mapper (HomeRepo.getRecentlyViewed): a successful response
 * with a body is a success carrying it; anything else an error with the HTTP message.
 */
object RecentlyViewedMapper : (Response<RecentlyViewedProducts>) -> ApiResponse<RecentlyViewedProducts?>? {
    override fun invoke(response: Response<RecentlyViewedProducts>): ApiResponse<RecentlyViewedProducts?>? {
        val body = response.body()
        return if (response.isSuccessful && body != null) ApiResponse.ApiSuccess(body)
        else ApiResponse(ApiResponse.Status.ERROR, null, response.message())
    }
}

/*
 * Routes the background GPS response: a success with a GPSResponse body goes to DataCallback, and
 * a failure or an empty body goes to ApiErrorRepo under the same tag.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.user.GPSResponse
import retrofit2.Response

object GpsResponseHandler : Function1<Response<*>, Any?> {
    override fun invoke(
        it: Response<*>
    ): Any? = if (it.isSuccessful) {
        val response = it.body() as GPSResponse?
        if (response == null) {
            ApiErrorRepo.handleApiError(it, "BackGround_GET_GPS_DATA")
        } else {
            DataCallback.onSuccess(response)
        }
    } else {
        ApiErrorRepo.handleApiError(it, "BackGround_GET_GPS_DATA")
    }
}

package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.EddResult
import retrofit2.Response

/**
 * Turns a shipping EDD response into a result. A successful response with a body goes to
 * DataCallback.onSuccess. Anything else, a successful response with an empty body included, goes
 * to ApiErrorRepo.handleApiError tagged "ShippingEddCheck", "Forward" and source.
 */
class EddResponseHandler(
    val source: String,
) : Function1<Response<EddResult>, Any?> {
    override fun invoke(shippingEddResp: Response<EddResult>): Any = shippingEddResp.body()?.takeIf { shippingEddResp.isSuccessful }?.let { DataCallback.onSuccess(it) } ?: ApiErrorRepo.handleApiError(shippingEddResp, "ShippingEddCheck", true, source, "Forward")
}

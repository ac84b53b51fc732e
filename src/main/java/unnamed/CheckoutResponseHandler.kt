/*
 * Builds a function that turns a checkout Response into a DataCallback. A successful response with
 * a body becomes a success, and anything else goes through ApiErrorRepo tagged as CartCheckout.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import retrofit2.Response

private fun handleCheckoutResponse(currentScreen: String): (Response<JsonObject>) -> DataCallback<JsonObject> = { checkoutResp ->
    val body = checkoutResp.body()
    if (checkoutResp.isSuccessful && body != null) {
        DataCallback.onSuccess(body)
    } else {
        // A successful status with a null body also takes this error path.
        val error = ApiErrorRepo.handleApiError(checkoutResp, "CartCheckout", true, currentScreen, "Forward")
        error
    }
}

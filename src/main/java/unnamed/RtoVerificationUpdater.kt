/*
 * Posts true to updateSuccessEvent only for a non-null, successful response; a null or failed one
 * posts false.
 */
package unnamed

import com.vallelia.ajio.rto.RtoViewModel
import retrofit2.Response

public class RtoVerificationUpdater(
    private val rtoViewModel: RtoViewModel,
    private val response: Response<Any?>?
) {
    public suspend fun update() {
        rtoViewModel.updateSuccessEvent.setValue(response != null && response.isSuccessful)
    }
}

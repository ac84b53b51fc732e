/*
 * Builds the final delivery-estimate result on the product page and publishes it. It first
 * attaches the fraud engine response to the estimate, then lets the view model adjust it, and then
 * posts it to the live data.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.FraudEngineEddResponse
import com.vallelia.ajio.services.data.Product.Status
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FraudEddUpdateLambda(
    private val eddResultRef: Ref.ObjectRef<EddResult?>,
    private val fraudResponseRef: Ref.ObjectRef<FraudEngineEddResponse?>,
    private val viewModel: NewPDPViewModel,
    private val pinCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Attaches the fraud engine response before checkAndUpdateEdd runs, so the view model sees
        // it.
        eddResultRef.element?.fraudEngineResponse = fraudResponseRef.element

        // Requires eddResultRef to hold a result, because the !! throws when it is null.
        var updatedResult = eddResultRef.element!!
        updatedResult = viewModel.checkAndUpdateEdd(updatedResult)

        val fraudResp = fraudResponseRef.element
        if (fraudResp != null) {
            val status = updatedResult.status
            // When a fraud response exists, a missing or non-zero status is replaced by a new
            // status with code 0, and the pin code is stored on the result.
            if (status == null || status.statusCode != 0) {
                updatedResult.pinCode = pinCode
                updatedResult.status = Status()
                updatedResult.status?.statusCode = 0
            }
        }
        viewModel.eddResultLiveData.value = DataCallback<EddResult>(0, updatedResult)
    }
}

package unnamed

import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * The view model's add-to-closet step: moves on to the next chosen product and adds it to the
 * closet; the result (or the failure) reaches the screen through the add-to-closet live data, where
 * the screen asks for the next one.
 */
class AddNextToClosetLambda(private val viewModel: SharedWithMeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.canAddNext()) return
        viewModel.closetIndex++
        val product = viewModel.getCurrentClosetProduct()
        val queryCart = QueryCart().apply {
            productCode = product.code
            quantity = 1
        }
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).addToCloset(
            object : ResponseReceiver<SaveForLaterResponse> {
                override fun onError(response: Response<DataError>) {
                    viewModel.addToClosetLiveData.value = DataCallback.onFailed(response.data)
                }

                override fun onResponse(response: Response<SaveForLaterResponse>) {
                    viewModel.addToClosetLiveData.value = DataCallback.onSuccess(response.data)
                }
            }, queryCart, "AddtoCloset", null
        )
    }
}

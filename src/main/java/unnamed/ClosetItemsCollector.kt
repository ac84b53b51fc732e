package unnamed

import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import kotlinx.coroutines.flow.FlowCollector

/** Hands the closet card's model (closet items ordered by price drop) to the view model. */
class ClosetItemsCollector(private val viewModel: NewClosetViewModel) : FlowCollector<ClosetComponentModel> {
    override suspend fun emit(value: ClosetComponentModel) {
        viewModel.closetComponentDataLiveData.value = DataCallback.onSuccess(value)
    }
}

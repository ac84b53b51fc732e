package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.flow.catch

suspend fun collectNewCartId(viewModel: SharedWithMeViewModel) {
        // Errors go to the handler, results to the collector; both receive 2.
        viewModel.cartApiRepo.getNewCartId("shared with me screen")
            .catch(SharedWithMeErrorHandler(2, viewModel, null))
            .collect(CartResultCollector(viewModel, 2))
    }

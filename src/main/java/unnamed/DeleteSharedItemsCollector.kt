/*
 * Runs the repository delete flow for the given items, passing errors to
 * SharedItemsDeleteErrorHandler and emissions to SharedItemsDeleteCollector.
 */
package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.flow.catch

suspend fun deleteSharedItems(viewModel: SharedWithMeViewModel, itemIds: List<*>) {
    viewModel.sharedWithMeRepo.delete(itemIds)
        .catch(SharedItemsDeleteErrorHandler(viewModel, null))
        .collect(SharedItemsDeleteCollector(viewModel))
}

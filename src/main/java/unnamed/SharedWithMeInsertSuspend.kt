/*
 * Inserts a shared product into the closet through the view model's repository and collects the
 * resulting flow.
 */
package unnamed

import com.vallelia.ajio.data.database.entity.ShareProductExperience
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.flow.catch

class SharedWithMeInsertSuspend(
    private val viewModel: SharedWithMeViewModel,
    private val experience: ShareProductExperience,
    private val productId: String
) {
    suspend fun run() {
        // The !! throws if the repository is null. Errors from the insert flow go to
        // AddSharedWithMeErrorHandler, and emitted values go to SharedWithMeCountCollector.
        viewModel.sharedWithMeRepo!!.insertSharedWithMeCloset(experience, productId)
            .catch { error -> AddSharedWithMeErrorHandler.run(viewModel, error) }
            .collect(SharedWithMeCountCollector(viewModel))
    }
}

/*
 * Routes a store landing page result into one of four view model fields, picked by a fixed index.
 * Even indices carry a DataCallback, which is set as is. Odd indices carry a Throwable, which a
 * repo turns into a value through handleApiException with a fixed tag. Indices pair up by field:
 * 0/1 category navigation, 2/3 categories, 4/5 home, and 6/7 store info.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.viewmodel.StoreLPViewModel

internal class StoreLPResultObserver(
    private val viewModel: StoreLPViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        // Indices 0, 2, 4 and 6 deliver results; all others deliver errors.
        when (index) {
            // The result must match the kind the index implies, or the cast fails; for example, a
            // Throwable sent with index 2 throws ClassCastException.
            0, 2, 4, 6 -> onData(result as DataCallback<*>)
            else -> onError(result as Throwable)
        }
    }

    /**
     * Called only for 0, 2, 4 or 6, so the else branch covers index 6.
     */
    private fun onData(outcome: DataCallback<*>) {
        when (index) {
            0 -> viewModel.cmsCategoryNavigation.setValue(outcome)
            2 -> viewModel.storeCategories.setValue(outcome)
            4 -> viewModel.storeHome.setValue(outcome)
            else -> viewModel.storeInfo.setValue(outcome)
        }
    }

    /**
     * Only category navigation errors use categoryNavigationRepo; the others use repo. Every index
     * other than 1, 3 or 5, such as 7, ends up in storeInfo.
     */
    private fun onError(error: Throwable) {
        when (index) {
            1 -> {
                viewModel.cmsCategoryNavigation.setValue(
                    viewModel.categoryNavigationRepo.handleApiException(error, "BackGround_AllCMSCategories")
                )
            }
            3 -> {
                viewModel.storeCategories.setValue(
                    viewModel.repo.handleApiException(error, "BackGround_AllCategories")
                )
            }
            5 -> {
                viewModel.storeHome.setValue(
                    viewModel.repo.handleApiException(error, "StoreHomeContent")
                )
            }
            else -> {
                viewModel.storeInfo.setValue(
                    viewModel.repo.handleApiException(error, "BackGround_StoreMetaData")
                )
            }
        }
    }
}
